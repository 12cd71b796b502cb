/*
 * Holds a feed header row: its root, a circular avatar and three text views for caption, date and
 * status. The caller creates and passes every view. The binding stores them and returns the root
 * from getView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of item_home_rp, the feed's responsible-person header: avatar, name, position and the UV
 * alert.
 */
public final class PostHeaderBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CircularImageView avatar;
    public final CustomTextView captionText;
    public final CustomTextView dateText;
    public final CustomTextView statusText;

    public PostHeaderBinding(LinearLayout rootView, CircularImageView avatar, CustomTextView captionText,
            CustomTextView dateText, CustomTextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.captionText = captionText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
