/*
 * Delivers each event it receives to the activity it holds by calling the event's applyTo; state
 * changes are ignored.
 */
package app.ui.activity2;

import android.app.Activity;

import event.ActivityEvent;
import event.EventObserver;

import state.StateChange;

public final class ActivityCallback extends EventObserver {
    public final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Intentionally empty, so state changes have no effect on the activity.
     */
    @Override
    public final void onChange(StateChange change) {

    }

    @Override
    public final void dispatch(Object event) {

        ((ActivityEvent) event).applyTo(activity);
    }
}
