/*
 * Carries the medication form's views: six checkboxes, seven text fields, two spinners, the
 * parent's signature pad and the layouts around them, all under one root. Nothing here looks views
 * up. The caller finds each view and passes it to the constructor, and the fields then stay fixed
 * for the binding's life. getView returns the root so the form can be handled through
 * ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

/**
 * Binding of activity_medication_form.
 */
public final class MedicationFormBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomCheckbox medicationCbEnrolmentForm;
    public final CustomCheckbox medicationCbFaceToFace;
    public final CustomCheckbox medicationCbRecurring;
    public final CustomCheckbox medicationCbVerbal;
    public final CustomCheckbox medicationCbWritten;
    public final CustomCheckbox medicationCbxOriginalPackaging;
    public final CustomEditText medicationEdtComments;
    public final CustomEditText medicationEdtDateTimeContacted;
    public final CustomEditText medicationEdtExpiry;
    public final CustomEditText medicationEdtLastAdministered;
    public final CustomEditText medicationEdtName;
    public final CustomEditText medicationEdtReason;
    public final CustomEditText medicationEdtRecurring;
    public final NestedScrollView medicationFormSv;
    /**
     * adminContainer is not a second view. The constructor stores the same LinearLayout in both
     * names, and because both fields are final they cannot drift apart.
     */
    public final LinearLayout medicationLlAdmin, adminContainer;
    public final LinearLayout medicationLlAuthorization;
    public final LinearLayout medicationLlSignature;
    public final RelativeLayout medicationRlMedia;
    public final Spinner medicationSpnChildren;
    public final Spinner medicationSpnParent;
    public final SignatureView medicationSvParent;

    /**
     * Arguments of the same type sit next to each other, so swapping two checkboxes or two text
     * fields still compiles and binds the wrong view. Each argument must line up with the field of
     * its own name. The constructor makes no null checks, so a missing view becomes a null field
     * that fails only when it is first used.
     */
    public MedicationFormBinding(RelativeLayout rootView, CustomCheckbox medicationCbEnrolmentForm,
            CustomCheckbox medicationCbFaceToFace, CustomCheckbox medicationCbRecurring,
            CustomCheckbox medicationCbVerbal, CustomCheckbox medicationCbWritten,
            CustomCheckbox medicationCbxOriginalPackaging, CustomEditText medicationEdtComments,
            CustomEditText medicationEdtDateTimeContacted, CustomEditText medicationEdtExpiry,
            CustomEditText medicationEdtLastAdministered, CustomEditText medicationEdtName,
            CustomEditText medicationEdtReason, CustomEditText medicationEdtRecurring,
            NestedScrollView medicationFormSv, LinearLayout medicationLlAdmin,
            LinearLayout medicationLlAuthorization, LinearLayout medicationLlSignature,
            RelativeLayout medicationRlMedia, Spinner medicationSpnChildren, Spinner medicationSpnParent,
            SignatureView medicationSvParent, CustomClickTextView medicationTvMedia) {
        this.rootView = rootView;
        this.medicationCbEnrolmentForm = medicationCbEnrolmentForm;
        this.medicationCbFaceToFace = medicationCbFaceToFace;
        this.medicationCbRecurring = medicationCbRecurring;
        this.medicationCbVerbal = medicationCbVerbal;
        this.medicationCbWritten = medicationCbWritten;
        this.medicationCbxOriginalPackaging = medicationCbxOriginalPackaging;
        this.medicationEdtComments = medicationEdtComments;
        this.medicationEdtDateTimeContacted = medicationEdtDateTimeContacted;
        this.medicationEdtExpiry = medicationEdtExpiry;
        this.medicationEdtLastAdministered = medicationEdtLastAdministered;
        this.medicationEdtName = medicationEdtName;
        this.medicationEdtReason = medicationEdtReason;
        this.medicationEdtRecurring = medicationEdtRecurring;
        this.medicationFormSv = medicationFormSv;
        // Assignment runs right to left: the argument goes into adminContainer first, then the
        // same reference goes into medicationLlAdmin.
        this.medicationLlAdmin = this.adminContainer = medicationLlAdmin;
        this.medicationLlAuthorization = medicationLlAuthorization;
        this.medicationLlSignature = medicationLlSignature;
        this.medicationRlMedia = medicationRlMedia;
        this.medicationSpnChildren = medicationSpnChildren;
        this.medicationSpnParent = medicationSpnParent;
        this.medicationSvParent = medicationSvParent;
    }

    /**
     * Returns the root RelativeLayout given to the constructor, which is the view to attach when
     * showing the form.
     */
    @Override
    public View getView() {
        return rootView;
    }
}
