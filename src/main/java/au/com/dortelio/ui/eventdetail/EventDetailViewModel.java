/*
 * Loads one event and sends RSVP answers for the event detail screen. fetchEvent and updateRsvp
 * each read session values through oi_2, build a flow from a remote call, attach a collector that
 * is given this view model, and start it with e_2.U(this). The activity observes state and
 * eventFlow, which are the same objects as mutableState and eventChannel.
 */
package au.com.dortelio.ui.eventdetail;

import coroutines.IoDispatcher;
import app.dispatch.ActionDispatcher;
import app.eventdetail.EventDetailRefreshCollector;
import app.eventdetail.EventDetailStatusCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import state.UiState;
import app.sync.NotificationService;
import app.sync.RemoteRequests;
import app.sync.RsvpRequest;
import app.ui.common.StateViewModel;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

public final class EventDetailViewModel extends StateViewModel {

    public final RemoteRequests repository;
    public final NotificationService api;
    public final MutableStateFlow mutableState;
    /**
     * state refers to the same object as mutableState, not a read-only copy, so any holder of
     * state can also write to it.
     */
    public final MutableStateFlow state;
    public final MutableSharedFlow eventChannel;
    /**
     * eventFlow and eventChannel are one object; emitting on either reaches the activity's
     * observer.
     */
    public final MutableSharedFlow eventFlow;

    public EventDetailViewModel(RemoteRequests remoteRequests, NotificationService notificationService) {
        this.repository = remoteRequests;
        this.api = notificationService;
        this.mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.state = mutableState;
        this.eventChannel = com.bumptech.glide.e_2.a(0, null, 7);
        this.eventFlow = eventChannel;
    }

    /**
     * eventId must be non-null; it is passed, together with the access token, user id and centre
     * id values read from oi_2, to NotificationService.fetchEvents, and the resulting flow is
     * collected by an EventDetailRefreshCollector.
     */
    public final void fetchEvent(String eventId) {
        ub1.o("eventId", eventId);
        String accessToken = oi_2.J();
        String userId = oi_2.Y();
        String centreId = oi_2.W();
        EventDetailRefreshCollector eventDetailRefreshCollector = new EventDetailRefreshCollector(this, null);
        c_2.H(c_2.K(api.fetchEvents(accessToken, userId, centreId, eventId), eventDetailRefreshCollector), com.bumptech.glide.e_2.U(this));
    }

    /**
     * The request goes through RemoteRequests rather than NotificationService. peopleCount comes
     * first in RsvpRequest; the activity passes 0 when no people dialog is shown. IoDispatcher.IO
     * is applied through c_2.y before the EventDetailStatusCollector is attached.
     */
    public final void updateRsvp(String attending, String eventId, int peopleCount) {
        ub1.o("attending", attending);
        ub1.o("eventId", eventId);
        String accessToken = oi_2.J();
        String userId = oi_2.Y();
        String centreId = oi_2.W();
        String childId = oi_2.M();
        String language = oi_2.V();
        RsvpRequest request = new RsvpRequest(peopleCount, repository, accessToken, userId, centreId, childId, language, attending, eventId, null);
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(request), IoDispatcher.IO), new EventDetailStatusCollector(this, null)), com.bumptech.glide.e_2.U(this));
    }
}
