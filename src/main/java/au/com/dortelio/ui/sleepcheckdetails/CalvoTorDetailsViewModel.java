/*
 * Holds the sleep check details sources and two UI states, sleep and details, each starting from
 * the same default UiState and each also stored under a Flow-suffixed name. The details activity
 * calls fetchBoards on dataSource.
 */
package au.com.dortelio.ui.sleepcheckdetails;

import com.google.android.gms.internal.ads.qa1;

import app.sync.CommunityService;
import app.sync.AccountRequests;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import config.ApiConfig;

import state.UiState;

public final class CalvoTorDetailsViewModel extends StateViewModel {

	public final ApiConfig sleepRepository;
	public final CommunityService dataSource;
	public final AccountRequests prefs;
	public final MutableStateFlow sleepState, sleepStateFlow, detailsState, detailsStateFlow;

	public CalvoTorDetailsViewModel(ApiConfig calvoTorRepository, CommunityService dataSource, AccountRequests prefs) {
		super();
		this.sleepRepository = calvoTorRepository;
		this.dataSource = dataSource;
		this.prefs = prefs;
		sleepState = qa1.a(new UiState(false, true, null, null, null, 29));
		sleepStateFlow = sleepState;
		detailsState = qa1.a(new UiState(false, true, null, null, null, 29));
		detailsStateFlow = detailsState;
	}

}
