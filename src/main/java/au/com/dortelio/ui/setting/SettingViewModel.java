/*
 * Holds the settings screen's dependencies, a settings event stream, and loading and message
 * states; each state starts from the same default UiState. apiClient and settingDao are each
 * stored under a second name as well (see the comment on repository). The class defines no
 * behaviour of its own beyond the constructor.
 */
package au.com.dortelio.ui.setting;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import app.sync.MediaRequestFactory;

import app.ui.common.StateViewModel;

import app.sync.AuthRequests;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.db.AccountDao;

import app.convert.AppPreferences;

import state.UiState;

public final class SettingViewModel extends StateViewModel {

	public final AccountDao accountDAO;
	public final MediaRequestFactory settingDao;
	public final AppPreferences prefs;
	public final AuthRequests apiClient;
	// apiClient and settingDao under the names the sign-in and photo upload handlers read.
	public final AuthRequests repository;
	public final MediaRequestFactory mediaRequestFactory;
	/**
	 * Each of these pairs names one object: settingEvents is settingEventsFlow, and each state is
	 * its Flow partner.
	 */
	public final MutableSharedFlow settingEvents, settingEventsFlow;
	public final MutableStateFlow loadingState, loadingStateFlow, messageState, messageStateFlow;

	public SettingViewModel(final AccountDao accountDAO, final MediaRequestFactory settingDao, final AppPreferences prefs,
		final AuthRequests apiClient) {
		super();
		// Only accountDAO goes through ub1.o before it is assigned; the other three dependencies
		// are stored exactly as passed.
		ub1.o("accountDAO", accountDAO);
		this.accountDAO = accountDAO;
		this.settingDao = settingDao;
		this.prefs = prefs;
		this.apiClient = apiClient;
		this.repository = apiClient;
		this.mediaRequestFactory = settingDao;
		settingEvents = e_2.a(0, null, 7);
		settingEventsFlow = settingEvents;
		loadingState = qa1.a(new UiState(false, true, null, null, null, 29));
		loadingStateFlow = loadingState;
		messageState = qa1.a(new UiState(false, true, null, null, null, 29));
		messageStateFlow = messageState;
	}

}
