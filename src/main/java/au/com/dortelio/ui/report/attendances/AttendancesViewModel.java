/*
 * Holds the attendance screen's state for a room and day and runs its list load. The constructor
 * makes one state flow and five event flows, each stored under two field names that point at the
 * same object, and paired getters hand them out as channel and flow. loadAttendances builds an
 * AttendanceRequest from attendanceApi, the token, user and centre values and the caller's room,
 * date and list. It then cancels any earlier load kept in listLoad and starts the new one, whose
 * results go to AttendancesResultCollector with this view model.
 */
package au.com.dortelio.ui.report.attendances;

import attendance.AttendancesResultCollector;

import au.com.dortelio.domain.model.RoomModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import app.ui.common.StateViewModel;

import config.ApiConfig;

import coroutines.IoDispatcher;

import app.dispatch.ActionDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import app.convert.AppPreferences;

import app.sync.ApiClientHolder;
import repository.AttendanceRequest;
import app.sync.NotificationService;
import app.sync.ProfileService;
import app.sync.RosterRequestFactory;

import state.UiState;

public final class AttendancesViewModel extends StateViewModel {
    public final ApiConfig attendanceRepository;
    public final RosterRequestFactory roomRepository;
    public final NotificationService userRepository;
    public final AppPreferences preferences;
    /**
     * apiService and attendanceApi share a type; loadAttendances builds its request on
     * attendanceApi only.
     */
    public final ApiClientHolder apiService;
    public final ApiClientHolder attendanceApi;
    public final ProfileService sessionManager;
    /** The day's list load in flight; a newer load cancels it, so that an older answer can't land over a newer one. */
    public kotlinx.coroutines.Job listLoad;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;
    public final MutableSharedFlow firstEvents;
    public final MutableSharedFlow firstEventsFlow;
    public final MutableSharedFlow secondEvents;
    public final MutableSharedFlow secondEventsFlow;
    public final MutableSharedFlow thirdEvents;
    public final MutableSharedFlow thirdEventsFlow;
    public final MutableSharedFlow fourthEvents;
    public final MutableSharedFlow fourthEventsFlow;
    public final MutableSharedFlow fifthEvents;
    public final MutableSharedFlow fifthEventsFlow;

    public AttendancesViewModel(ApiConfig attendanceRepository, RosterRequestFactory roomRepository, NotificationService userRepository, AppPreferences preferences, ApiClientHolder apiService, ApiClientHolder attendanceApi, ProfileService sessionManager) {
        this.attendanceRepository = attendanceRepository;
        this.roomRepository = roomRepository;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.apiService = apiService;
        this.attendanceApi = attendanceApi;
        this.sessionManager = sessionManager;
        // uiState and uiStateFlow are the same object, so a value set through one is read through
        // the other; each of the five event pairs below works the same way.
        MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = stateFlow;
        this.uiStateFlow = stateFlow;
        MutableSharedFlow channel = e_2.a(0, null, 7);
        this.firstEvents = channel;
        this.firstEventsFlow = channel;
        MutableSharedFlow channel2 = e_2.a(0, null, 7);
        this.secondEvents = channel2;
        this.secondEventsFlow = channel2;
        MutableSharedFlow channel3 = e_2.a(0, null, 7);
        this.thirdEvents = channel3;
        this.thirdEventsFlow = channel3;
        MutableSharedFlow channel4 = e_2.a(0, null, 7);
        this.fourthEvents = channel4;
        this.fourthEventsFlow = channel4;
        MutableSharedFlow channel5 = e_2.a(0, null, 7);
        this.fifthEvents = channel5;
        this.fifthEventsFlow = channel5;
    }

    /**
     * list, model and date go into the request unchanged; model and date are first handed to ub1.o
     * with the labels room and date, before anything else runs.
     */
    public final void loadAttendances(List list, RoomModel model, String date) {
        ub1.o("room", model);
        ub1.o("date", date);
        String token = oi_2.Y();
        String userId = oi_2.J();
        String centreId = oi_2.W();
        ApiClientHolder attendanceApi = this.attendanceApi;
        // getClass() is called only for its side effect: a null attendanceApi throws
        // NullPointerException here, before the request is built.
        attendanceApi.getClass();
        AttendanceRequest request = new AttendanceRequest(attendanceApi, userId, token, centreId, list, model, date, null);
        // Cancelling comes after the new request is built and before it starts. Example: a load
        // for one date is running when a second date is picked; the first job is cancelled here,
        // the second replaces it in listLoad, and only the second's results reach
        // AttendancesResultCollector. On the first call listLoad is null and nothing is cancelled.
        if (listLoad != null) {
            listLoad.cancel((java.util.concurrent.CancellationException) null);
        }
        // The chain takes the request wrapped in ActionDispatcher, IoDispatcher.io and a collector
        // holding this view model; the Job it returns is kept so the next call can cancel it.
        listLoad = c_2.H(c_2.K(c_2.y(new ActionDispatcher(request), IoDispatcher.io), new AttendancesResultCollector(this, null)), e_2.U(this));
    }

    // The channels under the names the screen (flows) and the loaders (channels) use.
    public final MutableSharedFlow getAttendancesChannel() {
        return firstEvents;
    }

    /**
     * Returns the same object as getAttendancesChannel, so what a loader emits there is what the
     * screen collects here.
     */
    public final MutableSharedFlow getAttendancesFlow() {
        return firstEventsFlow;
    }

    public final MutableSharedFlow getRoomsChannel() {
        return secondEvents;
    }

    public final MutableSharedFlow getRoomsFlow() {
        return secondEventsFlow;
    }

    public final MutableSharedFlow getDatesChannel() {
        return thirdEvents;
    }

    public final MutableSharedFlow getDatesFlow() {
        return thirdEventsFlow;
    }

    public final MutableSharedFlow getErrorChannel() {
        return fourthEvents;
    }

    public final MutableSharedFlow getErrorFlow() {
        return fourthEventsFlow;
    }

    public final MutableSharedFlow getLoadingChannel() {
        return fifthEvents;
    }

    public final MutableSharedFlow getLoadingFlow() {
        return fifthEventsFlow;
    }
}
