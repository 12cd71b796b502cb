package api;

import androidx.activity.result.ActivityResultCallback;

/**
 * Takes an activity result that needs no handling, such as the notification permission answer
 * (mode 1): the app carries on whether it was granted or not.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final int mode;

    public ResultCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
