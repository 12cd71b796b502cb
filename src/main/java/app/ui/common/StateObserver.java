/*
 * Turns each UiState delivered to this Observer into calls on a FragmentView. onChanged skips
 * states already marked handled. Otherwise it picks exactly one path in priority order: loading,
 * then an error resource id, then a non-empty error message, then success. Subclasses override the
 * path methods, and the error defaults hide loading before showing anything.
 */
package app.ui.common;

import androidx.lifecycle.Observer;

import app.res.StringRes;
import state.UiState;

import com.google.android.gms.internal.ads.ub1;

public abstract class StateObserver implements Observer {
    public final FragmentView view;

    public StateObserver(FragmentView fragmentView) {
        ub1.o("view", fragmentView);
        this.view = fragmentView;
    }

    @Override
    public final void onChanged(Object obj) {
        UiState uiState = (UiState) obj;
        ub1.o("value", uiState);
        // For example, a state with isLoading true and errorRes set calls only onLoading. A state
        // with a null or zero-length errorMessage and no errorRes goes to onSuccess.
        if (!uiState.isHandled) {
            if (uiState.isLoading) {
                onLoading();
                return;
            }
            Integer num = uiState.errorRes;
            if (num != null) {
                onErrorRes(num);
                return;
            }
            String str = uiState.errorMessage;
            if (!(str == null || str.length() == 0)) {
                onErrorMessage(str);
            } else {
                onSuccess(uiState.data);
            }
        }
    }

    public void onErrorMessage(String str) {
        ub1.o("message", str);
        FragmentView fragmentView = this.view;
        fragmentView.hideLoading();
        fragmentView.showMessage(str);
    }

    public void onErrorRes(int i) {
        FragmentView fragmentView = this.view;
        fragmentView.hideLoading();
        fragmentView.showErrorRes(i);
        // Two ids get an extra step after the error itself is shown: invalid_user calls
        // onInvalidUser, and msg_config_load_fails calls showConfigLoadError.
        int i2 = StringRes.invalid_user;
        if (i == i2) {
            fragmentView.onInvalidUser();
        } else if (i == StringRes.msg_config_load_fails) {
            fragmentView.showConfigLoadError();
        }
    }

    public void onGenericError(Object obj) {
        // This is the success default; it only hides loading and does not read the data.
        this.view.hideLoading();
    }

    /** The data of a state, as some observers name it; handed on to onGenericError. */
    public void onSuccess(Object obj) {
        onGenericError(obj);
    }

    public void onLoading() {
        this.view.showLoading();
    }
}
