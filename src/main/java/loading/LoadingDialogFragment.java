package loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import dialogs.LoadingDialog;

/**
 * The loading dialog a screen shows over itself while it sends or fetches. Progress updates hide
 * it once the work is done.
 */
public final class LoadingDialogFragment extends DialogFragment {
    /** The text under the spinner; none when empty. */
    public String message = "";

    public LoadingDialogFragment() {
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new LoadingDialog(requireContext(), message);
    }

    /** View.GONE closes the dialog if it is showing; it is shown with show(). */
    public void setVisibility(int visibility) {
        if (visibility != View.VISIBLE && isShowing()) {
            dismissAllowingStateLoss();
        }
    }

    /** Shown, or about to be (a second show() would add it twice). */
    public boolean isShowing() {
        return isAdded() || pending;
    }

    // show() adds the dialog by a transaction that runs later; until it has, the dialog is pending.
    private boolean pending;

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isShowing()) return;
        pending = true;
        super.show(manager, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pending = false;
    }

    public void setLoading(boolean loading) {
        setVisibility(loading ? View.VISIBLE : View.GONE);
    }

}
