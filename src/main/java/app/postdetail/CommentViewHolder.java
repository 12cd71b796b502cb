/*
 * Caches the views of one comment row from a ChildDailyInfoBinding and attaches three click
 * targets to CommentClickListener. Each binding field is cast to the concrete view type the row
 * needs. The binding's field names do not describe those roles; the holder's field names do.
 * notAttendIcon gets mode 0, which is ignored while frontLayout is selected; the like button gets
 * mode 1 and the like count gets mode 2.
 */
package app.postdetail;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildDailyInfoBinding;
import app.ui.adapter.FeedAdapter;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.MediaView;

import com.google.android.gms.internal.ads.ub1;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final CircularImageView avatarView;
    public final CustomClickTextView usernameView;
    public final CustomClickTextView timeView;
    public final CustomClickTextView postView;
    /**
     * Its selected state decides whether the mode 0 listener set at the end of the constructor
     * forwards clicks.
     */
    public final ConstraintLayout frontLayout;
    public final MediaView mediaView;
    public final CustomImageButton likeButton;
    public final CustomClickTextView likeCountView;

    public CommentViewHolder(FeedAdapter adapter, ChildDailyInfoBinding binding) {
        // If the inflated layout does not match these casts, ClassCastException is thrown while
        // the holder is built, not later when a row is bound.
        super((FrameLayout) binding.getView());
        CircularImageView postCmtImvAvatar = (CircularImageView) binding.signInValue;
        ub1.n("postCmtImvAvatar", postCmtImvAvatar);
        avatarView = postCmtImvAvatar;
        CustomClickTextView postCmtTxtUsername = (CustomClickTextView) binding.signOutLayout;
        ub1.n("postCmtTxtUsername", postCmtTxtUsername);
        usernameView = postCmtTxtUsername;
        CustomClickTextView postCmtTxtTime = (CustomClickTextView) binding.signInLayout;
        ub1.n("postCmtTxtTime", postCmtTxtTime);
        timeView = postCmtTxtTime;
        CustomClickTextView postCmtTxtPost = (CustomClickTextView) binding.notAttendLayout;
        ub1.n("postCmtTxtPost", postCmtTxtPost);
        postView = postCmtTxtPost;
        ConstraintLayout itemCommentViewFront = (ConstraintLayout) binding.notAttendText;
        ub1.n("itemCommentViewFront", itemCommentViewFront);
        frontLayout = itemCommentViewFront;
        MediaView postCmtMediaView = (MediaView) binding.signOutValue;
        ub1.n("postCmtMediaView", postCmtMediaView);
        mediaView = postCmtMediaView;
        CustomImageButton postCmtImvLike = (CustomImageButton) binding.breakLine;
        ub1.n("postCmtImvLike", postCmtImvLike);
        likeButton = postCmtImvLike;
        CustomClickTextView postCmtTvLike = (CustomClickTextView) binding.handoverLayout;
        ub1.n("postCmtTvLike", postCmtTvLike);
        likeCountView = postCmtTvLike;
        ((CustomClickTextView) binding.notAttendIcon).setOnClickListener(new CommentClickListener(this, adapter));
        postCmtImvLike.setOnClickListener(new CommentClickListener(adapter, this, 1));
        postCmtTvLike.setOnClickListener(new CommentClickListener(adapter, this, 2));
    }
}
