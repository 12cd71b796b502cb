/*
 * Holds the two request sources the fragment uses and two UI state flows, alertState and uvState,
 * that NorvoNexFragment observes. Each public state field refers to the same object as its mutable
 * field. Both start from the same UiState, and the collectors built in the fragment receive this
 * instance.
 */
package au.com.dortelio.ui.norvonex;

import app.sync.RemoteRequests;
import app.sync.ReportService;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.ui.common.StateViewModel;

public final class ResponsiveViewModel extends StateViewModel {

    public final RemoteRequests repository;
    public final ReportService infoRepository;

    public final MutableStateFlow mutableUvState;
    public final MutableStateFlow mutableAlertState;

    public final MutableStateFlow uvState;
    public final MutableStateFlow alertState;

    public ResponsiveViewModel(RemoteRequests repository, ReportService infoRepository) {
        this.repository = repository;
        this.infoRepository = infoRepository;
        // The UV and alert flows start from identical but separate UiState objects, so updating
        // one flow leaves the other unchanged.
        mutableUvState = qa1.a(new UiState(false, true, null, null, null, 29));
        uvState = mutableUvState;
        mutableAlertState = qa1.a(new UiState(false, true, null, null, null, 29));
        alertState = mutableAlertState;
    }
}
