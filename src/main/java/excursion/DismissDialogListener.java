/*
 * Provides one button handler that several dialogs share, with the constructor's mode choosing
 * what a click does. Mode 2 only stores the current time as epoch milliseconds through
 * AppPreferences.Companion.saveTimestamp. Every other mode, including any value outside 0 to 10,
 * only dismisses the dialog. The button index passed to onClick never affects the outcome.
 */
package excursion;

import android.content.DialogInterface;

import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.notattending.NotAttendingActivity;
import au.com.dortelio.ui.view.messageview.MessageView;

import com.google.android.gms.internal.ads.ub1;

import app.home.HomeFragment;

import java.util.Date;

import app.convert.AppPreferences;

import app.setting.ui.SettingFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. ExcursionClickListener uses mode 0 for the child picker's OK
     * button.
     */
    public final int mode;

    public DismissDialogListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            // Modes 0, 1 and 6 skip the dismiss when the dialog is null. Every other mode that
            // dismisses calls it directly.
            case 0:
                int i2 = ExcursionActivity.DEFAULT_INT2;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 1:
                i = HomeFragment.ZERO;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            // This is the only branch that does not call dismiss. It records new Date().getTime(),
            // the current time in milliseconds since the epoch.
            case 2:
                i = MainActivity.INITIAL_FLAG;
                AppPreferences.Companion.saveTimestamp(new Date().getTime());
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                i = NotAttendingActivity.DEFAULT_FLAG;
                ub1.o("dialog", dialogInterface);
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                i = SettingFragment.DEFAULT_VALUE;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                ub1.o("dialog", dialogInterface);
                dialogInterface.dismiss();
                return;
            case 9:
                i = MessageView.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            // Mode values outside 0 to 10 fall here and behave the same as the plain dismiss
            // cases.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
