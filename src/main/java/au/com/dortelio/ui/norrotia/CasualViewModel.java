/*
 * Holds shared event flows for a booking screen, covering loaded days, submits, errors, messages,
 * navigation, finishing and children, and sends a waitlist request from makeBooking. Each public
 * flow field points to the same object as the field it is copied from. makeBooking combines the
 * session values with the caller's details, turns any null detail into an empty string, and wraps
 * everything in a WaitlistSubmitter inside an ActionDispatcher. The result then goes through c_2
 * helpers together with an AppContainer built on this view model.
 */
package au.com.dortelio.ui.norrotia;

import norrotia.AppContainer;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.ui.common.StateViewModel;

import app.core.CompositeHolder;

import app.dispatch.ActionDispatcher;

import coroutines.IoDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.List;

import au.com.dortelio.domain.model.DayAvailabilityModel;
import au.com.dortelio.domain.model.UserModel;

import sync.IUserSession;
import app.sync.ScheduleRequests;
import app.sync.SessionRequestFactory;
import app.sync.WaitlistSubmitter;

public final class CasualViewModel extends StateViewModel {

    public final CompositeHolder preferences;
    public final IUserSession userSession;
    public final ScheduleRequests settings;
    public final SessionRequestFactory repository;
    public final SessionRequestFactory bookingRepository;

    public final MutableSharedFlow _loadEvents;
    public final MutableSharedFlow<List<DayAvailabilityModel>> loadEventsFlow;

    public final MutableSharedFlow _submitEvents;
    public final MutableSharedFlow submitEventsFlow;

    public final MutableSharedFlow _errorEvents;
    public final MutableSharedFlow errorEventsFlow;

    public final MutableSharedFlow _messageEvents;
    public final MutableSharedFlow<String> messageEventsFlow;

    public final MutableSharedFlow _navigationEvents;
    public final MutableSharedFlow navigationEventsFlow;

    public final MutableSharedFlow finishEvents;
    public final MutableSharedFlow finishEventsFlow;

    // The days last loaded; the screen marks its picks on these same objects.
    public List<DayAvailabilityModel> days;

    // The parent's children with their rooms, once loaded.
    public final MutableSharedFlow<List<UserModel>> childrenEvents = e_2.a(0, null, 7);

    /**
     * Argument order matters: the first and last parameters are both SessionRequestFactory, so
     * passing them swapped still compiles but stores each in the other's field. The staffHandler
     * argument is kept as settings.
     */
    public CasualViewModel(SessionRequestFactory repository,
                           IUserSession userSession,
                           CompositeHolder preferences,
                           ScheduleRequests staffHandler,
                                SessionRequestFactory bookingRepository) {
        this.repository = repository;
        this.userSession = userSession;
        this.preferences = preferences;
        this.settings = staffHandler;
        this.bookingRepository = bookingRepository;
        _loadEvents = e_2.a(0, null, 7);
        loadEventsFlow = _loadEvents;
        _submitEvents = e_2.a(0, null, 7);
        submitEventsFlow = _submitEvents;
        _errorEvents = e_2.a(0, null, 7);
        errorEventsFlow = _errorEvents;
        _messageEvents = e_2.a(0, null, 7);
        messageEventsFlow = _messageEvents;
        _navigationEvents = e_2.a(0, null, 7);
        navigationEventsFlow = _navigationEvents;
        finishEvents = e_2.a(0, null, 7);
        finishEventsFlow = finishEvents;
    }


    public final void makeBooking(String appId, String firstName, String lastName, String mobile, String comment) {
        // The parent name comes from this oi_2 instance's Q, while the user id, centre id and
        // token come from static calls.
        oi_2 session = ub1.i;
        String userId = oi_2.J();
        String centreId = oi_2.Y();
        String token = oi_2.W();
        String parentName= session.Q();
        // Null details become empty strings, so WaitlistSubmitter always receives non-null text;
        // makeBooking(null, "x", null, "y", null) sends "", "x", "", "y", "".
        String safeAppId = appId != null ? appId : "";
        String safeFirstName= firstName != null ? firstName : "";
        String safeLastName= lastName != null ? lastName : "";
        String safeMobile= mobile != null ? mobile : "";
        String safeComment = comment != null ? comment : "";


        // After preferences, the order is centre id, token, user id, parent name, then the five
        // caller values, ending with null; centreId comes before userId here, the reverse of the
        // order they are read above.
        WaitlistSubmitter waitlistRequest = new WaitlistSubmitter(preferences, centreId, token,userId,parentName, safeAppId,
                safeFirstName, safeLastName, safeMobile, safeComment, null);

        // The request runs on the IO dispatcher; results are collected in the view model scope.
        ActionDispatcher bookingFlow = new ActionDispatcher(waitlistRequest);

        // A new WaitlistSubmitter, dispatcher and chain are built on every call; the AppContainer
        // receives this view model and null before c_2.K pairs it with the dispatched flow.
        c_2.H(
                c_2.K(
                        c_2.y(bookingFlow, IoDispatcher.dispatcher),
                        new AppContainer(this,null)
                ),
                e_2.U(this)
        );
    }


}
