/*
 * Holds the ApiContext that InviteMembersActivity passes into each invite request, and an event
 * flow the activity observes; events and mutableEvents are one object.
 */
package au.com.dortelio.ui.invitefamilymembers;

import app.api.ApiContext;
import app.ui.common.StateViewModel;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class InviteMembersViewModel extends StateViewModel {
    public final ApiContext repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public InviteMembersViewModel(ApiContext familyRequests) {
        super();
        this.repository = familyRequests;
        this.mutableEvents = e_2.a(0, null, 7);
        this.events = this.mutableEvents;
    }
}
