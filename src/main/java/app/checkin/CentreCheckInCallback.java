/*
 * Reacts to values delivered to a StateObserver on the centre check-in screen, with mode, fixed at
 * construction, deciding how each value is read. Mode 0 takes a CentreCheckInResult and updates
 * the check-in button. When the result asks for a message, it also opens either the check-out note
 * dialog or the pin lock. Mode 1 and every other mode take a Boolean and go through handleBoolean,
 * which switches on mode again. Every branch calls the superclass handler before its own work.
 */
package app.checkin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import app.binding.BarHorizontalBinding;
import app.binding.CentreCheckInBinding;
import app.board.MultiClickListener;
import app.convert.AppPreferences;
import app.features.PagingDefaults;
import navigation.Navigator;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.ui.common.StateObserver;
import views.ViewFinder;

import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import com.google.android.gms.internal.ads.ub1;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CentreCheckInCallback extends StateObserver {
    /**
     * 0 for check-in results, 1 for the now_on_duty or booking_error outcome, any other value for
     * the check-out note outcome.
     */
    public final int mode;
    public final CentreCheckInActivity activity;

    public CentreCheckInCallback(CentreCheckInActivity activity, int i) {
        super(activity);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onGenericError(Object obj) {
        String msg = "pref_is_pin_mode_enabled";
        int i = this.mode;
        CentreCheckInActivity activity = this.activity;
        switch (i) {
            case 0:
                CentreCheckInResult result = (CentreCheckInResult) obj;
                super.onGenericError(result);
                // A null result counts as not checked in and also skips the whole message block
                // below.
                boolean shouldCheckIn = result != null && result.success;
                // The button is shown and marked selected exactly when checked in;
                // CentreCheckInClickListener reads that selected state back when building its
                // task.
                int num = CentreCheckInActivity.DEFAULT_INDEX;
                ((CentreCheckInBinding) activity.getBinding()).checkInButton.setVisibility(0);
                ((CentreCheckInBinding) activity.getBinding()).checkInButton.setSelected(shouldCheckIn);
                int message = -1;
                // Checked in: the message confirms check-in and the label offers check-out;
                // otherwise the reverse.
                if (shouldCheckIn) {
                    message = StringRes.msg_checked_in_centre;
                    ((CentreCheckInBinding) activity.getBinding()).checkInButton.setText(StringRes.check_out_centre);
                } else {
                    ((CentreCheckInBinding) activity.getBinding()).checkInButton.setText(StringRes.check_in_centre);
                    message = StringRes.msg_checked_out_centre;
                }

                // Everything after this runs only when showMessage is true; otherwise the button
                // update is the whole effect.
                if (result != null && result.showMessage) {
                    activity.showErrorRes(message);

                    boolean pinModeEnabled = false;
                    // With no preferences instance, pin mode counts as off.
                    SharedPreferences appInitInstance = AppPreferences.preferences;
                    if (appInitInstance != null) {
                        pinModeEnabled = appInitInstance.getBoolean(msg, false);
                    }

                    // There are three outcomes. Checked in returns right after the message.
                    // Checked out with pin mode off opens the note dialog. Checked out with pin
                    // mode on skips this block and opens the pin lock below.
                    if (!pinModeEnabled || shouldCheckIn) {
                        if (!shouldCheckIn) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            // Inflated without a parent; its root is cast to RelativeLayout when
                            // the binding is built, so the layout's root must be one.
                            View contentView = activity.getLayoutInflater().inflate(LayoutRes.dialog_centre_check_out_note, null, false);

                            // Holds the id of the view looked up last, for the error below.
                            int viewId = IdRes.dialog_centre_check_out_btn_cancel;
                            CircleImageView ivCancel = (CircleImageView) ViewFinder.findChildViewById(viewId, contentView);
                            if (ivCancel != null) {
                                viewId = IdRes.dialog_centre_check_out_btn_submit;
                                CustomClickTextView tvSubmit = (CustomClickTextView) ViewFinder.findChildViewById(viewId, contentView);
                                if (tvSubmit != null) {
                                    viewId = IdRes.dialog_centre_check_out_edt;
                                    CustomEditText edtCheckOut = (CustomEditText) ViewFinder.findChildViewById(viewId, contentView);
                                    if (edtCheckOut != null) {
                                        BarHorizontalBinding binding = new BarHorizontalBinding((RelativeLayout) contentView, ivCancel, tvSubmit, edtCheckOut, 2);
                                        builder.setCancelable(true);
                                        builder.setView(binding.getRoot());
                                        AlertDialog dialog = (AlertDialog) builder.create();
                                        // Stored on the activity so the cancel button and
                                        // handleBoolean's note-success branch can dismiss it
                                        // later.
                                        activity.dialog = dialog;
                                        if (dialog != null) {
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                // The dialog window's own background is made
                                                // transparent, leaving only the inflated layout
                                                // visible.
                                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                            }
                                        }

                                        tvSubmit.setOnClickListener(new MultiClickListener(6, binding, activity));
                                        // Action 3 has no case of its own in
                                        // CentreCheckInClickListener and lands in its default
                                        // branch, which dismisses activity.dialog.
                                        ivCancel.setOnClickListener(new CentreCheckInClickListener(activity, 3));
                                        Dialog dialogInstance = activity.dialog;
                                        if (dialogInstance != null) {
                                            dialogInstance.show();
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                            // Reached when any of the three lookups returned null; viewId then
                            // holds that view's id, so the message names it and no dialog is
                            // shown.
                            String name = contentView.getResources().getResourceName(viewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(name));
                        }
                        return;
                    }

                    int pageInstance = PagingDefaults.defaultOffset;
                    Navigator.openPinLock(activity);
                }
                break;
            // Case 1 and the default both go to handleBoolean, which picks its messages by mode.
            case 1:
                handleBoolean((Boolean) obj);
                break;
            default:
                handleBoolean((Boolean) obj);
                break;
        }
    }

    /**
     * Shared Boolean handler. When ub1.b(success, true) holds, the positive message shows and the
     * activity finishes; otherwise only the failure message shows and the screen stays open.
     */
    public final void handleBoolean(Boolean success) {
        switch (this.mode) {
            // Mode 1: success shows now_on_duty and closes the screen; failure shows
            // booking_error.
            case 1:
                super.onGenericError(success);
                if (ub1.b(success, true)) {
                    this.activity.showErrorRes(StringRes.now_on_duty);
                    this.activity.finish();
                } else {
                    this.activity.showErrorRes(StringRes.booking_error);
                }
                break;
            // Any other mode, including 0 if this is called directly, handles the check-out note
            // result.
            default:
                super.onGenericError(success);
                if (ub1.b(success, true)) {
                    this.activity.showErrorRes(StringRes.check_out_notes_added);
                    // The note dialog may not have been created, so it is dismissed only when the
                    // field is set; finish follows either way.
                    Dialog dialogInstance = this.activity.dialog;
                    if (dialogInstance != null) {
                        dialogInstance.dismiss();
                    }
                    this.activity.finish();
                } else {
                    this.activity.showErrorRes(StringRes.check_out_notes_failed);
                }
                break;
        }
    }
}
