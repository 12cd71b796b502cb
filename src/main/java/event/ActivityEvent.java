package event;

import android.app.Activity;

/**
 * An event that acts on the screen observing it, e.g. showing a message or closing it.
 */
public interface ActivityEvent {
    void applyTo(Activity activity);
}
