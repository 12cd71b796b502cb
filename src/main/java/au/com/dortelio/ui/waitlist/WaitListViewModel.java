package au.com.dortelio.ui.waitlist;

import com.bumptech.glide.e_2;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

/**
 * The wait-list form's submit: WaitListSubmit and JoinWaitListTask send through apiHolder's data
 * source and emit the request's states on uiState.
 */
public final class WaitListViewModel extends StateViewModel {
    public final ApiContext apiHolder;
    public final MutableSharedFlow uiState;

    public WaitListViewModel(ApiContext apiContext) {
        this.apiHolder = apiContext;
        this.uiState = e_2.a(0, null, 7);
    }
}
