/*
 * Reacts to results for SyneDorActivity, with kind deciding what a success means. A room list
 * fills the room spinner, and a report list is stored on the activity and shown. A boolean either
 * refreshes the view model or shows a retry message.
 */
package synedor;

import android.widget.Spinner;

import app.attendancedetail.coroutine.SpinnerItemListener;
import app.binding.ReportBinding;
import app.res.StringRes;
import app.ui.common.StateObserver;
import app.ui.helper.UiHelper;

import au.com.dortelio.ui.synedor.SyneDorActivity;

import java.util.List;

public final class SyneDorCallback extends StateObserver {
    // 0: rooms for the spinner, 1: list for the activity, otherwise: a success flag
    public final int kind;
    public final SyneDorActivity activity;

    public SyneDorCallback(SyneDorActivity syneDorActivity, int i) {
        super(syneDorActivity);
        this.kind = i;
        this.activity = syneDorActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        SyneDorActivity syneDorActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both go to handleList, which branches on kind again.
                handleList((List) obj);
                return;
            case 1:
                handleList((List) obj);
                return;
            default:
                Boolean bool = (Boolean) obj;
                // The base handling runs first, whatever the flag's value.
                super.onSuccess(bool);
                // A null result counts as failure here, since Boolean.TRUE.equals(null) is false.
                if (Boolean.TRUE.equals(bool)) {
                    syneDorActivity.getViewModel().refresh();
                } else {
                    String string = syneDorActivity.getString(StringRes.error_try_again);
                    UiHelper.showMessage(syneDorActivity, string);
                }
                return;
        }
    }

    @Override
    public final void onErrorRes(int i) {
        // For kind 0, only an invalid-user error acts, by logging out. Every other error is
        // dropped without reaching the base class.
        if (this.kind == 0) {
            if (i == StringRes.invalid_user) {
                this.activity.logout();
                return;
            }
            return;
        }
        super.onErrorRes(i);
    }

    public final void handleList(List list) {
        SyneDorActivity syneDorActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A null room list leaves the spinner as it was.
                if (list != null) {
                    Spinner spinner = (Spinner) ((ReportBinding) syneDorActivity.getBinding()).reportListLayout.reportListSpnRoom;
                    UiHelper.setupRoomSpinner(syneDorActivity, spinner, list, -1, new SpinnerItemListener(syneDorActivity, list, 5));
                }
                return;
            default:
                // The base class sees the result even when it is null. Only a non-null list
                // replaces the activity's reports and redraws them.
                super.onSuccess(list);
                if (list != null) {
                    syneDorActivity.reports = list;
                    syneDorActivity.updateReports(list);
                }
                return;
        }
    }
}
