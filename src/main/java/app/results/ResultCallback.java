package app.results;

import androidx.activity.result.ActivityResultCallback;

import app.adapter.CalendarFragment;

/**
 * A permission request's answer, for the screen that asked. kind 4: the calendar screen's write
 * permission; once granted, its events are added to the device calendar.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (kind == 4 && Boolean.TRUE.equals(granted)) {
            CalendarFragment fragment = (CalendarFragment) owner;
            fragment.getViewModel().saveMediaItems(-1, fragment.getEvents());
        }
    }
}
