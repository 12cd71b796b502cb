/*
 * Holds the repository that AddPostFeedbackActivity submits feedback through, and a shared flow
 * that the activity observes as feedbacks.
 */
package au.com.dortelio.ui.postfeedback.add;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.RemoteRequests;

import app.ui.common.StateViewModel;

public final class AddPostFeedbackViewModel extends StateViewModel {

    public AddPostFeedbackViewModel(RemoteRequests repository) {
        this.repository = repository;
        mutableFeedbacks =
                e_2.a(0, null, 7);
        // feedbacks is the very same object as mutableFeedbacks, not a separate read-only copy.
        feedbacks = mutableFeedbacks;
    }

    public final MutableSharedFlow mutableFeedbacks;
    public final MutableSharedFlow feedbacks;
    public final RemoteRequests repository;
}
