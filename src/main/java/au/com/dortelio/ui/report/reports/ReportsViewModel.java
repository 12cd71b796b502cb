/*
 * Holds the reports screen's single state flow, stored as uiState and uiStateFlow for the same
 * object, and the CommunityService that ReportActivity uses to fetch boards; fetch results are
 * written to uiState and observed through uiStateFlow.
 */
package au.com.dortelio.ui.report.reports;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.CommunityService;

import state.UiState;

public final class ReportsViewModel extends StateViewModel {
    public final CommunityService reportRepository;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;

    public ReportsViewModel(CommunityService reportRepository) {
        this.reportRepository = reportRepository;
        MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = stateFlow;
        this.uiStateFlow = stateFlow;
    }
}
