/*
 * Holds the ReportService whose getChildGoals GarnoToActivity.onInitData calls. It also holds a
 * MutableStateFlow seeded by qa1.a with a fixed UiState, reachable as both goalsState and goals;
 * goals is the name GarnoToActivity observes.
 */
package au.com.dortelio.ui.garnoto.goals;

import com.google.android.gms.internal.ads.qa1;

import app.sync.ReportService;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.ui.common.StateViewModel;

public final class GarnoToViewModel extends StateViewModel {
    public final ReportService repository;
    public final MutableStateFlow goalsState;
    public final MutableStateFlow goals;

    public GarnoToViewModel(ReportService repository) {
        this.repository = repository;
        this.goalsState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.goals = goalsState;
    }
}
