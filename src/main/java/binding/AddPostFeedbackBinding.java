/*
 * Holds the add-post-feedback screen's views: the ConstraintLayout root and one description input.
 * The constructor only stores them, and getView returns the root.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding of the activity_add_post_feedback layout.
 */
public final class AddPostFeedbackBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    /**
     * The only input this binding exposes.
     */
    public final CustomEditText postFeedbackItemEdtDes;

    public AddPostFeedbackBinding(ConstraintLayout rootView, CustomEditText postFeedbackItemEdtDes) {
        this.rootView = rootView;
        this.postFeedbackItemEdtDes = postFeedbackItemEdtDes;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
