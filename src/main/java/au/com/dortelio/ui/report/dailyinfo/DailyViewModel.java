/*
 * Holds state for the daily information report and sends its saves. It keeps two separate state
 * flows, uiState and infoState, and one event flow. infoState is also reachable as infoStateFlow,
 * dailyStateFlow and getDailyState, and the event flow as eventsFlow, dailyFlow and
 * getDailyChannel. submitDailyInfo hands a JSON array and a flag to the info repository through
 * DailyInfoRecordContinuation, and its outcome is handled by DailyKeyFetch with this view model.
 */
package au.com.dortelio.ui.report.dailyinfo;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.gson.JsonArray;

import app.ui.common.StateViewModel;

import coroutines.IoDispatcher;

import app.report.daily.DailyKeyFetch;

import app.dispatch.ActionDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.DailyInfoRecordContinuation;
import app.sync.NotificationService;
import app.sync.RemoteRequests;
import app.sync.RoomService;

import state.UiState;

public final class DailyViewModel extends StateViewModel {
    public final RoomService dailyRepository;
    public final RoomService infoRepository;
    public final NotificationService userRepository;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;
    public final MutableStateFlow infoState;
    public final MutableStateFlow infoStateFlow;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsFlow;
    // The screen's names for infoStateFlow and eventsFlow.
    public final MutableStateFlow dailyStateFlow;
    public final MutableSharedFlow dailyFlow;
    // A child's daily details (RemoteRequests.fetchFive), over the daily repository's service.
    public final RemoteRequests childDailyRepository;

    public DailyViewModel(RoomService dailyRepository, RoomService infoRepository, NotificationService userRepository) {
        this.dailyRepository = dailyRepository;
        this.infoRepository = infoRepository;
        this.userRepository = userRepository;
        MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = stateFlow;
        this.uiStateFlow = stateFlow;
        MutableStateFlow stateFlow2 = qa1.a(new UiState(false, true, null, null, null, 29));
        this.infoState = stateFlow2;
        this.infoStateFlow = stateFlow2;
        MutableSharedFlow channel = e_2.a(0, null, 7);
        this.events = channel;
        this.eventsFlow = channel;
        // Assigned after stateFlow2 and channel exist, so these are further names for infoState
        // and events rather than new flows.
        this.dailyStateFlow = stateFlow2;
        this.dailyFlow = channel;
        // Built once here, so every child detail fetch shares this one RemoteRequests instance.
        this.childDailyRepository = new RemoteRequests(dailyRepository.service, 1);
    }

    public final void submitDailyInfo(JsonArray array, boolean flag) {
        RoomService infoRepository = this.infoRepository;
        // getClass() is called only so that a null repository throws NullPointerException here,
        // before the record is built.
        infoRepository.getClass();
        DailyInfoRecordContinuation dailyInfoRecord = new DailyInfoRecordContinuation(infoRepository, array, flag, null);
        // Nothing keeps what this chain returns, so a second submit while one is in flight runs
        // alongside it rather than cancelling it.
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(dailyInfoRecord), IoDispatcher.io), new DailyKeyFetch(this, null)), e_2.U(this));
    }

    // The flows under the names the fetches (child details, saves) and the screen use.
    public final MutableStateFlow getDailyState() {
        return infoState;
    }

    public final MutableSharedFlow getDailyChannel() {
        return events;
    }
}
