/*
 * View model for tag staff that keeps an account-requests repository and one state flow seeded
 * with a UiState.
 */
package au.com.dortelio.ui.tagstaff;

import com.google.android.gms.internal.ads.qa1;

import app.sync.AccountRequests;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.ui.common.StateViewModel;

public final class TagStaffViewModel extends StateViewModel {

	public final AccountRequests    repository;
	public final MutableStateFlow        mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
	/**
	 * The same object as mutableState, so readers of uiState see every value written to it.
	 */
	public final MutableStateFlow              uiState      = mutableState;

	public TagStaffViewModel(AccountRequests babyRepository) {
		repository = babyRepository;
	}
}
