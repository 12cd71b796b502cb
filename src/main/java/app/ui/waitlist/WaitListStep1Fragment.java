/*
 * Shows the first wait-list step: a form with email, first name, surname, phone and a relationship
 * spinner, plus a next button. inflateBinding builds the binding by looking up each required view
 * by id, and initViews then fills and tints the spinner and wires the next button. A network error
 * closes the whole host activity. The toolbar for this step hides its back and menu buttons and
 * shows the step-1 title.
 */
package app.ui.waitlist;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;

import res.AppArrays;
import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import app.binding.ToolbarBinding;
import app.binding.WaitListStep1Binding;
import androidx.core.content.ContextCompat;
import kotlin.collections.ArraysKt;
import app.menu.ClickDispatcher;
import app.ui.common.BaseFragment;
import androidx.core.graphics.drawable.DrawableCompat;
import views.ViewFinder;
import app.view.ViewProvider;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

public final class WaitListStep1Fragment extends BaseFragment<WaitListStep1Binding> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Looks up the views in a fixed order, toolbar first. i always holds the id being looked up,
     * so the first missing view is the one named in the exception. Nothing is attached to parent,
     * since inflate is called with false.
     */
    @Override
    public ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        ub1.o("inflater", inflater);
        View rootView = inflater.inflate(LayoutRes.fragment_wait_list_step_1, parent, false);
        int i = IdRes.layout_toolbar;
        View layoutToolbar = ViewFinder.find(i, rootView);
        if (layoutToolbar != null) {
            ToolbarBinding.bind(layoutToolbar);
            i = IdRes.wait_list_step_1_btn_next;
            CustomClickTextView nextButton = (CustomClickTextView) ViewFinder.find(i, rootView);
            if (nextButton != null) {
                i = IdRes.wait_list_step_1_edt_email;
                CustomEditText emailEditText = (CustomEditText) ViewFinder.find(i, rootView);
                if (emailEditText != null) {
                    i = IdRes.wait_list_step_1_edt_first_name;
                    CustomEditText firstNameEditText = (CustomEditText) ViewFinder.find(i, rootView);
                    if (firstNameEditText != null) {
                        i = IdRes.wait_list_step_1_edt_phone;
                        CustomEditText phoneEditText = (CustomEditText) ViewFinder.find(i, rootView);
                        if (phoneEditText != null) {
                            i = IdRes.wait_list_step_1_edt_sur_name;
                            CustomEditText surNameEditText = (CustomEditText) ViewFinder.find(i, rootView);
                            if (surNameEditText != null) {
                                i = IdRes.wait_list_step_1_spn_relationship;
                                Spinner relationshipSpinner = (Spinner) ViewFinder.find(i, rootView);
                                if (relationshipSpinner != null) {
                                    // The root is cast to RelativeLayout, so the layout's root
                                    // view must be one.
                                    return new WaitListStep1Binding((RelativeLayout) rootView, nextButton, emailEditText, firstNameEditText, phoneEditText, surNameEditText, relationshipSpinner);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing email field puts the
        // resource name of wait_list_step_1_edt_email in the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void initViews() {
        // The spinner lists the childRelationship string array, using one layout for the closed
        // spinner and another for the drop-down rows.
        String[] relationshipArray = getResources().getStringArray(AppArrays.childRelationship);
        ub1.n("getStringArray(...)", relationshipArray);
        List<String> relationshipList = ArraysKt.asList(relationshipArray);
        
        BaseActivity activity = getBaseActivity();
        ViewProvider providerBinding = this.binding;
        ub1.l(providerBinding);
        Spinner spnRelationship = ((WaitListStep1Binding) providerBinding).relationshipSpinner;
        ub1.n("waitListStep1SpnRelationship", spnRelationship);
        
        int itemLayoutRes = LayoutRes.item_spn_input_style;
        int dropDownLayoutRes = LayoutRes.item_spn_daily;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, itemLayoutRes, relationshipList);
        adapter.setDropDownViewResource(dropDownLayoutRes);
        spnRelationship.setAdapter(adapter);
        
        // Tints the spinner's existing background with colorPrimary, resolved through the
        // activity's context.
        Drawable spinnerBg = spnRelationship.getBackground();
        ub1.n("getBackground(...)", spinnerBg);
        
        int accentColor = AppColors.colorPrimary;
        DrawableCompat.setTint(spinnerBg, ContextCompat.getColor(activity, accentColor));
        
        ViewProvider binding1 = this.binding;
        ub1.l(binding1);
        CustomClickTextView btnNext = ((WaitListStep1Binding) binding1).btnNext;
        // A ClickDispatcher built with code 26 and this fragment handles the next button.
        ClickDispatcher clickDispatcher = new ClickDispatcher(26, this);
        btnNext.setOnClickListener(clickDispatcher);
    }

    /**
     * Runs the base handling first, then finishes the host activity rather than staying on this
     * step.
     */
    @Override
    public void onNetworkError() {
        super.onNetworkError();
        getBaseActivity().finish();
    }

    /**
     * Hides the back and menu buttons with INVISIBLE, which keeps their space in the toolbar, and
     * sets the step-1 title; the back icon is still set after the button is hidden.
     */
    @Override
    public void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().backButton).setVisibility(View.INVISIBLE);
        ((AppCompatImageButton) getToolbarBinding().menuButton).setVisibility(View.INVISIBLE);
        ((CustomTextView) getToolbarBinding().titleText).setText(StringRes.title_step_1);
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(DrawableRes.ic_action_back);
    }
}
