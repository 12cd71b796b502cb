package api;

import androidx.activity.result.ActivityResultCallback;

/**
 * Takes an activity result that needs no handling, such as the notification permission answer
 * (mode 1): the app carries on whether it was granted or not.
 */
// Raw, so that it fits the callback of any contract (Boolean for a permission).
public final class ResultCallback implements ActivityResultCallback {
    public final int mode;

    public ResultCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
