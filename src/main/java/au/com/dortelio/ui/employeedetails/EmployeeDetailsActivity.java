package au.com.dortelio.ui.employeedetails;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.ui.l_2;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import kotlin.jvm.internal.Reflection;
import coroutines.IoDispatcher;
import databinding.EmployeeDetailsBinding;
import app.binding.ToolbarBinding;
import dialog.DialogHelper;
import model.EmployeeDetailsModel;
import producer.ActivityProducer;
import producer.ExtrasProducer;
import requests.RequestFlow;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import app.employeedetails.EmployeeDetailsFlowCollector;
import staffinfo.EmployeeDetailsObserver;
import app.employeedetails.EmployeeDetailsStatusCollector;
import app.sync.CommunityService;
import sync.FetchStaffInfoCall;
import app.sync.PostDetailRequestFactory;
import app.sync.UpdateStaffCall;
import app.ui.helper.UiHelper;
import util.StringHelper;
import views.ViewFinder;
import app.view.ViewProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen holding the employee details form. initData loads the stored values and showErrorScreen
 * sends edits, both through the view model resolved by viewModelLazy.
 */
public final class EmployeeDetailsActivity extends Hilt_EmployeeDetailsActivity<EmployeeDetailsBinding> {

    /**
     * ViewModelLazy resolves on the first getValue() and then returns that same
     * EmployeeDetailsViewModel for the rest of this activity.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * The cast always holds: createBinding either returns an EmployeeDetailsBinding or throws, so
     * no other binding type reaches here.
     */
    public static final EmployeeDetailsBinding bindingOf(EmployeeDetailsActivity activity) {
        return (EmployeeDetailsBinding) activity.getBinding();
    }

    /**
     * Both observers are bound to this activity's lifecycle. The same observer class handles state
     * and events, told apart only by its second argument.
     */
    @Override
    public final void setupObservers() {

        ViewModelLazy viewModelLazy = this.viewModelLazy;

        d_2.e(((EmployeeDetailsViewModel) viewModelLazy.getValue()).state).observe(this, new EmployeeDetailsObserver(this, 0));

        d_2.e(((EmployeeDetailsViewModel) viewModelLazy.getValue()).events).observe(this, new EmployeeDetailsObserver(this, 1));

    }

    // ============================================================
    // TOOLBAR
    // ============================================================
    @Override
    public final void setupToolbarButtons() {

        // Base setup runs first, so the icons and title set below replace anything it put on these
        // same toolbar views.
        super.setupToolbarButtons();

        ((AppCompatImageButton) this.getToolbarBinding().backButton).setImageResource(DrawableRes.ic_action_back);

        ((AppCompatImageButton) this.getToolbarBinding().sendButton).setImageResource(DrawableRes.ic_action_send);

        ((CustomTextView) this.getToolbarBinding().title).setText(StringRes.my_employee_details);

    }

    // ============================================================
    // VIEW SETUP
    // ============================================================
    @Override
    public final void setupViews() {

        ((EmployeeDetailsBinding) this.getBinding()).dob.setHint(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()));

        ((EmployeeDetailsBinding) this.getBinding()).dob.setOnClickListener(new l_2(15, this));

    }

    /**
     * Every child below is required. The first lookup that returns null ends the chain and falls
     * through to the throw at the bottom.
     */
    @Override
    public final ViewProvider createBinding() {

        // Inflated with no parent and attachToRoot false, so the view stays detached until the
        // caller installs it.
        View inflate = this.getLayoutInflater().inflate(LayoutRes.activity_employee_details, null, false);

        CustomEditText employeeDetailsEdtAddress = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_address, inflate);

        // id always holds the view most recently looked up. When a lookup fails, the exception
        // names exactly that view.
        int id = IdRes.employee_details_edt_address;

        if (employeeDetailsEdtAddress != null) {

            CustomEditText employeeDetailsEdtBankAccount = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_bank_account, inflate);

            id = IdRes.employee_details_edt_bank_account;

            if (employeeDetailsEdtBankAccount != null) {

                CustomEditText employeeDetailsEdtBsb = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_bsb, inflate);

                id = IdRes.employee_details_edt_bsb;

                if (employeeDetailsEdtBsb != null) {

                    CustomEditText employeeDetailsEdtDob = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_dob, inflate);

                    id = IdRes.employee_details_edt_dob;

                    if (employeeDetailsEdtDob != null) {

                        CustomEditText employeeDetailsEdtEmail = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_email, inflate);

                        id = IdRes.employee_details_edt_email;

                        if (employeeDetailsEdtEmail != null) {

                            CustomEditText employeeDetailsEdtEmerContact = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_emer_contact, inflate);

                            id = IdRes.employee_details_edt_emer_contact;

                            if (employeeDetailsEdtEmerContact != null) {

                                CustomEditText employeeDetailsEdtEmerNumber = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_emer_number, inflate);

                                id = IdRes.employee_details_edt_emer_number;

                                if (employeeDetailsEdtEmerNumber != null) {

                                    CustomEditText employeeDetailsEdtFirstName = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_first_name, inflate);

                                    id = IdRes.employee_details_edt_first_name;

                                    if (employeeDetailsEdtFirstName != null) {

                                        CustomEditText employeeDetailsEdtNextKin = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_next_kin, inflate);

                                        id = IdRes.employee_details_edt_next_kin;

                                        if (employeeDetailsEdtNextKin != null) {

                                            CustomEditText employeeDetailsEdtPhone = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_phone, inflate);

                                            id = IdRes.employee_details_edt_phone;

                                            if (employeeDetailsEdtPhone != null) {

                                                CustomEditText employeeDetailsEdtPostcode = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_postcode, inflate);

                                                id = IdRes.employee_details_edt_postcode;

                                                if (employeeDetailsEdtPostcode != null) {

                                                    CustomEditText employeeDetailsEdtState = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_state, inflate);

                                                    id = IdRes.employee_details_edt_state;

                                                    if (employeeDetailsEdtState != null) {

                                                        CustomEditText employeeDetailsEdtSuburb = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_suburb, inflate);

                                                        id = IdRes.employee_details_edt_suburb;

                                                        if (employeeDetailsEdtSuburb != null) {

                                                            CustomEditText employeeDetailsEdtSurName = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_sur_name, inflate);

                                                            id = IdRes.employee_details_edt_sur_name;

                                                            if (employeeDetailsEdtSurName != null) {

                                                                CustomEditText employeeDetailsEdtTfn = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_tfn, inflate);

                                                                id = IdRes.employee_details_edt_tfn;

                                                                if (employeeDetailsEdtTfn != null) {

                                                                    CustomEditText employeeDetailsEdtUsi = (CustomEditText) ViewFinder.findChildView(IdRes.employee_details_edt_usi, inflate);

                                                                    id = IdRes.employee_details_edt_usi;

                                                                    if (employeeDetailsEdtUsi != null) {

                                                                        // The banner container and the toolbar must exist
                                                                        // even though neither is passed into the binding.
                                                                        FragmentContainerView fragmentBannerAds = (FragmentContainerView) ViewFinder.findChildView(IdRes.fragment_banner_ads, inflate);

                                                                        id = IdRes.fragment_banner_ads;

                                                                        if (fragmentBannerAds != null) {

                                                                            View layoutToolbar = ViewFinder.findChildView(IdRes.layout_toolbar, inflate);

                                                                            id = IdRes.layout_toolbar;

                                                                            if (layoutToolbar != null) {

                                                                                ToolbarBinding.bind(layoutToolbar);

                                                                                // The layout root must be a RelativeLayout or this
                                                                                // cast fails at runtime. All sixteen fields are
                                                                                // CustomEditText, so swapping two arguments still
                                                                                // compiles. Keep the order matched to
                                                                                // EmployeeDetailsBinding's constructor.
                                                                                return new EmployeeDetailsBinding((RelativeLayout) inflate, employeeDetailsEdtAddress, employeeDetailsEdtBankAccount, employeeDetailsEdtBsb, employeeDetailsEdtDob, employeeDetailsEdtEmail, employeeDetailsEdtEmerContact, employeeDetailsEdtEmerNumber, employeeDetailsEdtFirstName, employeeDetailsEdtNextKin, employeeDetailsEdtPhone, employeeDetailsEdtPostcode, employeeDetailsEdtState, employeeDetailsEdtSuburb, employeeDetailsEdtSurName, employeeDetailsEdtTfn, employeeDetailsEdtUsi);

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

        // Reached only after some lookup returned null. If the dob field is absent, for example,
        // id is employee_details_edt_dob and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    // Sends the details once the required fields are filled
    @Override
    public final void showErrorScreen() {

        // First name, surname, date of birth and email are the only required fields, checked in
        // that order. If any one fails, the method returns without building a request.
        CustomEditText employeeDetailsEdtFirstName = (CustomEditText) ((EmployeeDetailsBinding) this.getBinding()).firstName;

        if (UiHelper.isFieldFilled(employeeDetailsEdtFirstName)) {

            CustomEditText employeeDetailsEdtSurName = (CustomEditText) ((EmployeeDetailsBinding) this.getBinding()).surName;

            if (UiHelper.isFieldFilled(employeeDetailsEdtSurName)) {

                CustomEditText employeeDetailsEdtDob = (CustomEditText) ((EmployeeDetailsBinding) this.getBinding()).dob;

                if (UiHelper.isFieldFilled(employeeDetailsEdtDob)) {

                    CustomEditText employeeDetailsEdtEmail = (CustomEditText) ((EmployeeDetailsBinding) this.getBinding()).email;

                    if (UiHelper.isFieldFilled(employeeDetailsEdtEmail)) {

                        // The argument order differs from the form layout. Address, suburb, state
                        // and postcode sit between dob and email, and tfn, bsb and bankAccount
                        // come before phone and usi. Keep it aligned with EmployeeDetailsModel's
                        // parameters.
                        EmployeeDetailsModel employeeDetailsModel = new EmployeeDetailsModel(StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).firstName), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).surName), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).dob), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).address), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).suburb), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).state), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).postcode), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).email), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).emerContact), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).emerNumber), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).nextKin), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).tfn), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).bsb), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).bankAccount), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).phone), StringHelper.getText(((EmployeeDetailsBinding) this.getBinding()).usi));

                        EmployeeDetailsViewModel viewModel = (EmployeeDetailsViewModel) viewModelLazy.getValue();

                        // These three values are read again on every send rather than stored in
                        // the activity.
                        String token = oi_2.J();
                        String centreId = oi_2.Y();
                        String userName = oi_2.W();

                        CommunityService repository = viewModel.repository;

                        UpdateStaffCall updateStaffCall = new UpdateStaffCall(repository, token, centreId, userName, employeeDetailsModel, null);

                        // The update runs on the IO dispatcher and its results go to
                        // EmployeeDetailsStatusCollector. The final argument ties the launch to
                        // viewModel rather than to this activity.
                        c_2.H(c_2.K(c_2.y(new RequestFlow(updateStaffCall), IoDispatcher.IO), new EmployeeDetailsStatusCollector(viewModel, null)),
                                e_2.U(viewModel));

                    }

                }

            }

        }

    }

    /**
     * Fetches the saved staff info when the screen starts. Results go to
     * EmployeeDetailsFlowCollector, which is separate from the status collector used when saving.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {

        DialogHelper.init(this);

        EmployeeDetailsViewModel viewModel = (EmployeeDetailsViewModel) viewModelLazy.getValue();

        String token = oi_2.J();
        String centreId = oi_2.Y();
        String userName = oi_2.W();

        PostDetailRequestFactory remoteSource = viewModel.remoteSource;

        FetchStaffInfoCall fetchStaffInfoCall = new FetchStaffInfoCall(remoteSource, token, centreId, userName, centreId, null);

        c_2.H(c_2.K(c_2.y(new RequestFlow(fetchStaffInfoCall), IoDispatcher.IO), new EmployeeDetailsFlowCollector(viewModel, null)), e_2.U(viewModel));

    }

    /**
     * ViewModelLazy takes its arguments as class, store producer, factory producer, extras
     * producer. factoryProducer is built first but passed third. Nothing is resolved until
     * getValue().
     */
    public EmployeeDetailsActivity() {
        ActivityProducer factoryProducer = new ActivityProducer(this, 4);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EmployeeDetailsViewModel.class), new ActivityProducer(this, 5), factoryProducer, new ExtrasProducer(this, 2));
    }
}
