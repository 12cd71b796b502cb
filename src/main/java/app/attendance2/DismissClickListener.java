package app.attendance2;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with. Every caller passes its own kind, and every kind does the
 * same: the click only dismisses the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    public DismissClickListener(Dialog dialog) {
        this(dialog, 0);
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
