/*
 * Holds a calendar cell's root, its event and today images, and its date text, all passed in by
 * the caller. The second constructor ignores its int and hands off to the first, so both build
 * identical bindings. Nothing is looked up by id here, and the class does not implement
 * ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Binding of item_calendar.
 */
public final class ItemCalendarBinding {
    public final RelativeLayout root;
    public final ImageView eventImage;
    public final ImageView todayImage;
    public final CustomClickTextView dateText;

    public ItemCalendarBinding(RelativeLayout root, ImageView eventImage, ImageView todayImage,
            CustomClickTextView dateText) {
        this.root = root;
        this.eventImage = eventImage;
        this.todayImage = todayImage;
        this.dateText = dateText;
    }

    // The type number tells apart the layouts that share this class; nothing reads it back.
    public ItemCalendarBinding(RelativeLayout root, ImageView eventImage, ImageView todayImage, CustomClickTextView dateText,
            int type) {
        this(root, eventImage, todayImage, dateText);
    }
}
