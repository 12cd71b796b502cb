package au.com.dortelio.ui.setting;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import app.sync.MediaRequestFactory;

import app.ui.common.StateViewModel;

import app.sync.AuthRequests;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import account.AccountDAO;

import preferences.Preferences;

import state.UiState;

public final class SettingViewModel extends StateViewModel {

	public final AccountDAO accountDAO;
	public final MediaRequestFactory settingDao;
	public final Preferences prefs;
	public final AuthRequests apiClient;
	public final MutableSharedFlow settingEvents, settingEventsFlow;
	public final MutableStateFlow loadingState, loadingStateFlow, messageState, messageStateFlow;

	public SettingViewModel(final AccountDAO accountDAO, final MediaRequestFactory settingDao, final Preferences prefs,
		final AuthRequests apiClient) {
		super();
		// Only accountDAO is passed to ub1.o before it is stored; the other three dependencies are
		// stored as given.
		ub1.o("accountDAO", accountDAO);
		this.accountDAO = accountDAO;
		this.settingDao = settingDao;
		this.prefs = prefs;
		this.apiClient = apiClient;
		// Each *Flow field is the same object as its partner, and both state pairs start from
		// identical UiState arguments.
		settingEvents = e_2.a(0, null, 7);
		settingEventsFlow = settingEvents;
		loadingState = qa1.a(new UiState(false, true, null, null, null, 29));
		loadingStateFlow = loadingState;
		messageState = qa1.a(new UiState(false, true, null, null, null, 29));
		messageStateFlow = messageState;
	}

}
