package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.postview.PostView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_post_detail: the post and its comments.
 */
public final class PostDetailBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView commentsRecycler;
    public final PostView mediaView;
    public final CustomTextView entityText;

    private PostDetailBinding(LinearLayout rootView, RecyclerView commentsRecycler, PostView mediaView,
            CustomTextView entityText) {
        this.rootView = rootView;
        this.commentsRecycler = commentsRecycler;
        this.mediaView = mediaView;
        this.entityText = entityText;
    }

    public static PostDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_post_detail, null, false));
    }

    public static PostDetailBinding bind(View rootView) {
        return new PostDetailBinding((LinearLayout) rootView,
                (RecyclerView) ViewFinder.require(R.id.post_detail_rv_comments, rootView),
                (PostView) ViewFinder.require(R.id.post_detail_media_view, rootView),
                (CustomTextView) ViewFinder.require(R.id.post_detail_tv_entity, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
