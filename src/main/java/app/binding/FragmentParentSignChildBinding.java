/*
 * Holds the parent sign form under a scrolling root: child list, person and pickup-time fields,
 * sunscreen and medication checks with an applied-medication list, comments and a signature pad.
 * Four views carry a second field name, so code written against either name reaches the same
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

/**
 * Binding of fragment_parent_sign_child.
 */
public final class FragmentParentSignChildBinding implements ViewProvider {
    public final NestedScrollView rootView;
    /**
     * btnSignIn and signOutToggle are one control, so changing its text or listener through one
     * name changes it for the other.
     */
    public final CustomClickTextView btnSignIn, signOutToggle;
    public final CustomCheckbox cbMedication;
    public final CustomCheckbox cbSunscreen;
    public final CustomEditText edtComments;
    public final CustomEditText edtEstimatePickup, edtEstimatedPickup;
    public final CustomEditText edtMedicationName;
    /**
     * edtNote is the same edit text as edtPersonName, not a separate field; edtComments is the
     * distinct comments box.
     */
    public final CustomEditText edtPersonName, edtNote;
    public final ImageView imvClearTime;
    public final CustomTextView lbMedicationApplied;
    public final CustomTextView lbPersonName;
    public final CustomTextView lbPickupTime;
    public final LinearLayout llMedication;
    public final LinearLayout llSunscreen;
    public final RelativeLayout rlPickupTime;
    /**
     * rvChild and rvChildren hold the same RecyclerView.
     */
    public final RecyclerView rvChild, rvChildren;
    public final RecyclerView rvMedicationApplied;
    public final SignatureView signatureView;

    /**
     * Takes 18 views and stores them; the second names are filled by chained assignments, not by
     * extra arguments. Adjacent same-type arguments still compile when swapped, such as the two
     * checkboxes or edtEstimatePickup, edtMedicationName and edtPersonName.
     */
    public FragmentParentSignChildBinding(NestedScrollView rootView, CustomClickTextView btnSignIn,
            CustomCheckbox cbMedication, CustomCheckbox cbSunscreen, CustomEditText edtComments,
            CustomEditText edtEstimatePickup, CustomEditText edtMedicationName, CustomEditText edtPersonName,
            ImageView imvClearTime, CustomTextView lbMedicationApplied, CustomTextView lbPersonName,
            CustomTextView lbPickupTime, LinearLayout llMedication, LinearLayout llSunscreen,
            RelativeLayout rlPickupTime, RecyclerView rvChild, RecyclerView rvMedicationApplied,
            SignatureView signatureView) {
        this.rootView = rootView;
        this.btnSignIn = this.signOutToggle = btnSignIn;
        this.cbMedication = cbMedication;
        this.cbSunscreen = cbSunscreen;
        this.edtComments = edtComments;
        this.edtEstimatePickup = this.edtEstimatedPickup = edtEstimatePickup;
        this.edtMedicationName = edtMedicationName;
        this.edtPersonName = this.edtNote = edtPersonName;
        this.imvClearTime = imvClearTime;
        this.lbMedicationApplied = lbMedicationApplied;
        this.lbPersonName = lbPersonName;
        this.lbPickupTime = lbPickupTime;
        this.llMedication = llMedication;
        this.llSunscreen = llSunscreen;
        this.rlPickupTime = rlPickupTime;
        this.rvChild = this.rvChildren = rvChild;
        this.rvMedicationApplied = rvMedicationApplied;
        this.signatureView = signatureView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
