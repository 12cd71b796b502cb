/*
 * Holds the PostDetailRequestFactory that ResetPasswordActivity passes into UpdatePasswordRequest,
 * and the events flow that the activity observes. events refers to the same object as
 * mutableEvents.
 */
package au.com.dortelio.ui.resetpassword;

import app.sync.PostDetailRequestFactory;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class ResetPasswordViewModel extends StateViewModel {

    public final PostDetailRequestFactory repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public ResetPasswordViewModel(PostDetailRequestFactory repository) {
        this.repository = repository;
        mutableEvents = com.bumptech.glide.e_2.a(0, null, 7);
        events = mutableEvents;
    }
}
