/*
 * Loads schooling data and holds the schooling screen's UI state, which starts from a default
 * UiState; uiState and uiStateFlow are the same flow.
 */
package au.com.dortelio.ui.schoolingonline;

import app.dispatch.ActionDispatcher;

import app.schooling.SchoolingCollector;

import sync.FetchSchoolingLambda;
import app.sync.PostDetailRequestFactory;

import app.ui.common.StateViewModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import coroutines.IoDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

public final class SchoolingViewModel extends StateViewModel {
	public final PostDetailRequestFactory schoolingRepository;
	public final MutableStateFlow uiState, uiStateFlow;

	public SchoolingViewModel(PostDetailRequestFactory schoolingRepository) {
		super();
		this.schoolingRepository = schoolingRepository;
		uiState = qa1.a(new UiState(false, true, null, null, null, 29));
		uiStateFlow = uiState;
	}

	/**
	 * Each call builds a new pipeline. A FetchSchoolingLambda over the repository is wrapped in an
	 * ActionDispatcher and paired with IoDispatcher.io. It is then given a SchoolingCollector that
	 * holds this view model, and run through c_2.H with e_2.U(this).
	 */
	public final void fetchSchooling() {
		PostDetailRequestFactory schoolingInteractor = this.schoolingRepository;
		schoolingInteractor.getClass();
		final FetchSchoolingLambda fetchSchoolingLambda = new FetchSchoolingLambda(schoolingInteractor, null);
		c_2.H(c_2.K(c_2.y(
			new ActionDispatcher(fetchSchoolingLambda), IoDispatcher.io),
			new SchoolingCollector(this, null)),
			e_2.U(this));
	}
}
