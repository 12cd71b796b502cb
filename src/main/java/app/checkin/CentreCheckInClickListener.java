/*
 * Handles clicks on the centre check-in screen, with the action number fixed at construction
 * choosing the work. Action 0 starts a check-in or check-out task from the button's selected
 * state. Action 1 enables the signature submit button, and action 2 sends the drawn signature
 * through the view model's saveDraft. Any other action dismisses the activity's dialog. Actions 0
 * and 2 pair their work with a collector for the same view model and hand it to c_2.H along with
 * e_2.U of that view model.
 */
package app.checkin;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import app.binding.CentreCheckInBinding;
import app.dispatch.ActionDispatcher;
import app.sync.CheckInOutTask;
import app.sync.RosterRequestFactory;

import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.SignatureView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

public final class CentreCheckInClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; CentreCheckInCallback creates the note dialog's cancel listener
     * with 3, which reaches the default case.
     */
    public final int action;
    public final CentreCheckInActivity activity;

    public CentreCheckInClickListener(CentreCheckInActivity centreCheckInActivity, int i) {
        this.action = i;
        this.activity = centreCheckInActivity;
    }

    @Override 
    public final void onClick(View view) {
        oi_2 instance = ub1.i;
        int i = this.action;
        CentreCheckInActivity centreCheckInActivity = this.activity;
        switch (i) {
            case 0:
                int num = CentreCheckInActivity.DEFAULT_INDEX;
                ub1.o("this$0", centreCheckInActivity);
                CentreCheckInViewModel viewModel = centreCheckInActivity.getViewModel();
                // Selected means currently checked in, as set by CentreCheckInCallback, so the
                // task receives the current check-in state.
                boolean segment = ((CentreCheckInBinding) centreCheckInActivity.getBinding()).checkInButton.isSelected();
                String centreId = oi_2.J();
                String staffId = oi_2.Y();
                String token = oi_2.W();
                String staffName = instance.Q();
                String userId = oi_2.K();
                RosterRequestFactory rosterRequestFactory = viewModel.preferences;
                rosterRequestFactory.getClass();
                ub1.o("staffName", staffName);
                // The task gets that state, the view model's RosterRequestFactory and the values
                // read above; it is wrapped in an ActionDispatcher and paired with a
                // CentreCheckInHeaderCollector.
                CheckInOutTask task = new CheckInOutTask(segment, rosterRequestFactory, centreId, staffId, token, staffName, "", userId, null);
                com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(new ActionDispatcher(task), new CentreCheckInHeaderCollector(viewModel, null)),
                        com.bumptech.glide.e_2.U(viewModel));
                return;
            case 1:
                int num2 = CentreCheckInActivity.DEFAULT_INDEX;
                ub1.o("this$0", centreCheckInActivity);
                CustomClickTextView customClickTextView = (CustomClickTextView) ((CentreCheckInBinding) centreCheckInActivity.getBinding()).signatureForm.submitButton;
                boolean isChecked = ((CustomCheckbox) ((CentreCheckInBinding) centreCheckInActivity.getBinding()).signatureForm.checkbox).isChecked();
                // Submit is enabled only while the checkbox is ticked and the signature view is
                // not empty; either condition failing disables it again.
                customClickTextView.setEnabled(isChecked
                        && !((SignatureView) ((CentreCheckInBinding) centreCheckInActivity.getBinding()).signatureForm.signatureView).isEmpty());
                return;
            case 2:
                int num3 = CentreCheckInActivity.DEFAULT_INDEX;
                ub1.o("this$0", centreCheckInActivity);
                // Loading is shown first, and nothing in this method hides it again.
                centreCheckInActivity.showLoading();
                Bitmap signatureBitmap = ((SignatureView) ((CentreCheckInBinding) centreCheckInActivity.getBinding()).signatureForm.signatureView).getSignaturePad().getSignatureBitmap();
                CentreCheckInViewModel viewModel2 = centreCheckInActivity.getViewModel();
                ub1.l(signatureBitmap);
                String checkOutCentreId = oi_2.J();
                String checkOutStaffId = oi_2.Y();
                String checkOutToken = oi_2.W();
                String deviceId = oi_2.H();
                // saveDraft gets false, an empty string, the staff, token, centre and device
                // values and the bitmap; its result is paired with CentreCheckInStatusCollector.
                com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(viewModel2.userSession.saveDraft(false, "", checkOutStaffId, checkOutToken,
                        checkOutCentreId, deviceId, signatureBitmap), new CentreCheckInStatusCollector(viewModel2, null)),
                        com.bumptech.glide.e_2.U(viewModel2));
                return;
            // Any action other than 0 to 2, such as the 3 used for the note dialog's cancel
            // button, closes the stored dialog if one exists.
            default:
                ub1.o("this$0", centreCheckInActivity);
                Dialog dialog = centreCheckInActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
