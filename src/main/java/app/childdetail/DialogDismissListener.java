/*
 * Closes a dialog when a view is clicked. Every type value, 0 to 3 and any other, ends by checking
 * the dialog reference and dismissing it, so the type changes no visible behaviour.
 * ChildDetailClickHandler uses 0 for the tags dialog and 1 for the contacts dialog.
 */
package app.childdetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import au.com.dortelio.ui.roster.RosterActivity;

import com.google.android.gms.internal.ads.ub1;

public final class DialogDismissListener implements View.OnClickListener {

    public final int type;

    public final Dialog dialog;

    /**
     * The AlertDialog is kept as a plain Dialog, since only dismiss is needed.
     */
    public DialogDismissListener(AlertDialog alertDialog, int i) {
        this.type = i;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View p0) {
        int i = this.type;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("$dialog", dialog);
                dialog.dismiss();
                return;
            case 1:
                int i3 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("$dialog", dialog);
                dialog.dismiss();
                return;
            case 2:
                int i4 = RosterActivity.DEFAULT_OFFSET;
                ub1.o("$dialog", dialog);
                dialog.dismiss();
                return;
            case 3:
                ub1.o("$dialog", dialog);
                dialog.dismiss();
                return;
            default:
                ub1.o("$dialog", dialog);
                dialog.dismiss();
                return;
        }
    }
}
