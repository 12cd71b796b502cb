/*
 * A form for adding a staff document: a title, a description, a type picked from four radio
 * buttons, and media picked through a launched activity. setupViews creates the loading dialog,
 * prefixes each radio label, and wires the media row's click handler. showErrorScreen does the
 * validation and submission. It checks both text fields and the type, then builds an
 * AddDocumentJob from the media list, the repository, a centre alias, four settings values, the
 * title, the description and the type. It runs that job through IoDispatcher and a
 * StaffAddDocumentCollector built around the view model. The view model's events and progressState
 * flows are observed with this activity as lifecycle owner.
 */
package au.com.dortelio.ui.documents.staffadd;

import injection.CreationExtrasProvider;
import producers.ActivityProducer;
import app.dispatch.ActionDispatcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.ui.l_2;

import observers.FunctionObserver;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

import callbacks.ActivityCallback;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import androidx.activity.result.contract.ActivityResultContracts;

import coroutines.IoDispatcher;

import databinding.StaffAddDocumentBinding;
import app.binding.ToolbarBinding;

import app.ui.helper.UiHelper;

import java.util.ArrayList;

import loading.LoadingDialogFragment;

import app.ui.adapter.TaggedObserver;

import kotlin.jvm.internal.Reflection;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import callbacks.ResultCallback;

import app.staffadd.StaffAddDocumentCollector;

import app.sync.AddDocumentJob;

import views.ViewFinder;

public final class StaffAddDocumentActivity extends Hilt_StaffAddDocumentActivity<StaffAddDocumentBinding> {

    public static final int DEFAULT_STAFF_EXTRA                               = 0;
    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, which
     * AndroidX requires; ResultCallback receives each result.
     */
    public final  ActivityResultLauncher mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(8, this));
    /**
     * Passed as this same list object into AddDocumentJob when the form is submitted.
     */
    public              ArrayList medias             = new ArrayList();
    /**
     * Created in setupViews; dismissLoading depends on it being set.
     */
    public              LoadingDialogFragment loadingView;
    /**
     * Resolved on the first getValue call from the two producers and the creation extras, then
     * reused.
     */
    public final        ViewModelLazy      viewModel      = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(StaffAddDocumentViewModel.class),
            new ActivityProducer(this, 1),
            new ActivityProducer(this, 0),
            new CreationExtrasProvider(this, 0));

    @Override
    public void setupObservers() {
        d_2.e(((StaffAddDocumentViewModel) this.viewModel.getValue()).events)
                .observe(this, new TaggedObserver(this));
        // Each progressState value is handed to an ActivityCallback through a FunctionObserver,
        // tied to this activity's lifecycle.
        d_2.e(((StaffAddDocumentViewModel) this.viewModel.getValue()).progressState).observe(this,
                new FunctionObserver(7, new ActivityCallback(22, this)));
    }

    /**
     * Dismisses the loading dialog. A null loadingView, for example before setupViews has run, or
     * a failing dismiss ends in an exception that is caught and dropped, so a call never
     * propagates an error.
     */
    public static void dismissLoading(StaffAddDocumentActivity staffAddDocumentActivity) {
        try {
            DialogFragment fragment = staffAddDocumentActivity.loadingView;
            if (fragment == null) {
                ub1.c0("loadingView");
                throw null;
            }
            fragment.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Only delegates to dismissLoading.
     */
    public static void hideLoadingView(StaffAddDocumentActivity staffAddDocumentActivity) {
        dismissLoading(staffAddDocumentActivity);
    }

    @Override
    public void setupToolbarButtons() {
        // The superclass runs first; the icons and the fixed add_document title below then
        // override it for this screen.
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().leftButton)
                .setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().rightButton)
                .setImageResource(DrawableRes.ic_action_send);
        ((CustomTextView) getToolbarBinding().titleView)
                .setText(StringRes.add_document);
    }

    @Override
    public void setupViews() {
        // A new dialog instance each time setupViews runs; the previous reference is replaced.
        this.loadingView = new LoadingDialogFragment();
        StaffAddDocumentBinding staffAddDocumentBinding =
                (StaffAddDocumentBinding) getBinding();
        // Prefixes each of the four radio labels with "- ", so a label X shows as "- X". Each call
        // adds the prefix again, so running setupViews twice would give "- - X".
        String string = "- " + ((StaffAddDocumentBinding) getBinding()).rbnTrainingCoursesPrograms.getText();
        staffAddDocumentBinding.rbnTrainingCoursesPrograms.setText(string);
        StaffAddDocumentBinding staffAddDocumentBinding2 =
                (StaffAddDocumentBinding) getBinding();
        String string2 = "- " + ((StaffAddDocumentBinding) getBinding()).rbnQualifications.getText();
        staffAddDocumentBinding2.rbnQualifications.setText(string2);
        StaffAddDocumentBinding staffAddDocumentBinding3 =
                (StaffAddDocumentBinding) getBinding();
        String string3 = "- " + ((StaffAddDocumentBinding) getBinding()).rbnEmployment.getText();
        staffAddDocumentBinding3.rbnEmployment.setText(string3);
        StaffAddDocumentBinding staffAddDocumentBinding4 =
                (StaffAddDocumentBinding) getBinding();
        String string4 = "- " + ((StaffAddDocumentBinding) getBinding()).rbnFilterOther.getText();
        staffAddDocumentBinding4.rbnFilterOther.setText(string4);
        ((StaffAddDocumentBinding) getBinding()).staffAddDocumentRlMedia.setOnClickListener(new l_2(13, this));
    }

    /**
     * Inflates the form and looks up thirteen children in a fixed order. The banner container,
     * toolbar, media image and bottom layout are only checked for presence. The root and the other
     * nine views go into the binding. n always holds the id of the lookup in progress, so the
     * exception below names the first view missing.
     */
    @Override
    public ViewProvider createBinding() {
        View view = this.getLayoutInflater()
                .inflate(LayoutRes.activity_staff_add_document, null, false);
        int n = IdRes.fragment_banner_ads;
        if (((FragmentContainerView) ViewFinder.findChildViewById(n, view))
                != null) {
            n = IdRes.layout_toolbar;
            View view2 = ViewFinder.findChildViewById(n, view);
            if (view2 != null) {
                ToolbarBinding.bind(view2);
                n = IdRes.rbn_employment;
                RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(n, view);
                if (radioButton != null) {
                    n = IdRes.rbn_filter_other;
                    RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(n, view);
                    if (radioButton2 != null) {
                        n = IdRes.rbn_qualifications;
                        RadioButton radioButton3 = (RadioButton) ViewFinder.findChildViewById(n, view);
                        if (radioButton3 != null) {
                            n = IdRes.rbn_training_courses_programs;
                            RadioButton radioButton4 = (RadioButton) ViewFinder.findChildViewById(n, view);
                            if (radioButton4 != null) {
                                n = IdRes.rgp_type;
                                RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(n, view);
                                if (radioGroup != null) {
                                    n = IdRes.staff_add_document_imv_media;
                                    if (((ImageView) ViewFinder.findChildViewById(n, view))
                                            != null) {
                                        n = IdRes.staff_add_document_item_edt_des;
                                        CustomEditText customEditText =
                                                (CustomEditText) ViewFinder.findChildViewById(n, view);
                                        if (customEditText != null) {
                                            n = IdRes.staff_add_document_item_edt_title;
                                            CustomEditText customEditText2 =
                                                    (CustomEditText) ViewFinder.findChildViewById(n, view);
                                            if (customEditText2 != null) {
                                                n = IdRes.staff_add_document_ll_bottom;
                                                if (((LinearLayout) ViewFinder.findChildViewById(n, view))
                                                        != null) {
                                                    n = IdRes.staff_add_document_rl_media;
                                                    RelativeLayout relativeLayout =
                                                            (RelativeLayout) ViewFinder.findChildViewById(n,
                                                                    view);
                                                    if (relativeLayout != null) {
                                                        n = IdRes.staff_add_document_tv_media;
                                                        CustomClickTextView customClickTextView =
                                                                (CustomClickTextView) ViewFinder.findChildViewById(
                                                                        n,
                                                                        view);
                                                        if (customClickTextView != null) {
                                                            return new StaffAddDocumentBinding((ConstraintLayout) view, radioButton, radioButton2, radioButton3, radioButton4, radioGroup, customEditText, customEditText2, relativeLayout, customClickTextView);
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
        // n is the id whose lookup just returned null, because every successful lookup moves on to
        // the next id before the check.
        String string = view.getResources()
                .getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public void showErrorScreen() {
        // The title and then the description must pass UiHelper.isFieldFilled; otherwise the
        // method returns without submitting and shows no message of its own.
        CustomEditText customEditText =
                ((StaffAddDocumentBinding) getBinding()).staffAddDocumentItemEdtTitle;
        ub1.n("staffAddDocumentItemEdtTitle", customEditText);
        if (!UiHelper.isFieldFilled(customEditText)) {
            return;
        }
        CustomEditText customEditText2 =
                ((StaffAddDocumentBinding) getBinding()).staffAddDocumentItemEdtDes;
        ub1.n("staffAddDocumentItemEdtDes", customEditText2);
        if (!UiHelper.isFieldFilled(customEditText2)) {
            return;
        }
        // getCheckedRadioButtonId returns -1 when no button is checked, so the <= 0 test catches
        // an empty choice and shows please_select_type.
        if (((StaffAddDocumentBinding) getBinding()).rgpType.getCheckedRadioButtonId() <= 0) {
            showErrorRes(StringRes.please_select_type);
            return;
        }
        final String title =
                String.valueOf(((StaffAddDocumentBinding) getBinding()).staffAddDocumentItemEdtTitle.getText());
        final String description =
                String.valueOf(((StaffAddDocumentBinding) getBinding()).staffAddDocumentItemEdtDes.getText());
        int checkedRadioButtonId =
                ((StaffAddDocumentBinding) getBinding()).rgpType.getCheckedRadioButtonId();
        // The checked id maps to the localised string of its option; an id matching none of the
        // four leaves the type as "".
        String type = "";
        if (checkedRadioButtonId == IdRes.rbn_training_courses_programs) {
            type = this.getString(StringRes.training_courses_programs);
        } else if (checkedRadioButtonId == IdRes.rbn_qualifications) {
            type = this.getString(StringRes.qualifications);
        } else if (checkedRadioButtonId == IdRes.rbn_employment) {
            type = this.getString(StringRes.employment);
        } else if (checkedRadioButtonId == IdRes.rbn_filter_other) {
            type = this.getString(StringRes.filter_other);
        }
        ub1.l(type);
        StaffAddDocumentViewModel viewModel =
                (StaffAddDocumentViewModel) this.viewModel.getValue();
        ArrayList medias = this.medias;
        ub1.o("medias", medias);
        // These values are read again on every submit rather than held by the activity.
        String firstSetting = oi_2.J();
        String secondSetting = oi_2.K();
        String thirdSetting = oi_2.Y();
        String fourthSetting = oi_2.W();
        String centreAlias = oi_2.H();
        // getClass throws NullPointerException on a null repository, so a missing repository stops
        // the submit before the job is built.
        viewModel.repository.getClass();
        ub1.o("centreAlias", centreAlias);
        // The job is wrapped in an ActionDispatcher and passed with IoDispatcher.dispatcher
        // through c_2.y, then with a StaffAddDocumentCollector for this view model through c_2.K.
        // c_2.H receives that chain together with e_2.U's value for the view model.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(new AddDocumentJob(medias, viewModel.repository, centreAlias, firstSetting, secondSetting, thirdSetting, fourthSetting, title, description, type, null)), IoDispatcher.dispatcher),
                        new StaffAddDocumentCollector(viewModel, null)),
                com.bumptech.glide.e_2.U(viewModel));
    }
}
