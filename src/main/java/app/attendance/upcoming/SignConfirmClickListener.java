/*
 * Confirm-button handler for a signature dialog, shared by two flows through untyped fields whose
 * meaning depends on mode. Mode 0 submits a signature and a note for an attendance report from the
 * children-attendances activity. Any other mode submits a parent's signature for a child from the
 * parent sign-in fragment. In both, an empty signature pad stops the submit. Otherwise the pad's
 * bitmap is sent through the view model's submit call and the dialog is dismissed.
 */
package app.attendance.upcoming;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildFragment;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildViewModel;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;

import app.binding.CentreInOutDialogBinding;

import app.attendance2.ParentSignChildCollector;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import res.StringRes;

/**
 * By mode, first through fourth hold different objects. For 0 they are the SignatureView, the
 * ChildrenAttendancesActivity, the ReportModel and the CustomEditText note field. For any other
 * mode they are the dialog binding, the ParentSignChildFragment, the child id String and the
 * attendance date String. Any other types throw a ClassCastException on click.
 */
public final class SignConfirmClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final AlertDialog dialog;
    public final int mode;


    public SignConfirmClickListener(Object obj, Object obj2, Object obj3, Object obj4, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        oi_2 sessionInfo = ub1.i;
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                SignatureView signatureView = (SignatureView) first;
                ChildrenAttendancesActivity childrenAttendancesActivity = (ChildrenAttendancesActivity) second;
                ReportModel reportModel = (ReportModel) third;
                CustomEditText customEditText = (CustomEditText) fourth;
                int defaultFilterIndex = ChildrenAttendancesActivity.DEFAULT_FILTER_INDEX;
                ub1.o("$signatureView", signatureView);
                ub1.o("this$0", childrenAttendancesActivity);
                ub1.o("$report", reportModel);
                ub1.o("$edtNote", customEditText);
                // In mode 0, an empty pad shows the must-sign error and leaves the dialog open so
                // the user can sign.
                if (signatureView.isEmpty()) {
                    childrenAttendancesActivity.showErrorRes(StringRes.must_sign_signature);
                } else {
                    // The loading indicator is shown before the request is built. The child, date
                    // and attendance ids all come from the report, and the note is the edit
                    // field's text at click time.
                    childrenAttendancesActivity.showLoading();
                    Bitmap signatureBitmap = signatureView.getSignaturePad().getSignatureBitmap();
                    ChildrenAttendancesViewModel viewModel = childrenAttendancesActivity.getViewModel();
                    String childId = reportModel.childId;
                    String attendanceDate = reportModel.attendanceDate;
                    String note = String.valueOf(customEditText.getText());
                    String attendanceId = reportModel.attendanceId;
                    ub1.l(signatureBitmap);
                    String country = oi_2.Y();
                    String accountId = oi_2.W();
                    String authToken = sessionInfo.Q();
                    String deviceId = oi_2.H();
                    com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(viewModel.preferences.submitSignature(false, country, accountId, authToken, childId, attendanceDate,
                            attendanceId, signatureBitmap, deviceId, note), new ChildrenAttendancesFlowN(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
                    // The dialog closes as soon as the request is set up; this method never hides
                    // the loading indicator shown above.
                    dialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                CentreInOutDialogBinding centreInOutDialogBinding = (CentreInOutDialogBinding) first;
                ParentSignChildFragment parentSignChildFragment = (ParentSignChildFragment) second;
                String childId = (String) third;
                String attendanceDate = (String) fourth;
                int initialState = ParentSignChildFragment.INITIAL_STATE;
                ub1.o("$dialogBinding", centreInOutDialogBinding);
                ub1.o("this$0", parentSignChildFragment);
                ub1.o("$childId", childId);
                ub1.o("$attendanceDate", attendanceDate);
                // The other mode ignores an empty pad silently: no message is shown and the dialog
                // stays open.
                SignatureView signatureView2 = (SignatureView) centreInOutDialogBinding.signatureView;
                if (!signatureView2.isEmpty()) {
                    Bitmap signatureBitmap2 = signatureView2.getSignaturePad().getSignatureBitmap();
                    ParentSignChildViewModel signChildViewModel = parentSignChildFragment.getSignChildViewModel();
                    ub1.l(signatureBitmap2);
                    UserModel userModel = parentSignChildFragment.user;
                    // The fragment's user must be set, and its userId is sent as the parent id. A
                    // null user ends in a thrown exception after ub1.c0 is given "user".
                    if (userModel != null) {
                        String userId = userModel.userId;
                        ub1.o("parentId", userId);
                        String sessionId = oi_2.J();
                        String country = oi_2.Y();
                        String accountId = oi_2.W();
                        String deviceId = oi_2.H();
                        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(signChildViewModel.userRepository.submitParentSignature(accountId, country, sessionId, childId, signatureBitmap2, attendanceDate, userId, deviceId, ""), new ParentSignChildCollector(signChildViewModel, null)), com.bumptech.glide.e_2.U(signChildViewModel));
                        // Unlike mode 0, this path shows no loading indicator before dismissing
                        // the dialog.
                        dialog.dismiss();
                        return;
                    }
                    ub1.c0("user");
                    throw null;
                }
                return;
            }
        }
    }
}
