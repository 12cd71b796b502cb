/*
 * Binds the second wait-list step: an add-child button, first-name and phone inputs for two
 * children, a container for the second child and four spinners. bind looks every view up by id
 * under the LinearLayout root and passes them to the constructor in parameter order. getView
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_wait_list_step_2: the first child's details and the optional second child's.
 */
public final class WaitListStep2Binding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView addChildButton;
    public final CustomEditText edtFirstName1;
    public final CustomEditText edtFirstName2;
    public final CustomEditText edtPhone1;
    public final CustomEditText edtPhone2;
    /**
     * Looked up from wait_list_step_2_ll_child_2. The binding only holds the container; showing or
     * hiding it is left to the screen.
     */
    public final LinearLayout childTwoContainer;
    /**
     * The four spinners are told apart by position only. bind fixes the mapping: spn_1 fills
     * spinner1, and so on through spn_4 to spinner4.
     */
    public final Spinner spinner1;
    public final Spinner spinner2;
    public final Spinner spinner3;
    public final Spinner spinner4;

    /**
     * Arguments must match bind's order. The paired inputs share a type (first name 1 then 2, then
     * phone 1 then 2), so a swap would still compile.
     */
    public WaitListStep2Binding(LinearLayout rootView, CustomClickTextView addChildButton,
            CustomEditText edtFirstName1, CustomEditText edtFirstName2, CustomEditText edtPhone1,
            CustomEditText edtPhone2, LinearLayout childTwoContainer, Spinner spinner1, Spinner spinner2,
            Spinner spinner3, Spinner spinner4) {
        this.rootView = rootView;
        this.addChildButton = addChildButton;
        this.edtFirstName1 = edtFirstName1;
        this.edtFirstName2 = edtFirstName2;
        this.edtPhone1 = edtPhone1;
        this.edtPhone2 = edtPhone2;
        this.childTwoContainer = childTwoContainer;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinner4 = spinner4;
    }

    public static WaitListStep2Binding bind(View rootView) {
        // Each lookup runs on the same root and its result is cast to the field's type. A view of
        // another type under one of these ids throws ClassCastException here, before the screen
        // ever uses the field.
        return new WaitListStep2Binding((LinearLayout) rootView,
                (CustomClickTextView) ViewFinder.require(R.id.wait_list_step_2_btn_add_child, rootView),
                (CustomEditText) ViewFinder.require(R.id.wait_list_step_2_edt_first_name_1, rootView),
                (CustomEditText) ViewFinder.require(R.id.wait_list_step_2_edt_first_name_2, rootView),
                (CustomEditText) ViewFinder.require(R.id.wait_list_step_2_edt_phone_1, rootView),
                (CustomEditText) ViewFinder.require(R.id.wait_list_step_2_edt_phone_2, rootView),
                (LinearLayout) ViewFinder.require(R.id.wait_list_step_2_ll_child_2, rootView),
                (Spinner) ViewFinder.require(R.id.wait_list_step_2_spn_1, rootView),
                (Spinner) ViewFinder.require(R.id.wait_list_step_2_spn_2, rootView),
                (Spinner) ViewFinder.require(R.id.wait_list_step_2_spn_3, rootView),
                (Spinner) ViewFinder.require(R.id.wait_list_step_2_spn_4, rootView));
    }

    @Override
    public View getView() {
        // Returns the root given to the constructor; the field is final, so it never changes.
        return rootView;
    }
}
