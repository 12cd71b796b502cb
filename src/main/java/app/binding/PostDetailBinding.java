/*
 * Looks up every view of the post detail screen itself. The private constructor is reached only
 * through inflate or bind, and it finds each view by id from the root. Several views are kept
 * under two names. The like count is taken from inside the post view's own binding, not from this
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;
import au.com.dortelio.ui.view.postview.PostView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_post_detail: the post and its comments (under the names both its screen and
 * its callback use), the previous/next arrows and the comment input.
 */
public final class PostDetailBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final SwipeListView commentsRecycler, detailsRecyclerView;
    public final PostView mediaView, detailsPostView;
    public final CustomTextView entityText;
    public final View postDetailImvLeft;
    public final View postDetailImvRight;
    public final SwipeRefreshLayout postDetailRefresh;
    public final View detailsLlMedia;
    public final CustomEditText detailsEdtMessage;
    public final View detailsBtnSend;
    // Names the detail screen's callback uses: the post's like count, the comment box and its row,
    // and the post's link.
    public final TextView likeCountText;
    public final CustomEditText commentInput;
    public final View commentLayout;
    public final TextView linkText;

    /**
     * Field order matters here: mediaView must be assigned before the line that reads
     * mediaView.getBinding(). Any cast that does not match the view at its id throws
     * ClassCastException during construction.
     */
    private PostDetailBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        commentsRecycler = detailsRecyclerView = (SwipeListView) ViewFinder.require(R.id.post_detail_rv_comments, rootView);
        mediaView = detailsPostView = (PostView) ViewFinder.require(R.id.post_detail_media_view, rootView);
        entityText = (CustomTextView) ViewFinder.require(R.id.post_detail_tv_entity, rootView);
        postDetailImvLeft = ViewFinder.require(R.id.post_detail_imv_left, rootView);
        postDetailImvRight = ViewFinder.require(R.id.post_detail_imv_right, rootView);
        postDetailRefresh = (SwipeRefreshLayout) ViewFinder.require(R.id.post_detail_refresh, rootView);
        detailsLlMedia = ViewFinder.require(R.id.details_ll_media, rootView);
        detailsEdtMessage = (CustomEditText) ViewFinder.require(R.id.details_edt_message, rootView);
        detailsBtnSend = ViewFinder.require(R.id.details_btn_send, rootView);
        // Reads tvLikes from the PostView's binding, so the like count comes from the embedded
        // post view, not from an id in this layout. It is read once, at construction.
        likeCountText = mediaView.getBinding().tvLikes;
        // commentInput is the message box already found above, not a second view.
        commentInput = detailsEdtMessage;
        // commentLayout is looked up by its own id, unlike commentInput, which reuses a view
        // already found.
        commentLayout = ViewFinder.require(R.id.details_ll_input, rootView);
        linkText = (TextView) ViewFinder.require(R.id.post_detail_tv_link, rootView);
    }

    public static PostDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is not attached, and its layout_ attributes are not resolved
        // against a container.
        return bind(inflater.inflate(R.layout.activity_post_detail, null, false));
    }

    public static PostDetailBinding bind(View rootView) {
        return new PostDetailBinding(rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
