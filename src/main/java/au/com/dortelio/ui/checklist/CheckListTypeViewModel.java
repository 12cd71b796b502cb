package au.com.dortelio.ui.checklist;

import com.google.android.gms.internal.ads.qa1;

import flow.DiaryFlow;

import state.UiState;

import app.sync.ReportService;

import app.ui.common.StateViewModel;

/**
 * Both state fields start from the same initial UiState.
 */
public final class CheckListTypeViewModel extends StateViewModel {

    public final ReportService reportService;
    public final DiaryFlow mutableUiState;
    public final DiaryFlow uiState;

    public CheckListTypeViewModel(ReportService reportRepository) {
        reportService = reportRepository;
        DiaryFlow _childListState = qa1.a(new UiState(false, true, null, null, null, 29));
        mutableUiState = _childListState;
        // uiState and mutableUiState are the same DiaryFlow object, so both always show the same
        // state.
        uiState = mutableUiState;
    }

}
