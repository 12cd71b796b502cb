package app.core;

import android.content.ContentResolver;

/**
 * Holds the content resolver through which events are looked up in and written to the device
 * calendar.
 */
public final class CalendarHelper {
    public final ContentResolver resolver;

    public CalendarHelper(ContentResolver resolver) {
        this.resolver = resolver;
    }
}
