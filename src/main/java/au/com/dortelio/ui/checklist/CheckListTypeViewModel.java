/*
 * Holds a report service and one UI state flow for the checklist type screen. The constructor
 * seeds that flow with an initial UiState and exposes it under two names. The class adds no
 * methods beyond those it inherits from StateViewModel.
 */
package au.com.dortelio.ui.checklist;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.ReportService;

import app.ui.common.StateViewModel;

public final class CheckListTypeViewModel extends StateViewModel {

    public final ReportService reportService;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;

    public CheckListTypeViewModel(ReportService reportRepository) {
        reportService = reportRepository;
        MutableStateFlow _childListState = qa1.a(new UiState(false, true, null, null, null, 29));
        mutableUiState = _childListState;
        // uiState and mutableUiState are the same MutableStateFlow object, so both always show the same
        // state.
        uiState = mutableUiState;
    }

}
