/*
 * Holds the push notification state: an ApiContext kept under two field names, and one flow
 * created in the constructor and stored in mutableEvents and events as the same object.
 */
package au.com.dortelio.ui.pushnoti;

import com.bumptech.glide.e_2;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class PushViewModel extends StateViewModel
{
    public final ApiContext apiContext;
    // The name the send job uses for apiContext.
    public final ApiContext repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public PushViewModel(final ApiContext apiContext) {
        this.apiContext = apiContext;
        this.repository = apiContext;
        final MutableSharedFlow eventFlow = e_2.a(0, null, 7);
        this.mutableEvents = eventFlow;
        this.events = eventFlow;
    }
}
