/*
 * Holds the report and community services for the attendance screen, plus two state flows: one for
 * general UI state and one for the attendance result. Both flows start from the same initial
 * UiState.
 */
package au.com.dortelio.ui.attendancedetail;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.CommunityService;
import app.sync.ReportService;

import app.ui.common.StateViewModel;

public final class AttendanceDetailViewModel extends StateViewModel {

    public final ReportService repository;
    public final CommunityService interactor;
    public final MutableStateFlow mutableUiState;
    /**
     * Refers to the same MutableStateFlow as mutableUiState, so observers of uiState see every
     * value written to it.
     */
    public final MutableStateFlow uiState;
    public final MutableStateFlow mutableAttendance;
    public final MutableStateFlow attendance;

    public AttendanceDetailViewModel(ReportService repository, CommunityService interactor) {
        this.repository = repository;
        this.interactor = interactor;
        mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));

        uiState = mutableUiState;

        // A separate flow from mutableUiState, so attendance updates and general UI state change
        // independently of each other.
        mutableAttendance = qa1.a(new UiState(false, true, null, null, null, 29));
        attendance = mutableAttendance;
    }
}
