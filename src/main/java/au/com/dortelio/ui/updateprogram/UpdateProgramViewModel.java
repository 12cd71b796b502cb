/*
 * Holds the API config repository and an events shared flow created by e_2.a, exposed through
 * events as the same object as mutableEvents.
 */
package au.com.dortelio.ui.updateprogram;

import config.ApiConfig;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class UpdateProgramViewModel extends StateViewModel {

	public final ApiConfig             repository;
	public final MutableSharedFlow mutableEvents   = e_2.a(0, null,7);
	public final MutableSharedFlow     events          = mutableEvents;

	public UpdateProgramViewModel(ApiConfig repository) {
		this.repository = repository;
	}
}
