/*
 * Holds the first wait-list step's views: a next button, four text inputs for contact details and
 * one spinner. Nothing is looked up here; the caller passes each view to the constructor. getView
 * returns the RelativeLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

/**
 * Binding of fragment_wait_list_step_1.
 */
public final class WaitListStep1Binding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomClickTextView btnNext;
    public final CustomEditText waitListStep1EdtEmail;
    public final CustomEditText waitListStep1EdtFirstName;
    public final CustomEditText waitListStep1EdtPhone;
    public final CustomEditText waitListStep1EdtSurName;
    public final Spinner relationshipSpinner, waitListStep1Spinner;

    /**
     * The four CustomEditText parameters share a type, so the call must follow this order: email,
     * first name, phone, surname. Swapping two of them compiles but reads the wrong input.
     */
    public WaitListStep1Binding(RelativeLayout rootView, CustomClickTextView btnNext,
            CustomEditText waitListStep1EdtEmail, CustomEditText waitListStep1EdtFirstName,
            CustomEditText waitListStep1EdtPhone, CustomEditText waitListStep1EdtSurName,
            Spinner relationshipSpinner) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.waitListStep1EdtEmail = waitListStep1EdtEmail;
        this.waitListStep1EdtFirstName = waitListStep1EdtFirstName;
        this.waitListStep1EdtPhone = waitListStep1EdtPhone;
        this.waitListStep1EdtSurName = waitListStep1EdtSurName;
        // The single spinner argument fills both relationshipSpinner and waitListStep1Spinner, so
        // either name reaches the same view.
        this.relationshipSpinner = this.waitListStep1Spinner = relationshipSpinner;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
