/*
 * Holds calendar screen state in three flows: a UiState flow, a flow for event results and a flow
 * for media results, each exposed under more than one field name that points to the same object.
 * loadCalendarEvents fetches a month's records through ReportService and pairs them with a
 * CalendarEventCollector. saveMediaItems runs a SaveMediaRequest against the ApiContext and pairs
 * it with a CalendarFlagCollector. Both pipelines are tied to the scope from e_2.U(this).
 */
package au.com.dortelio.ui.calendar;

import app.adapter.CalendarEventCollector;
import app.adapter.CalendarFlagCollector;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import app.dispatch.ActionDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import state.UiState;

import app.api.ApiContext;

import app.sync.CommunityService;
import app.sync.ReportService;
import sync.SaveMediaRequest;

public final class CalendarViewModel extends StateViewModel {
    public final CommunityService calendarApi;
    /**
     * eventChannel, eventFlow and saveResult are three names for one flow, so an emission through
     * any of them reaches collectors of all three.
     */
    public final MutableSharedFlow eventChannel;
    public final MutableSharedFlow eventFlow;
    // The name the event screen gives eventFlow: whether the events were added to the calendar.
    public final MutableSharedFlow saveResult;
    public final MutableSharedFlow mediaChannel;
    public final MutableSharedFlow mediaFlow;
    public final ReportService api;
    public final ApiContext repository;
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow stateFlowView;

    public CalendarViewModel(ApiContext apiContext, ReportService reportService, CommunityService communityService) {
        this.repository = apiContext;
        this.api = reportService;
        this.calendarApi = communityService;
        MutableSharedFlow sharedFlow = e_2.a(0, null, 7);
        this.eventChannel = sharedFlow;
        this.eventFlow = sharedFlow;
        this.saveResult = sharedFlow;
        // stateFlow and stateFlowView share this one state flow, which starts from a UiState whose
        // second flag is true.
        MutableStateFlow uiStateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.stateFlow = uiStateFlow;
        this.stateFlowView = uiStateFlow;
        MutableSharedFlow mediaSharedFlow = e_2.a(0, null, 7);
        this.mediaChannel = mediaSharedFlow;
        this.mediaFlow = mediaSharedFlow;
    }

    public final void saveMediaItems(int i, List list) {
        // The list and the index are handed unchanged to SaveMediaRequest together with the
        // ApiContext; a new pipeline is built on each call.
        c_2.H(c_2.K(new ActionDispatcher(new SaveMediaRequest(list, i, this.repository, null)), new CalendarFlagCollector(this, null)), e_2.U(this));
    }

    /**
     * The centre ID, user ID and token are read on every call, and the year and month are sent as
     * decimal strings.
     */
    public final void loadCalendarEvents(int month, int year) {
        String centreId = oi_2.Y();
        String userId = oi_2.W();
        String token = oi_2.J();
        // The month is zero-based here, the service expects it one-based
        c_2.H(c_2.K(this.api.fetchRecords(String.valueOf(year), String.valueOf(month + 1), token, centreId, userId), new CalendarEventCollector(this, null)), e_2.U(this));
    }
}
