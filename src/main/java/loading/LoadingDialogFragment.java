package loading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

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
        if (visibility != View.VISIBLE && isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** Shown (added, so a second show() would add it twice). */
    public boolean isShowing() {
        return isAdded();
    }

    public void setLoading(boolean loading) {
        setVisibility(loading ? View.VISIBLE : View.GONE);
    }

}
