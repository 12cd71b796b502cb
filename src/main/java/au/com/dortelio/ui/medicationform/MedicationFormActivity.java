/*
 * Shows a form for recording medication for a child chosen from a list passed in the launching
 * intent, and submits it through the view model. The form holds medication details and one or more
 * dose rows, then either a parent signature or staff authorization details. Which one depends on
 * the public-mode intent extra and the user type saved in preferences, and that user type is
 * re-read in setupViews, addAdministeredRow and submitForm. readIntentData fills childList, which
 * setupViews binds to the child spinner and submitForm indexes by the spinner's selected position.
 * submitForm validates fields in a fixed order, gathers every value into one
 * AdministerMedicationLambda and runs it as a flow on the IO dispatcher inside the view model's
 * scope.
 */
package au.com.dortelio.ui.medicationform;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.v1_2;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.dispatch.ActionDispatcher;

import au.com.dortelio.domain.model.AdministeredModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.staffadd.ExtrasProducer;

import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import callbacks.ResultCallback;

import coroutines.IoDispatcher;

import fb.CheckedListener;
import fb.ClickListener;
import fb.StateObserver;
import fb.SubmitCoroutine;

import androidx.core.graphics.drawable.DrawableCompat;
import dialog.DialogHelper;

import androidx.activity.result.contract.ActivityResultContracts;

import h8.AppColors;
import res.DrawableRes;
import h8.IdRes;
import h8.LayoutRes;
import h8.StringRes;

import app.convert.AppPreferences;

import app.ui.helper.UiHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;

import app.binding.ChildChecklistBinding;
import app.binding.MedicationFormBinding;
import app.binding.ToolbarBinding;

import app.view.ViewProvider;

import app.sync.AdministerMedicationLambda;
import app.sync.ChildRequestFactory;

import r1.ViewModelCallback;

import views.ViewFinder;

import androidx.core.os.BuildCompat;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

import loading.LoadingDialogFragment;

import kotlin.jvm.internal.Reflection;

import observers.FunctionObserver;

import app.board.MultiClickListener;

public final class MedicationFormActivity extends Hilt_MedicationFormActivity<MedicationFormBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled by readIntentData from the intent. The child spinner's adapter wraps this same list,
     * so a spinner position indexes straight into it when the form is submitted.
     */
    public ArrayList<UserModel> childList;
    /**
     * Raw list passed unchanged into the submit request as its services argument.
     */
    public ArrayList serviceList;
    /**
     * One dialog instance shared by showDialog and dismissDialog, so the isShowing check in
     * showDialog always refers to the same fragment.
     */
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    /**
     * Built in the constructor but resolved lazily; getViewModel is the only accessor and returns
     * the same instance on every call.
     */
    public final ViewModelLazy viewModel;
    /**
     * Must be assigned during construction, because activity result launchers have to be
     * registered before the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher mediaPickerLauncher;

    @Override
    public final void observeViewModel() {
        // Each flow is turned into LiveData tied to this activity's lifecycle. It is collected
        // only while the activity is active and is dropped when the activity is destroyed.
        // StateObserver index 0 receives the child list and index 1 receives the service list.
        FlowLiveDataConversions.asLiveData(getViewModel().childList).observe(this, new StateObserver(this, 0));
        FlowLiveDataConversions.asLiveData(getViewModel().serviceList).observe(this, new StateObserver(this, 1));
        // Updates from updateDocUrl reach the ViewModelCallback through a FunctionObserver
        // wrapper, not through a StateObserver like the two lists above.
        LiveData liveData = FlowLiveDataConversions.asLiveData(getViewModel().updateDocUrl);
        ViewModelCallback callback = new ViewModelCallback(27, this);
        liveData.observe(this, new FunctionObserver(12, callback));
    }

    @Override
    public final void setupToolbar() {
        // Runs the base toolbar setup first, then overrides the send and back icons and the title
        // so that these values win.
        super.setupToolbar();
        ((AppCompatImageButton) getToolbarBinding().btnSend).setImageResource(DrawableRes.ic_action_send);
        ((AppCompatImageButton) getToolbarBinding().back).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().title).setText(StringRes.create_medication_record);
    }

    @Override
    public final void setupViews() {
        // The literal is the receiver of equals, so a null result from oi_2.Z() hides the checkbox
        // instead of throwing. The same visibility is read back in submitForm, where a hidden box
        // always reports false.
        if ("staff".equals(oi_2.Z())) {
            getBinding().medicationCbxOriginalPackaging.setVisibility(View.VISIBLE);
        } else {
            getBinding().medicationCbxOriginalPackaging.setVisibility(View.GONE);
        }
        getBinding().medicationSvParent.setHint(StringRes.parent_guardian_signature);
        // A missing extra counts as false, meaning not public mode.
        boolean publicMode = getIntent().getBooleanExtra("intent_program_from_public_mode", false);
        // The first dose row is added before any role checks and cannot be removed, so the form
        // always has at least one row.
        addAdministeredRow(false);

        if (!publicMode) {
            SharedPreferences preferences = AppPreferences.preferences;
            // Missing preferences and a stored null both end up as an empty string. For example,
            // with no preferences the type becomes "", which counts as a parent, while "PARENT"
            // also matches because the comparison ignores case.
            String userType = preferences != null ? preferences.getString("pref_user_type", "") : null;
            if (userType == null) {
                userType = "";
            }
            // An empty user type is treated like a parent
            boolean isParent = userType.length() == 0 || userType.equalsIgnoreCase("parent");

            // Only a non-empty user type other than "parent", outside public mode, reaches the
            // staff branch. For example, "staff" does, while "" and "Parent" do not.
            if (!isParent) {
                // Staff fill in the authorization section instead of signing
                getBinding().medicationEdtLastAdministered.setVisibility(View.GONE);
                getBinding().medicationLlSignature.setVisibility(View.GONE);
                getBinding().medicationCbRecurring.setVisibility(View.GONE);
                getBinding().medicationLlAuthorization.setVisibility(View.VISIBLE);
                // Only the staff layout gets a click handler on the date and time contacted field,
                // because parents and public-mode users never see the authorization section.
                getBinding().medicationEdtDateTimeContacted.setOnClickListener(new ClickListener(this, 0));
            } else {
                // A parent outside public mode keeps the signature and recurring controls and does
                // not see the authorization section.
                getBinding().medicationLlAuthorization.setVisibility(View.GONE);
            }
        } else {
            // Public mode always hides the authorization section, whatever user type is stored.
            getBinding().medicationLlAuthorization.setVisibility(View.GONE);
        }

        // Makes the form open scrolled to its top edge.
        getBinding().medicationFormSv.scrollTo(0, 0);
        getBinding().medicationEdtLastAdministered.setOnClickListener(new ClickListener(this, 1));
        getBinding().medicationEdtExpiry.setOnClickListener(new ClickListener(this, 2));
        getBinding().medicationEdtRecurring.setOnClickListener(new ClickListener(this, 3));
        getBinding().medicationRlMedia.setOnClickListener(new ClickListener(this, 4));
        // The recurring checkbox gets a checked-change listener. submitForm later reads the
        // visibility of the recurring text field, not this checkbox.
        getBinding().medicationCbRecurring.setOnCheckedChangeListener(new CheckedListener(0, this));

        // Throws NullPointerException if readIntentData has not set childList. The adapter holds
        // this same list, so changes to childList affect the spinner once it is notified.
        ArrayAdapter<UserModel> childSpnAdapter = new ArrayAdapter<>(this, LayoutRes.item_spn_reflection,
                Objects.requireNonNull(childList));
        getBinding().medicationSpnChildren.setAdapter(childSpnAdapter);
        Drawable background = getBinding().medicationSpnChildren.getBackground();
        // Tints the spinner's background drawable with the app's primary color.
        DrawableCompat.setTint(background, ContextCompat.getColor(this, AppColors.colorPrimary));
        getBinding().medicationSpnChildren.setOnItemSelectedListener(new v1_2(7, this));
        // Preselects the first child, so position 0 of the spinner matches childList.get(0) in
        // submitForm.
        getBinding().medicationSpnChildren.setSelection(0);
    }

    /**
     * Appends one dose row, made of dosage, method and time-to-be-administered fields, to the
     * admin container. Only the newest row keeps a visible add button. Passing true shows the
     * remove button, and the setupViews call passes false so the first row stays fixed.
     */
    public final void addAdministeredRow(boolean removeable) {
        // Hides the add button on the current last row before appending. For example, with two
        // rows present, the row at index 1 loses its add button and the new row at index 2 becomes
        // the only one showing it.
        if (getBinding().medicationLlAdmin.getChildCount() > 0) {
            getBinding().medicationLlAdmin
                    .getChildAt(getBinding().medicationLlAdmin.getChildCount() - 1)
                    .findViewById(IdRes.medication_btn_add)
                    .setVisibility(View.GONE);
        }

        // Inflated detached from any parent. The row joins the container only after every required
        // child view has been found.
        View view = LayoutInflater.from(this).inflate(LayoutRes.layout_medication_admin, null, false);
        // The id is updated before each lookup, so if any view is missing the exception at the end
        // names the first id that failed to resolve.
        int id = IdRes.medication_btn_add;
        CustomTextView btnAdd = (CustomTextView) ViewFinder.findChildViewById(id, view);
        if (btnAdd != null) {
            id = IdRes.medication_btn_remove;
            CustomTextView btnRemove = (CustomTextView) ViewFinder.findChildViewById(id, view);
            if (btnRemove != null) {
                id = IdRes.medication_edt_dosage_administered;
                CustomEditText edtDosage = (CustomEditText) ViewFinder.findChildViewById(id, view);
                if (edtDosage != null) {
                    id = IdRes.medication_edt_method;
                    CustomEditText edtMethod = (CustomEditText) ViewFinder.findChildViewById(id, view);
                    if (edtMethod != null) {
                        id = IdRes.medication_edt_tobe_administered;
                        CustomEditText edtToBeAdministered = (CustomEditText) ViewFinder.findChildViewById(id, view);
                        if (edtToBeAdministered != null) {
                            id = IdRes.medication_view_sep;
                            View viewSep = ViewFinder.findChildViewById(id, view);
                            if (viewSep != null) {
                                ChildChecklistBinding itemBinding = new ChildChecklistBinding((LinearLayout) view,
                                        btnAdd, btnRemove, edtDosage, edtMethod, edtToBeAdministered, viewSep);
                                // Rows created as removable show their remove button. The button's
                                // visibility is left as the layout sets it otherwise.
                                if (removeable) {
                                    btnRemove.setVisibility(View.VISIBLE);
                                }

                                // Each row's to-be-administered field gets its own click handler,
                                // wired the same way for every role.
                                edtToBeAdministered.setOnClickListener(new ClickListener(this, 5));

                                // Same public-mode and user-type rule as setupViews, re-evaluated
                                // for every new row.
                                boolean publicMode = getIntent()
                                        .getBooleanExtra("intent_program_from_public_mode", false);
                                SharedPreferences preferences = AppPreferences.preferences;
                                String userType = preferences != null
                                        ? preferences.getString("pref_user_type", "") : null;
                                if (userType == null) {
                                    userType = "";
                                }
                                boolean isParent = userType.length() == 0 || userType.equalsIgnoreCase("parent");

                                // Staff outside public mode cannot add rows, and the remove button
                                // gets no listener in that case.
                                if (!isParent && !publicMode) {
                                    btnAdd.setVisibility(View.GONE);
                                } else {
                                    btnAdd.setOnClickListener(new ClickListener(this, 6));
                                    // The remove listener receives this row's binding, which ties
                                    // each remove button to the row it belongs to.
                                    btnRemove.setOnClickListener(new MultiClickListener(29, this, itemBinding));
                                }

                                // The new row goes at the end of the container. submitForm reads
                                // rows in container order, so dose order follows the order in
                                // which rows were added.
                                getBinding().medicationLlAdmin.addView(itemBinding.getRoot());
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. The message carries the resource name of
        // the id that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showDialog() {
        LoadingDialogFragment dialog = loadingDialog;
        // Avoids showing the same fragment a second time while it is already on screen.
        if (!dialog.isShowing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialog.show(fragmentManager, "");
        }
    }

    public final MedicationFormViewModel getViewModel() {
        // ViewModelLazy creates the model on the first call and caches it, so later calls return
        // the same MedicationFormViewModel.
        return (MedicationFormViewModel) viewModel.getValue();
    }

    /**
     * Opens the shared date picker on the given field, starting from today. The view must be an
     * EditText or the cast throws ClassCastException.
     */
    public final void showDatePicker(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Resets hours, minutes and seconds to zero. Milliseconds are not reset, so a call at
        // 14:35:20.123 gives 00:00:00.123 on the same day.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        UiHelper.showDatePicker(this, (EditText) view, calendar.getTime(), null, true, false, false, null, 768);
    }

    @Override
    public final ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_medication_form, null, false);
        // The id variable tracks the lookup in progress, so the exception at the end names the
        // first missing view.
        int id = IdRes.fragment_banner_ads;
        if ((FragmentContainerView) ViewFinder.findChildViewById(id, view) != null) {
            id = IdRes.layout_bottom;
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                id = IdRes.layout_toolbar;
                View toolbarView = ViewFinder.findChildViewById(id, view);
                if (toolbarView != null) {
                    // Binding the toolbar here only checks that it holds the expected views. The
                    // result is not kept.
                    ToolbarBinding.bind(toolbarView);
                    id = IdRes.medication_cb_enrolment_form;
                    CustomCheckbox cbEnrolmentForm = (CustomCheckbox) ViewFinder.findChildViewById(id, view);
                    if (cbEnrolmentForm != null) {
                        id = IdRes.medication_cb_face_to_face;
                        CustomCheckbox cbFaceToFace = (CustomCheckbox) ViewFinder.findChildViewById(id, view);
                        if (cbFaceToFace != null) {
                            id = IdRes.medication_cb_recurring;
                            CustomCheckbox cbRecurring = (CustomCheckbox) ViewFinder.findChildViewById(id, view);
                            if (cbRecurring != null) {
                                id = IdRes.medication_cb_verbal;
                                CustomCheckbox cbVerbal = (CustomCheckbox) ViewFinder.findChildViewById(id, view);
                                if (cbVerbal != null) {
                                    id = IdRes.medication_cb_written;
                                    CustomCheckbox cbWritten = (CustomCheckbox) ViewFinder.findChildViewById(id, view);
                                    if (cbWritten != null) {
                                        id = IdRes.medication_cbx_original_packaging;
                                        CustomCheckbox cbxOriginalPackaging =
                                                (CustomCheckbox) ViewFinder.findChildViewById(id, view);
                                        if (cbxOriginalPackaging != null) {
                                            id = IdRes.medication_edt_comments;
                                            CustomEditText edtComments =
                                                    (CustomEditText) ViewFinder.findChildViewById(id, view);
                                            if (edtComments != null) {
                                                id = IdRes.medication_edt_date_time_contacted;
                                                CustomEditText edtDateTimeContacted =
                                                        (CustomEditText) ViewFinder.findChildViewById(id, view);
                                                if (edtDateTimeContacted != null) {
                                                    id = IdRes.medication_edt_expiry;
                                                    CustomEditText edtExpiry =
                                                            (CustomEditText) ViewFinder.findChildViewById(id, view);
                                                    if (edtExpiry != null) {
                                                        id = IdRes.medication_edt_last_administered;
                                                        CustomEditText edtLastAdministered =
                                                                (CustomEditText) ViewFinder.findChildViewById(id, view);
                                                        if (edtLastAdministered != null) {
                                                            id = IdRes.medication_edt_name;
                                                            CustomEditText edtName =
                                                                    (CustomEditText) ViewFinder.findChildViewById(id, view);
                                                            if (edtName != null) {
                                                                id = IdRes.medication_edt_reason;
                                                                CustomEditText edtReason =
                                                                        (CustomEditText) ViewFinder.findChildViewById(id, view);
                                                                if (edtReason != null) {
                                                                    id = IdRes.medication_edt_recurring;
                                                                    CustomEditText edtRecurring =
                                                                            (CustomEditText) ViewFinder.findChildViewById(id, view);
                                                                    if (edtRecurring != null) {
                                                                        id = IdRes.medication_form_sv;
                                                                        NestedScrollView formSv =
                                                                                (NestedScrollView) ViewFinder.findChildViewById(id, view);
                                                                        if (formSv != null) {
                                                                            id = IdRes.medication_imv_picture;
                                                                            if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                                                                                id = IdRes.medication_ll_admin;
                                                                                LinearLayout llAdmin =
                                                                                        (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                                                if (llAdmin != null) {
                                                                                    id = IdRes.medication_ll_authorization;
                                                                                    LinearLayout llAuthorization =
                                                                                            (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                                                    if (llAuthorization != null) {
                                                                                        id = IdRes.medication_ll_children;
                                                                                        if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                                                                            id = IdRes.medication_ll_signature;
                                                                                            LinearLayout llSignature =
                                                                                                    (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                                                            if (llSignature != null) {
                                                                                                id = IdRes.medication_rl_media;
                                                                                                RelativeLayout rlMedia =
                                                                                                        (RelativeLayout) ViewFinder.findChildViewById(id, view);
                                                                                                if (rlMedia != null) {
                                                                                                    id = IdRes.medication_spn_children;
                                                                                                    Spinner spnChildren =
                                                                                                            (Spinner) ViewFinder.findChildViewById(id, view);
                                                                                                    if (spnChildren != null) {
                                                                                                        id = IdRes.medication_spn_parent;
                                                                                                        Spinner spnParent =
                                                                                                                (Spinner) ViewFinder.findChildViewById(id, view);
                                                                                                        if (spnParent != null) {
                                                                                                            id = IdRes.medication_sv_parent;
                                                                                                            SignatureView svParent =
                                                                                                                    (SignatureView) ViewFinder.findChildViewById(id, view);
                                                                                                            if (svParent != null) {
                                                                                                                id = IdRes.medication_tv_media;
                                                                                                                CustomClickTextView tvMedia =
                                                                                                                        (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                                                                                                                if (tvMedia != null) {
                                                                                                                    // The layout root must be a RelativeLayout, or this
                                                                                                                    // cast throws ClassCastException.
                                                                                                                    return new MedicationFormBinding((RelativeLayout) view,
                                                                                                                            cbEnrolmentForm, cbFaceToFace, cbRecurring,
                                                                                                                            cbVerbal, cbWritten, cbxOriginalPackaging,
                                                                                                                            edtComments, edtDateTimeContacted, edtExpiry,
                                                                                                                            edtLastAdministered, edtName, edtReason,
                                                                                                                            edtRecurring, formSv, llAdmin,
                                                                                                                            llAuthorization, llSignature, rlMedia,
                                                                                                                            spnChildren, spnParent, svParent, tvMedia);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null. The message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void dismissDialog() {
        // Any exception is swallowed, so calling this when the dialog was never shown has no
        // visible effect.
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            // The dialog may already be gone
        }
    }

    @Override
    public final void submitForm() {
        boolean publicMode = getIntent().getBooleanExtra("intent_program_from_public_mode", false);

        // Outside public mode, and unless UiHelper.isUpgradeView() returns true, at least one of
        // the four authorization boxes must be ticked and the date and time contacted must
        // validate. This holds whatever the user type is.
        if (!publicMode && !UiHelper.isUpgradeView()) {
            if (!getBinding().medicationCbVerbal.isChecked()
                    && !getBinding().medicationCbFaceToFace.isChecked()
                    && !getBinding().medicationCbWritten.isChecked()
                    && !getBinding().medicationCbEnrolmentForm.isChecked()) {
                showToast(getString(StringRes.please_select_type_of_authorization_received));
                return;
            }

            if (!UiHelper.isValidateEditText(getBinding().medicationEdtDateTimeContacted)) {
                return;
            }
        }

        // The medication name and the reason are required in every mode.
        if (!UiHelper.isValidateEditText(getBinding().medicationEdtName)) {
            return;
        }

        if (!UiHelper.isValidateEditText(getBinding().medicationEdtReason)) {
            return;
        }

        // When UiHelper.isUpgradeView() returns true, the last-administered and expiry fields
        // become required as well.
        if (UiHelper.isUpgradeView()) {
            if (!UiHelper.isValidateEditText(getBinding().medicationEdtLastAdministered)) {
                return;
            }

            if (!UiHelper.isValidateEditText(getBinding().medicationEdtExpiry)) {
                return;
            }
        }

        // Every dose row must pass dosage, then method, then time to be administered. The first
        // empty field in the earliest row stops submission. For example, a blank method in row 2
        // returns before row 3 is checked.
        int rowCount = getBinding().medicationLlAdmin.getChildCount();
        for (int i = 0; i < rowCount; i++) {
            View row = getBinding().medicationLlAdmin.getChildAt(i);

            View dosage = row.findViewById(IdRes.medication_edt_dosage_administered);
            if (!UiHelper.isValidateEditText((EditText) dosage)) {
                return;
            }

            View method = row.findViewById(IdRes.medication_edt_method);
            if (!UiHelper.isValidateEditText((EditText) method)) {
                return;
            }

            View administered = row.findViewById(IdRes.medication_edt_tobe_administered);
            if (!UiHelper.isValidateEditText((EditText) administered)) {
                return;
            }
        }

        // Recomputes the parent flag with the same rules as setupViews, so the required signature
        // matches the layout that was shown.
        SharedPreferences preferences = AppPreferences.preferences;
        String userType = preferences != null ? preferences.getString("pref_user_type", "") : null;
        if (userType == null) {
            userType = "";
        }
        boolean isParent = userType.length() == 0 || userType.equalsIgnoreCase("parent");

        // Parents and public mode users have to sign the form
        if (publicMode || isParent) {
            // An empty signature pad blocks parents and public-mode users. Staff outside public
            // mode skip this check.
            if (getBinding().medicationSvParent.isEmpty()) {
                showToast(StringRes.must_sign_signature);
                return;
            }
        }

        // Without any child there is nothing to submit, so the method returns without a message.
        if (childList == null || childList.isEmpty()) {
            return;
        }

        // The value called notes is taken from the medication name field.
        String notes = String.valueOf(getBinding().medicationEdtName.getText());
        String expiryDate = String.valueOf(getBinding().medicationEdtExpiry.getText());
        String recurring = String.valueOf(getBinding().medicationEdtRecurring.getText());
        String lastAdministered = String.valueOf(getBinding().medicationEdtLastAdministered.getText());
        String reason = String.valueOf(getBinding().medicationEdtReason.getText());

        // One AdministeredModel per row, kept in container order. Method, time to be administered
        // and dosage are passed to copy in that order.
        ArrayList<AdministeredModel> doses = new ArrayList<>();
        int doseCount = getBinding().medicationLlAdmin.getChildCount();
        for (int i = 0; i < doseCount; i++) {
            View row = getBinding().medicationLlAdmin.getChildAt(i);
            String dosage = String.valueOf(
                    ((CustomEditText) row.findViewById(IdRes.medication_edt_dosage_administered)).getText());
            String administered = String.valueOf(
                    ((CustomEditText) row.findViewById(IdRes.medication_edt_tobe_administered)).getText());
            String method = String.valueOf(
                    ((CustomEditText) row.findViewById(IdRes.medication_edt_method)).getText());
            doses.add(AdministeredModel.copy(new AdministeredModel(), method, administered, dosage, null, null, 248));
        }

        // Re-reads the same extra as publicMode above, so both values always agree.
        boolean fromPublicMode = getIntent().getBooleanExtra("intent_program_from_public_mode", false);

        // These authorization values stay null for parents and public-mode users. They are filled
        // only on the staff path.
        ArrayList<String> authorizedBy = null;
        String contactedBy = null;
        String contactedDateTime = null;
        String comments = null;
        if (!fromPublicMode && !isParent) {
            authorizedBy = new ArrayList<>();
            // Ticked boxes become localized labels in a fixed order: verbal, face to face,
            // written, enrolment form. For example, ticking written and verbal gives a two-item
            // list with verbal first.
            if (getBinding().medicationCbVerbal.isChecked()) {
                authorizedBy.add(getString(StringRes.verbal));
            }

            if (getBinding().medicationCbFaceToFace.isChecked()) {
                authorizedBy.add(getString(StringRes.face_to_face));
            }

            if (getBinding().medicationCbWritten.isChecked()) {
                authorizedBy.add(getString(StringRes.written));
            }

            if (getBinding().medicationCbEnrolmentForm.isChecked()) {
                authorizedBy.add(getString(StringRes.enrolment_form));
            }

            // contactedBy is the selected parent's user id. It is an empty string when the parent
            // spinner has no ArrayAdapter, and null when the selected item is null.
            SpinnerAdapter adapter = getBinding().medicationSpnParent.getAdapter();
            if (adapter != null && adapter instanceof ArrayAdapter) {
                UserModel user = (UserModel) ((ArrayAdapter) adapter)
                        .getItem(getBinding().medicationSpnParent.getSelectedItemPosition());
                contactedBy = user != null ? user.userId : null;
            } else {
                contactedBy = "";
            }

            Editable dateTimeText = getBinding().medicationEdtDateTimeContacted.getText();
            contactedDateTime = dateTimeText != null ? dateTimeText.toString() : null;
            Editable commentsText = getBinding().medicationEdtComments.getText();
            comments = commentsText != null ? commentsText.toString() : null;
        }

        // Guards the child lookup. A position of -1, meaning nothing is selected, or one past the
        // list's end returns without submitting.
        int selectedPosition = getBinding().medicationSpnChildren.getSelectedItemPosition();
        if (selectedPosition < 0 || selectedPosition >= Objects.requireNonNull(childList).size()) {
            return;
        }
        UserModel selectedChild = childList.get(selectedPosition);

        Bitmap signature;
        // Only parents and public-mode users send a signature bitmap. Staff send null because
        // their signature section is hidden.
        if (!fromPublicMode && !isParent) {
            signature = null;
        } else {
            signature = getBinding().medicationSvParent.getSignaturePad().getSignatureBitmap();
        }

        MedicationFormViewModel model = getViewModel();
        ArrayList services = serviceList;
        // Whether the form is recurring is taken from the recurring field's visibility, not from
        // the checkbox state.
        boolean hasRecurring = getBinding().medicationEdtRecurring.getVisibility() == View.VISIBLE;
        // The original-packaging flag is true only when the checkbox is both visible and checked.
        boolean hasOriginalPackaging = getBinding().medicationCbxOriginalPackaging.getVisibility() == View.VISIBLE
                && getBinding().medicationCbxOriginalPackaging.isChecked();
        // Per-user values go into the request unchanged. userName is read from the ub1.i instance,
        // while the rest come from static calls on oi_2.
        oi_2 session = ub1.i;
        String dpId = oi_2.J();
        String dpLastName = oi_2.Y();
        String uploadPath = oi_2.W();
        String userName = session.Q();
        String recipients = oi_2.K();
        String centreAlias = oi_2.H();
        String userRole = oi_2.Z();

        ChildRequestFactory repository = model.repository;
        // Every value gathered above goes into one request together with the view model's
        // repository. Argument order must match the constructor's parameter order, as many of them
        // share the same type.
        AdministerMedicationLambda request = new AdministerMedicationLambda(signature, repository, centreAlias,
                services, selectedChild, dpId, dpLastName, uploadPath, recipients, userName, userRole, authorizedBy,
                contactedBy, contactedDateTime, comments, doses, hasRecurring, fromPublicMode, hasOriginalPackaging,
                isParent, notes, lastAdministered, recurring, expiryDate, reason, null);
        // flowOn moves the dispatcher's upstream work onto the IO dispatcher, and onEach handles
        // each emission with SubmitCoroutine. Launching in the view model's scope keeps the work
        // going across activity recreation and cancels it when the model is cleared.
        FlowKt.launchIn(
                FlowKt.onEach(FlowKt.flowOn(new ActionDispatcher(request), IoDispatcher.IO), (kotlin.jvm.functions.Function2) new SubmitCoroutine(model, null)),
                ViewModelKt.getViewModelScope(model));
    }

    @Override
    public final void readIntentData(Bundle bundle) {
        Intent intent = getIntent();
        ArrayList<UserModel> list;
        // The typed extra lookup is only used on Android 14 and later
        if (Build.VERSION.SDK_INT >= 33
                && BuildCompat.isAtLeastPreReleaseCodename("UpsideDownCake", Build.VERSION.CODENAME)) {
            list = IntentCompat.getParcelableArrayListExtra(intent, "intent_injury_child", UserModel.class);
        } else {
            list = intent.getParcelableArrayListExtra("intent_injury_child");
        }
        // Stored before the empty check, so childList may hold a null or empty list while the
        // activity finishes.
        childList = list;

        // A missing or empty list finishes the activity, and DialogHelper is then left
        // uninitialized.
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        DialogHelper.init(this);
    }

    public MedicationFormActivity() {
        // The view model factory and store are passed as deferred callbacks, so nothing is created
        // until getViewModel first runs.
        Function0<ViewModelProvider.Factory> factoryProducer = this::getDefaultViewModelProviderFactory;
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MedicationFormViewModel.class),
                this::getViewModelStore, factoryProducer, new ExtrasProducer(this, 28));
        // The launcher's results go to ResultCallback with this activity. Registering at
        // construction meets the rule that registration must happen before the activity starts.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        mediaPickerLauncher = registerForActivityResult(contract, new ResultCallback(18, this));
    }
}
