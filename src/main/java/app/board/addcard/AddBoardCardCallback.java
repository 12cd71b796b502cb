/*
 * Reacts to state changes on the add-board-card screen, and the constructor's mode picks the
 * behaviour. Mode 0 fills the staff list, mode 1 handles a plain Boolean save result, and mode 2
 * handles a save that runs behind the media upload dialog. In mode 2 the dialog is shown on
 * loading and dismissed on any error or result; other modes pass loading and errors to
 * StateObserver. Results arrive in onGenericError, which routes modes 1 and 2 into handleResult.
 */
package app.board.addcard;

import androidx.fragment.app.FragmentManager;

import app.binding.AddBoardCardBinding;
import app.resources.StringRes;
import app.staff.StaffAdapter;
import app.ui.common.StateObserver;

import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

public final class AddBoardCardCallback extends StateObserver {
    public final int mode;
    public final AddBoardCardActivity activity;

    public AddBoardCardCallback(AddBoardCardActivity activity, int mode) {
        super(activity);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onLoading() {
        switch (mode) {
            case 2:
                int i = AddBoardCardActivity.DEFAULT_INDEX;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                ub1.n("getSupportFragmentManager(...)", fragmentManager);
                // Only mode 2 opens the upload dialog, which is why only mode 2 paths below
                // dismiss it.
                activity.mediaUploadHelper.show(fragmentManager, "");
                break;
            default:
                super.onLoading();
                break;
        }
    }

    @Override
    public void onErrorRes(int errorRes) {
        switch (mode) {
            case 2:
                activity.showErrorRes(errorRes);
                // The error is shown first and the dialog dismissed after; any exception from
                // dismiss is caught and ignored, so the error path still completes.
                try {
                    activity.mediaUploadHelper.dismiss();
                } catch (Exception e) {

                }
                break;
            default:
                super.onErrorRes(errorRes);
                break;
        }
    }

    @Override
    public void onErrorMessage(String message) {
        switch (mode) {
            case 2:
                ub1.o("message", message);
                int i = AddBoardCardActivity.DEFAULT_INDEX;
                AddBoardCardActivity addBoardCardActivity = activity;
                // Here the order is reversed: the dialog is dismissed first and the message shown
                // afterwards.
                try {
                    addBoardCardActivity.mediaUploadHelper.dismiss();
                } catch (Exception e) {

                }
                addBoardCardActivity.showMessage(message);
                break;
            default:
                super.onErrorMessage(message);
                break;
        }
    }

    @Override
    public void onGenericError(Object result) {
        switch (mode) {
            case 0:
                // Mode 0 expects a List of staff; each result builds a new adapter (flag true) and
                // attaches it, replacing the previous one.
                List list = (List) result;
                super.onGenericError(list);
                activity.staffAdapter = new StaffAdapter(activity, list, true);
                AddBoardCardBinding binding = activity.getBinding();
                StaffAdapter staffAdapter = activity.staffAdapter;
                if (staffAdapter == null) {
                    ub1.c0("staffAdapter");
                    throw null;
                }
                binding.staffRecyclerView.setAdapter(staffAdapter);
                break;
            case 1:
                handleResult((Boolean) result);
                break;
            default:
                handleResult((Boolean) result);
                break;
        }
    }

    public void handleResult(Boolean b) {
        switch (mode) {
            case 1:
                // Only Boolean TRUE closes the screen, after setting RESULT_OK (-1) for the
                // caller; false or null leaves it open.
                super.onGenericError(b);
                if (ub1.b(b, Boolean.TRUE)) {
                    activity.showErrorRes(StringRes.success);
                    activity.setResult(-1);
                    activity.finish();
                }
                break;
            default:
                // Reached by mode 2: the upload dialog is dismissed on every result, success or
                // not, and the screen closes only on TRUE.
                int i = AddBoardCardActivity.DEFAULT_INDEX;
                AddBoardCardActivity addBoardCardActivity = activity;
                try {
                    addBoardCardActivity.mediaUploadHelper.dismiss();
                } catch (Exception e) {
                }
                if (ub1.b(b, Boolean.TRUE)) {
                    addBoardCardActivity.showErrorRes(StringRes.success);
                    addBoardCardActivity.setResult(-1);
                    addBoardCardActivity.finish();
                }
                break;
        }
    }
}
