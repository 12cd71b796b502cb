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

import flow.EventFlow;
import flow.ValueFlow;

import java.util.List;

import preferences.PreferenceStore;

import app.sync.ApiClientHolder;
import repository.AttendanceRequest;
import app.sync.NotificationService;
import app.sync.ProfileService;
import app.sync.RosterRequestFactory;

import state.UiState;

/**
 * Backs the attendance report screen with one state flow and five event channels. Each is exposed
 * under two field names that point to the same object, so a value sent through either name reaches
 * the same collectors.
 */
public final class AttendancesViewModel extends StateViewModel {
    public final ApiConfig attendanceRepository;
    public final RosterRequestFactory roomRepository;
    public final NotificationService userRepository;
    public final PreferenceStore preferences;
    public final ApiClientHolder apiService;
    public final ApiClientHolder attendanceApi;
    public final ProfileService sessionManager;
    public final ValueFlow uiState;
    public final ValueFlow uiStateFlow;
    public final EventFlow firstEvents;
    public final EventFlow firstEventsFlow;
    public final EventFlow secondEvents;
    public final EventFlow secondEventsFlow;
    public final EventFlow thirdEvents;
    public final EventFlow thirdEventsFlow;
    public final EventFlow fourthEvents;
    public final EventFlow fourthEventsFlow;
    public final EventFlow fifthEvents;
    public final EventFlow fifthEventsFlow;

    public AttendancesViewModel(ApiConfig attendanceRepository, RosterRequestFactory roomRepository, NotificationService userRepository, PreferenceStore preferences, ApiClientHolder apiService, ApiClientHolder attendanceApi, ProfileService sessionManager) {
        this.attendanceRepository = attendanceRepository;
        this.roomRepository = roomRepository;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.apiService = apiService;
        this.attendanceApi = attendanceApi;
        this.sessionManager = sessionManager;
        // uiState and uiStateFlow are one instance, so writes through either are seen through
        // both.
        ValueFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = stateFlow;
        this.uiStateFlow = stateFlow;
        // The five channels are created as separate instances, so an event sent on one is never
        // delivered to collectors of another.
        EventFlow channel = e_2.a(0, null, 7);
        this.firstEvents = channel;
        this.firstEventsFlow = channel;
        EventFlow channel2 = e_2.a(0, null, 7);
        this.secondEvents = channel2;
        this.secondEventsFlow = channel2;
        EventFlow channel3 = e_2.a(0, null, 7);
        this.thirdEvents = channel3;
        this.thirdEventsFlow = channel3;
        EventFlow channel4 = e_2.a(0, null, 7);
        this.fourthEvents = channel4;
        this.fourthEventsFlow = channel4;
        EventFlow channel5 = e_2.a(0, null, 7);
        this.fifthEvents = channel5;
        this.fifthEventsFlow = channel5;
    }

    /**
     * Token, user id and centre id are read on every call rather than kept in fields. The list,
     * room and date go into the request unchanged.
     */
    public final void loadAttendances(List list, RoomModel model, String date) {
        ub1.o("room", model);
        ub1.o("date", date);
        String token = oi_2.Y();
        String userId = oi_2.J();
        String centreId = oi_2.W();
        ApiClientHolder attendanceApi = this.attendanceApi;
        // Throws NullPointerException here if attendanceApi is null, before any request is built.
        attendanceApi.getClass();
        AttendanceRequest request = new AttendanceRequest(attendanceApi, userId, token, centreId, list, model, date, null);
        // The request runs on IoDispatcher.io, and its results go to an AttendancesResultCollector
        // bound to this view model.
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(request), IoDispatcher.io), new AttendancesResultCollector(this, null)), e_2.U(this));
    }
}
