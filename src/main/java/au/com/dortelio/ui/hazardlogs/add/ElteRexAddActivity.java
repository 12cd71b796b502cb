/*
 * Runs the screen for adding a hazard log entry. createBinding inflates the layout and checks that
 * each required child view exists. setupViews fills the priority spinner, wires the date, media
 * and staff rows, and creates the loading dialog. setupObservers connects the view model's events
 * and dataFlow to this activity. Two launchers, registered in the constructor, route their results
 * through ElteRexAddResultCallback. showErrorScreen reads the form and, if issue and date are
 * filled, hands an IssueReportTask built from the fields, mediaList, priorities and user values to
 * the view model's scope.
 */
package au.com.dortelio.ui.hazardlogs.add;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import res.AppArrays;
import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.ui.helper.UiHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import androidx.core.content.ContextCompat;

import dialog.DialogHelper;
import androidx.core.graphics.drawable.DrawableCompat;

import app.binding.ToolbarBinding;
import binding.HazardLogAddBinding;

import app.view.ViewProvider;

import app.dispatch.ActionDispatcher;

import app.sync.ChildRequestFactory;
import app.sync.IssueReportTask;

import events.ActivityEventHandler;

import elterex.ElteRexClickListener;
import app.ui.elterex.ElteRexAddResultCallback;
import elterex.SubmitReportSuspend;

import views.ViewFinder;

import loading.LoadingDialogFragment;

import producers.ActivityProducer;
import producers.ActivityExtrasProducer;

import app.ui.adapter.TaggedObserver;

import observers.FunctionObserver;

import kotlin.jvm.internal.Reflection;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The HazardLogAddBinding type argument matches the object createBinding returns, and the methods
 * below cast getBinding() to that type before reading its fields.
 */
public final class ElteRexAddActivity extends Hilt_ElteRexAddActivity<HazardLogAddBinding> {

    // The compose stability marker that the result callbacks read.
    public static final int $stable = 0;

    /**
     * Created on the first getValue() call and reused afterwards, so every method below works on
     * the same ElteRexAddViewModel instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ElteRexAddViewModel.class), new ActivityProducer(this, 23), new ActivityProducer(this, 22), new ActivityExtrasProducer(this, 11));
    /**
     * Assigned only in setupViews, so if hideLoading runs before setupViews it takes its null
     * branch and dismisses nothing.
     */
    public LoadingDialogFragment loadingView;

    /**
     * Launcher for the media row; its callback is built with variant 0.
     */
    public final ActivityResultLauncher mediaLauncher;
    /**
     * Starts empty, and showErrorScreen passes this same list object to IssueReportTask, so
     * whatever it holds at submission goes into the report.
     */
    public ArrayList mediaList;

    /**
     * Launcher for the staff row; its callback is built with variant 1.
     */
    public final ActivityResultLauncher staffLauncher;
    /**
     * Nothing in this class assigns it, so showErrorScreen passes null unless another caller sets
     * this public field first.
     */
    public List priorities;

    /**
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED, which is why both launchers are created here as final fields rather than in
     * setupViews; the shared callback class tells the two apart by its second argument.
     */
    public ElteRexAddActivity() {
        mediaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ElteRexAddResultCallback(this, 0));
        mediaList = new ArrayList();
        staffLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ElteRexAddResultCallback(this, 1));
    }

    /**
     * Both observers take this activity as lifecycle owner, so they stop receiving values once it
     * is destroyed. Values from events go to a TaggedObserver, and values from dataFlow go through
     * a FunctionObserver into an ActivityEventHandler built with code 24.
     */
    @Override
    public final void setupObservers() {
        // Both getValue() calls below return the one view model instance the lazy holds.
        ViewModelLazy viewModel = this.viewModel;
        d_2.e(((ElteRexAddViewModel) viewModel.getValue()).events).observe(this, new TaggedObserver(this));
        LiveData dataLiveData = d_2.e(((ElteRexAddViewModel) viewModel.getValue()).dataFlow);
        ActivityEventHandler eventHandler = new ActivityEventHandler(24, this);
        dataLiveData.observe(this, new FunctionObserver(9, eventHandler));
    }

    /**
     * The base setup runs first, and the title and the send and back icons are applied after it.
     */
    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().toolbarTitle).setText(StringRes.hazard_maintain);
        ((AppCompatImageButton) getToolbarBinding().toolbarRightButton).setImageResource(DrawableRes.ic_action_send);
        ((AppCompatImageButton) getToolbarBinding().toolbarLeftButton).setImageResource(DrawableRes.ic_action_back);
    }

    /**
     * Click listener variants 0, 1 and 2 serve the date field, the media row and the staff row,
     * and the date field's hint shows today's date in yyyy-MM-dd form.
     */
    @Override
    public final void setupViews() {
        // Created here so that hideLoading has a dialog to dismiss.
        loadingView = new LoadingDialogFragment();

        Spinner spinner = ((HazardLogAddBinding) getBinding()).elteRexAddSpnPriority;
        ub1.n("elteRexAddSpnPriority", spinner);
        // Entries come from the hazard_priority array in order; showErrorScreen turns the selected
        // position into a one-based priority.
        spinner.setAdapter(new ArrayAdapter(this, LayoutRes.item_spn_belvelix, getResources().getStringArray(AppArrays.hazard_priority)));
        Drawable backgroundFor = spinner.getBackground();
        ub1.n("getBackground(...)", backgroundFor);
        // Tints the spinner's background drawable with colorPrimary.
        DrawableCompat.setTint(backgroundFor, ContextCompat.getColor(this, AppColors.colorPrimary));

        ((HazardLogAddBinding) getBinding()).elteRexAddEdtDate.setOnClickListener(new ElteRexClickListener(this, 0));
        ((HazardLogAddBinding) getBinding()).elteRexAddRlMedia.setOnClickListener(new ElteRexClickListener(this, 1));
        ((HazardLogAddBinding) getBinding()).elteRexAddRlStaff.setOnClickListener(new ElteRexClickListener(this, 2));

        ((HazardLogAddBinding) getBinding()).elteRexAddEdtDate.setHint(DateFormat.format("yyyy-MM-dd", new Date()).toString());
    }

    /**
     * The bundle is not read; the only work is initialising DialogHelper with this activity.
     */
    @Override
    public final void onInitData(Bundle bundle) {
        DialogHelper.init(this);
    }

    /**
     * Inflates the layout without a parent, then looks up each required child in a fixed order and
     * returns only after every lookup succeeds. Before each lookup, i is set to that view's id, so
     * a failure message names the first view that is missing.
     */
    @Override
    public final ViewProvider createBinding() {
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_hazard_log_add, null, false);
        int i = IdRes.fragment_banner_ads;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(i, inflate);
        // If this first lookup fails, control skips the whole chain and reaches the last throw;
        // any later failure falls through to the throw just after the chain.
        if (fragmentContainerView != null) {
            i = IdRes.hazard_log_add_edt_comment;
            CustomEditText customEditText = (CustomEditText) ViewFinder.findChildViewById(i, inflate);
            if (customEditText != null) {
                i = IdRes.hazard_log_add_edt_date;
                CustomEditText customEditText2 = (CustomEditText) ViewFinder.findChildViewById(i, inflate);
                if (customEditText2 != null) {
                    i = IdRes.hazard_log_add_edt_issue;
                    CustomEditText customEditText3 = (CustomEditText) ViewFinder.findChildViewById(i, inflate);
                    if (customEditText3 != null) {
                        i = IdRes.hazard_log_add_edt_location;
                        CustomEditText customEditText4 = (CustomEditText) ViewFinder.findChildViewById(i, inflate);
                        if (customEditText4 != null) {
                            i = IdRes.hazard_log_add_edt_solution;
                            CustomEditText customEditText5 = (CustomEditText) ViewFinder.findChildViewById(i, inflate);
                            if (customEditText5 != null) {
                                i = IdRes.hazard_log_add_imv_picture;
                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                if (imageView != null) {
                                    i = IdRes.hazard_log_add_imv_staff;
                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                    if (imageView2 != null) {
                                        i = IdRes.hazard_log_add_lb_comment;
                                        CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(i, inflate);
                                        if (customTextView != null) {
                                            i = IdRes.hazard_log_add_lb_due_date;
                                            CustomTextView customTextView2 = (CustomTextView) ViewFinder.findChildViewById(i, inflate);
                                            if (customTextView2 != null) {
                                                i = IdRes.hazard_log_add_lb_issue;
                                                CustomTextView customTextView3 = (CustomTextView) ViewFinder.findChildViewById(i, inflate);
                                                if (customTextView3 != null) {
                                                    i = IdRes.hazard_log_add_lb_location;
                                                    CustomTextView customTextView4 = (CustomTextView) ViewFinder.findChildViewById(i, inflate);
                                                    if (customTextView4 != null) {
                                                        i = IdRes.hazard_log_add_lb_priority;
                                                        CustomTextView customTextView5 = (CustomTextView) ViewFinder.findChildViewById(i, inflate);
                                                        if (customTextView5 != null) {
                                                            i = IdRes.hazard_log_add_lb_solution;
                                                            CustomTextView customTextView6 = (CustomTextView) ViewFinder.findChildViewById(i, inflate);
                                                            if (customTextView6 != null) {
                                                                i = IdRes.hazard_log_add_lb_title;
                                                                CustomTextView customTextView7 = (CustomTextView) ViewFinder.findChildViewById(i, inflate);
                                                                if (customTextView7 != null) {
                                                                    i = IdRes.hazard_log_add_rl_media;
                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                                                                    if (relativeLayout != null) {
                                                                        i = IdRes.hazard_log_add_rl_staff;
                                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                                                                        if (relativeLayout2 != null) {
                                                                            i = IdRes.hazard_log_add_spn_priority;
                                                                            Spinner spinner = (Spinner) ViewFinder.findChildViewById(i, inflate);
                                                                            if (spinner != null) {
                                                                                i = IdRes.hazard_log_add_tv_media;
                                                                                CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(i, inflate);
                                                                                if (customClickTextView != null) {
                                                                                    i = IdRes.hazard_log_add_tv_staff;
                                                                                    CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewFinder.findChildViewById(i, inflate);
                                                                                    if (customClickTextView2 != null) {
                                                                                        i = IdRes.layout_toolbar;
                                                                                        View toolbarView = ViewFinder.findChildViewById(i, inflate);
                                                                                        if (toolbarView != null) {
                                                                                            ToolbarBinding.bind(toolbarView);
                                                                                            // The root is cast to LinearLayout, so the layout's
                                                                                            // root must be one. The binding is built from the
                                                                                            // five edit texts, both rows, the spinner and both
                                                                                            // clickable text views, in the order that
                                                                                            // HazardLogAddBinding's constructor expects.
                                                                                            return new HazardLogAddBinding((LinearLayout) inflate, customEditText, customEditText2, customEditText3, customEditText4, customEditText5, relativeLayout, relativeLayout2, spinner, customClickTextView, customClickTextView2);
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
            // i still holds the id of the lookup that returned null. For example, if the spinner
            // lookup fails, the message ends with the full resource name of
            // hazard_log_add_spn_priority, since getResourceName returns the package, type and
            // entry.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancelled result.
     */
    @Override
    public final void hideKeyboardAndFinish() {
        setResult(0);
        finish();
    }

    /**
     * Submits only when both the issue field and the date field are filled; if either is empty,
     * the method returns without side effects. Comment, solution and location are sent as they
     * stand, even when empty.
     */
    @Override
    public final void showErrorScreen() {
        CustomEditText customEditText = ((HazardLogAddBinding) getBinding()).elteRexAddEdtIssue;
        ub1.n("elteRexAddEdtIssue", customEditText);
        if (UiHelper.isFieldFilled(customEditText)) {
            CustomEditText customEditText2 = ((HazardLogAddBinding) getBinding()).elteRexAddEdtDate;
            ub1.n("elteRexAddEdtDate", customEditText2);
            if (UiHelper.isFieldFilled(customEditText2)) {
                ElteRexAddViewModel elteRexAddViewModel = (ElteRexAddViewModel) viewModel.getValue();
                // Spinner positions start at 0 and priorities at 1, so the third entry (position
                // 2) sends 3. If no item is selected, Spinner reports -1 and 0 is sent.
                int selectedItemPosition = ((HazardLogAddBinding) getBinding()).elteRexAddSpnPriority.getSelectedItemPosition() + 1;
                // String.valueOf turns a null Editable into the text "null", not an empty string.
                String issue = String.valueOf(((HazardLogAddBinding) getBinding()).elteRexAddEdtIssue.getText());
                String comment = String.valueOf(((HazardLogAddBinding) getBinding()).elteRexAddEdtComment.getText());
                String solution = String.valueOf(((HazardLogAddBinding) getBinding()).elteRexAddEdtSolution.getText());
                String date = String.valueOf(((HazardLogAddBinding) getBinding()).elteRexAddEdtDate.getText());
                String location = String.valueOf(((HazardLogAddBinding) getBinding()).elteRexAddEdtLocation.getText());
                // The list is passed by reference, not copied.
                ArrayList arrayList = mediaList;
                List list = priorities;
                String userId = oi_2.J();
                String centreId = oi_2.Y();
                String staffId = oi_2.W();
                String accessToken = oi_2.K();
                String userName = ub1.i.Q();
                String centreAlias = oi_2.H();
                ChildRequestFactory requestFactory = elteRexAddViewModel.user;
                ub1.o("userName", userName);
                ub1.o("centreAlias", centreAlias);
                // The arguments are positional and carry many adjacent Strings, so the order must
                // match IssueReportTask's constructor exactly: media list, request factory,
                // centreAlias, userId, centreId, staffId, accessToken, userName, priority, issue,
                // comment, solution, date, location, priorities.
                IssueReportTask issueReportTask = new IssueReportTask(arrayList, requestFactory, centreAlias, userId, centreId, staffId, accessToken, userName, selectedItemPosition, issue, comment, solution, date, location, list, null);
                // The report task and SubmitReportSuspend are both given the same
                // ElteRexAddViewModel that supplied the request factory.
                c_2.H(c_2.K(new ActionDispatcher(issueReportTask), new SubmitReportSuspend(elteRexAddViewModel, null)), e_2.U(elteRexAddViewModel));
            }
        }
    }

    /**
     * Any Exception raised while dismissing is caught and ignored, including the throw in the null
     * branch, so callers never see a failed dismissal.
     */
    public static final void hideLoading(ElteRexAddActivity elteRexAddActivity) {
        // Called outside the try block, so a null activity throws NullPointerException here
        // instead of being swallowed below.
        elteRexAddActivity.getClass();
        try {
            LoadingDialogFragment loadingDialogFragment = elteRexAddActivity.loadingView;
            if (loadingDialogFragment == null) {
                ub1.c0("loadingView");
                throw null;
            }
            loadingDialogFragment.dismiss();
        } catch (Exception unused) {
        }
    }

    /**
     * Delegates to hideLoading with no extra work.
     */
    public static final void hideLoadingView(ElteRexAddActivity elteRexAddActivity) {
        hideLoading(elteRexAddActivity);
    }
}
