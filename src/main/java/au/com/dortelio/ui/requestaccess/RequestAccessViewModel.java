/*
 * Holds an ApiContext repository and a single events flow. events refers to the same object as
 * mutableEvents, and there is no state flow.
 */
package au.com.dortelio.ui.requestaccess;

import com.bumptech.glide.e_2;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class RequestAccessViewModel extends StateViewModel {

    public final ApiContext repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public RequestAccessViewModel(ApiContext repository) {
        this.repository = repository;
        mutableEvents = e_2.a(0, null, 7);
        events = mutableEvents;
    }
}
