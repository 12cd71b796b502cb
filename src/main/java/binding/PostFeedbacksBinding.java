/*
 * Holds the post feedbacks screen's views: the list of feedbacks and a text for when there are
 * none, under a LinearLayout root that getView returns. The constructor only stores the views, and
 * nothing here shows or hides either of them.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_post_feedbacks layout.
 */
public final class PostFeedbacksBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView postFeedbacksRecyclerView;
    public final CustomTextView postFeedbacksTxtEmpty;

    public PostFeedbacksBinding(LinearLayout rootView, RecyclerView postFeedbacksRecyclerView,
            CustomTextView postFeedbacksTxtEmpty) {
        this.rootView = rootView;
        this.postFeedbacksRecyclerView = postFeedbacksRecyclerView;
        this.postFeedbacksTxtEmpty = postFeedbacksTxtEmpty;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
