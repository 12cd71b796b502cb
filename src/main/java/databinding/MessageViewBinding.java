/*
 * Holds the views of one message: a circular image and user name text, time, tag and read texts,
 * several status icons, like controls, button, media and comment containers, and a comment box
 * with its send button, all under a root LinearLayout returned by getView. The comment box is
 * reachable through two fields that refer to the same object.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;

/**
 * Binding of the layout_message_view layout.
 */
public final class MessageViewBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final ImageButton addCommentSend;
    /**
     * Same object as addCommentEdtMessage; reading or editing text through either field affects
     * one box.
     */
    public final CustomEditText addCommentEdt;
    // The comment box under the name the send button reads.
    public final CustomEditText addCommentEdtMessage;
    public final CustomImageButton viewMessageInfo;
    public final CircularImageView viewMessageImv;
    public final ImageView viewMessageNew;
    public final ImageView viewMessageOp;
    public final ImageView viewMesagePinned;
    public final LinearLayout llButtons;
    public final LinearLayout llComments;
    public final LinearLayout llMedia;
    public final LinearLayout llMsg;
    public final ConstraintLayout rlUser;
    public final CustomClickTextView likeComment;
    public final CustomClickTextView likeCommentTotal;
    public final CustomClickTextView tvRead;
    public final CustomClickTextView tvTag;
    public final CustomClickTextView txtTime;
    public final CustomClickTextView txtUsername;
    public final View vEmpty;
    public final View vEmpty1;
    public final View tablet;

    /**
     * Takes twenty-one views after the root for twenty-two fields, as the comment box fills two;
     * the six CustomClickTextView parameters sit side by side, so mixing their order compiles and
     * swaps texts silently.
     */
    public MessageViewBinding(LinearLayout rootView, ImageButton addCommentSend, CustomEditText addCommentEdt,
            CustomImageButton viewMessageInfo, CircularImageView viewMessageImv, ImageView viewMessageNew,
            ImageView viewMessageOp, ImageView viewMesagePinned, LinearLayout llButtons,
            LinearLayout llComments, LinearLayout llMedia, LinearLayout llMsg, ConstraintLayout rlUser,
            CustomClickTextView likeComment, CustomClickTextView likeCommentTotal, CustomClickTextView tvRead,
            CustomClickTextView tvTag, CustomClickTextView txtTime, CustomClickTextView txtUsername,
            View vEmpty, View vEmpty1, View tablet) {
        this.rootView = rootView;
        this.addCommentSend = addCommentSend;
        // The chained assignment stores one reference in both fields, so text typed into
        // addCommentEdt is exactly what a reader of addCommentEdtMessage sees; splitting it into
        // two separate assignments could let them drift apart.
        this.addCommentEdt = this.addCommentEdtMessage = addCommentEdt;
        this.viewMessageInfo = viewMessageInfo;
        this.viewMessageImv = viewMessageImv;
        this.viewMessageNew = viewMessageNew;
        this.viewMessageOp = viewMessageOp;
        this.viewMesagePinned = viewMesagePinned;
        this.llButtons = llButtons;
        this.llComments = llComments;
        this.llMedia = llMedia;
        this.llMsg = llMsg;
        this.rlUser = rlUser;
        this.likeComment = likeComment;
        this.likeCommentTotal = likeCommentTotal;
        this.tvRead = tvRead;
        this.tvTag = tvTag;
        this.txtTime = txtTime;
        this.txtUsername = txtUsername;
        // vEmpty, vEmpty1 and tablet are plain Views held by reference only; the binding sets no
        // visibility on them.
        this.vEmpty = vEmpty;
        this.vEmpty1 = vEmpty1;
        this.tablet = tablet;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
