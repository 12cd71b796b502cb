/*
 * Shows or hides the meeting form's loading view as upload progress for its media arrives.
 */
package norrovik;

import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import loading.LoadingDialogFragment;
import model.TransferProgress;

/**
 * Upload progress of the meeting's media (kind 0 while adding, 1 while updating): the loading
 * dialog follows it.
 */
public final class StateChangeHandler implements Function1<Object, Unit> {
    public final NorroVikActivity activity;
    public final int kind;

    public StateChangeHandler(NorroVikActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object state) {
        LoadingDialogFragment loadingView = activity.loadingView;
        if (loadingView != null) {
            // Visible while the total is zero or bytes remain: 500 of 1000 keeps it shown, 1000 of
            // 1000 hides it; with no loading view nothing happens.
            loadingView.setVisibility(((TransferProgress) state).visibility());
        }
        return Unit.INSTANCE;
    }
}
