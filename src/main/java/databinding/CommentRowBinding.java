/*
 * Holds the views of one comment row: a delete button, an avatar, and the message, time and user
 * name texts, inside a swipe-reveal layout. getView returns the root.
 */
package databinding;

import android.view.View;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the item_message_comment layout.
 */
public final class CommentRowBinding implements ViewProvider {
    public final SwipeRevealLayout rootView;
    public final CustomClickTextView btnDelete;
    public final CircularImageView imvAvatar;
    public final View leftView;
    /**
     * The message is a clickable text view, unlike the time and user name.
     */
    public final CustomClickTextView txtMessage;
    public final CustomTextView txtTime;
    public final CustomTextView txtUsername;
    public final SwipeRevealLayout swipeRow;

    /**
     * rootView and swipeRow share a type but are stored separately, and getView returns rootView
     * whatever swipeRow holds.
     */
    public CommentRowBinding(SwipeRevealLayout rootView, CustomClickTextView btnDelete,
            CircularImageView imvAvatar, View leftView, CustomClickTextView txtMessage,
            CustomTextView txtTime, CustomTextView txtUsername, SwipeRevealLayout swipeRow) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imvAvatar = imvAvatar;
        this.leftView = leftView;
        this.txtMessage = txtMessage;
        this.txtTime = txtTime;
        this.txtUsername = txtUsername;
        this.swipeRow = swipeRow;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
