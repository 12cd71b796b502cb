package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of fragment_center_check_in.
 */
public final class CentreCheckInBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final CustomClickTextView centreCheckInBtnSubmit, checkInButton;
    public final CustomTextView centreCheckInOr;
    public final CentreInOutDialogBinding signatureForm, layoutCheckIn;

    public CentreCheckInBinding(ConstraintLayout rootView, CustomClickTextView centreCheckInBtnSubmit,
            CustomTextView centreCheckInOr, CentreInOutDialogBinding signatureForm) {
        this.rootView = rootView;
        this.centreCheckInBtnSubmit = this.checkInButton = centreCheckInBtnSubmit;
        this.centreCheckInOr = centreCheckInOr;
        this.signatureForm = this.layoutCheckIn = signatureForm;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
