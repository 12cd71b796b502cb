/*
 * Dialog button listener that logs the user out of the host activity.
 */
package app.ui.common;

import android.content.DialogInterface;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.ub1;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public DialogClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 and every other kind both end in logout, whichever button index i was pressed.
        int i2 = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0:
                ub1.o("this$0", baseActivity);
                baseActivity.logout();
                return;
            default:
                ub1.o("$act", baseActivity);
                baseActivity.logout();
                return;
        }
    }
}
