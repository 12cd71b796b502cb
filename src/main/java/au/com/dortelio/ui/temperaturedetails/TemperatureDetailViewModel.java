/*
 * Holds three repositories for the temperature detail screen and two state flows, checks and
 * loading, each seeded with an equal UiState. The activity reads programRepository and
 * checkRepository directly to start its flows and observes checks and loading.
 */
package au.com.dortelio.ui.temperaturedetails;

import config.ApiConfig;

import com.google.android.gms.internal.ads.qa1;

import app.sync.ApiClientHolder;
import app.sync.CommunityService;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.ui.common.StateViewModel;

public final class TemperatureDetailViewModel extends StateViewModel {

	public final ApiConfig     repository;
	public final CommunityService        programRepository;
	public final ApiClientHolder         checkRepository;
	public final MutableStateFlow         mutableChecks   = qa1.a(new UiState(false, true, null, null, null, 29));
	/**
	 * Refers to the same object as mutableChecks; the same pairing holds for loading and
	 * mutableLoading.
	 */
	public final MutableStateFlow           checks          = mutableChecks;
	/**
	 * A separate flow from mutableChecks despite the equal initial value, so loading and checks
	 * change independently.
	 */
	public final MutableStateFlow         mutableLoading  = qa1.a(new UiState(false, true, null, null, null, 29));
	public final MutableStateFlow           loading         = mutableLoading;

	public TemperatureDetailViewModel(ApiConfig
	communityRepository, CommunityService boardRepository, ApiClientHolder temperatureRepository) {
		repository = communityRepository;
		programRepository = boardRepository;
		checkRepository = temperatureRepository;
	}
}
