/*
 * Fragment where a parent signs children in or out. initViews takes the user from the navigation
 * arguments. initOthers wires the two lists, click listeners and the signature hint, then starts
 * loading the children through ParentSignChildViewModel. initObservers ties five
 * ParentSignChildObserver instances to the view model's flows. onItemAction either switches the
 * form between sign-in and sign-out layouts (no item) or, for a tapped report, signs the child at
 * once or first fetches earlier reports, depending on a stored preference. user, binding and
 * childAdapter must be set before the methods that read them.
 */
package au.com.dortelio.ui.parentsignchildrenin;

import androidx.navigation.fragment.NavHostFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.q2_2;
import androidx.core.widget.NestedScrollView;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import config.ApiConfig;

import producers.ExtrasProducer;
import producers.StoreProducer;
import producers.ViewModelExtrasLambda;
import app.attendance2.AttendanceModeAdapter;
import app.attendance.upcoming.SignConfirmClickListener;
import app.binding.CentreInOutDialogBinding;
import app.attendance2.ParentSignBaseFragment;
import app.attendance2.ParentSignChildChildrenLoadLambda;
import app.attendance2.ParentSignChildClickListener;
import app.attendance2.ParentSignChildFragmentArgs;
import app.attendance2.ParentSignChildObserver;
import app.attendance2.ParentSignChildSignInLoadLambda;
import app.attendance2.ParentSignChildSignOutLoadLambda;
import app.binding.FragmentParentSignChildBinding;
import app.binding.ToolbarBinding;
import app.convert.AppPreferences;
import app.dispatch.ActionDispatcher;
import app.listeners.ItemActionListener;
import app.shimmer.wrap.JsonBuilderUtil;
import app.sync.FetchReportsLambda;
import app.sync.RemoteRequests;
import app.sync.ReportCollector;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import views.ViewFinder;

import checklisteners.CheckedChangeListener;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import coroutines.IoDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import resources.AppColors;
import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import text.StringHelper;


public final class ParentSignChildFragment extends ParentSignBaseFragment<FragmentParentSignChildBinding> implements ItemActionListener {
    /**
     * In this class it is the index of the first selected report, read in onItemAction.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * Adapter for rvChild, built in initOthers with this fragment as its listener. Its selected
     * list drives both the sign-in/sign-out switch and the signature rule. Readers that find it
     * null end in throw null, a NullPointerException, so initOthers must run first.
     */
    public AttendanceModeAdapter childAdapter;

    /**
     * Set from the navigation arguments in initViews. initOthers, signChild and openMedicationForm
     * each check it and throw when it is null, so initViews has to run before any of them.
     */
    public UserModel user;

    /**
     * Raised by signChild before it sends a request. While it is true, later signChild calls only
     * hide loading and re-enable the button.
     */
    public boolean isSubmitting;

    /**
     * Parses ParentSignChildFragmentArgs from requireArguments() on first access. The fragment
     * must therefore be created with arguments, or that access throws IllegalStateException.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ParentSignChildFragmentArgs.class), () -> requireArguments());

    /**
     * Created in the constructor; getViewModel casts its value to ParentSignChildViewModel.
     */
    public final ViewModelLazy viewModelLazy;

    public ParentSignChildFragment() {
        super();

        // The owner producer returns this fragment, and all three producers below receive the same
        // lazy owner built from it.
        Function0 ownerProducer = () -> this;
        Lazy lazyOwner = JsonBuilderUtil.lazyOf(ownerProducer, 19);

        StoreProducer storeProducer = new StoreProducer(lazyOwner, 18);
        ExtrasProducer extrasProducer = new ExtrasProducer(lazyOwner, 18);
        ViewModelExtrasLambda factoryProducer = new ViewModelExtrasLambda(this, lazyOwner, 18);

        // ViewModelLazy resolves the ViewModel only on the first getValue and caches it. The
        // producers therefore run when getViewModel is first called, not during construction.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ParentSignChildViewModel.class), storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onItemAction(int id, View view, Object data) {
        ub1.o("view", view);

        if (data == null) {
            // No item: switch the form between sign-in and sign-out for the selected child.
            AttendanceModeAdapter adapter = childAdapter;
            if (adapter == null) {
                ub1.c0("childAdapter");
                throw null;
            }

            // With nothing selected, the tap leaves the form unchanged.
            if (!adapter.selected.isEmpty()) {
                AttendanceModeAdapter adapter1 = childAdapter;
                if (adapter1 == null) {
                    ub1.c0("childAdapter");
                    throw null;
                }

                // Only the first selected report decides the mode, even when several children are
                // selected.
                Object report = adapter1.selected.get(INITIAL_STATE);
                ub1.n("get(...)", report);

                // When hasNoteText returns true for that report, btnSignIn becomes selected and
                // the sign-out form is shown. The pickup time, person name, sunscreen and
                // medication views are hidden, the signature is hidden, and the button reads
                // sign_out. When it returns false, those views come back and the button reads
                // sign_in.
                boolean isSignOut = AttendanceModeAdapter.hasNoteText((ReportModel) report);

                ViewProvider viewProvider = binding;
                ub1.l(viewProvider);

                FragmentParentSignChildBinding viewBinding = (FragmentParentSignChildBinding) viewProvider;
                viewBinding.btnSignIn.setSelected(isSignOut);

                if (isSignOut) {
                    ViewProvider viewProvider1 = binding;
                    ub1.l(viewProvider1);

                    FragmentParentSignChildBinding viewBinding1 = (FragmentParentSignChildBinding) viewProvider1;
                    viewBinding1.rlPickupTime.setVisibility(View.GONE);

                    ViewProvider viewProvider2 = binding;
                    ub1.l(viewProvider2);

                    FragmentParentSignChildBinding viewBinding2 = (FragmentParentSignChildBinding) viewProvider2;
                    viewBinding2.lbPickupTime.setVisibility(View.GONE);

                    ViewProvider viewProvider3 = binding;
                    ub1.l(viewProvider3);

                    FragmentParentSignChildBinding viewBinding3 = (FragmentParentSignChildBinding) viewProvider3;
                    viewBinding3.edtPersonName.setVisibility(View.GONE);

                    ViewProvider viewProvider4 = binding;
                    ub1.l(viewProvider4);

                    FragmentParentSignChildBinding viewBinding4 = (FragmentParentSignChildBinding) viewProvider4;
                    viewBinding4.lbPersonName.setVisibility(View.GONE);

                    ViewProvider viewProvider5 = binding;
                    ub1.l(viewProvider5);

                    FragmentParentSignChildBinding viewBinding5 = (FragmentParentSignChildBinding) viewProvider5;
                    viewBinding5.llSunscreen.setVisibility(View.GONE);

                    ViewProvider viewProvider6 = binding;
                    ub1.l(viewProvider6);

                    FragmentParentSignChildBinding viewBinding6 = (FragmentParentSignChildBinding) viewProvider6;
                    viewBinding6.llMedication.setVisibility(View.GONE);

                    ViewProvider viewProvider7 = binding;
                    ub1.l(viewProvider7);

                    FragmentParentSignChildBinding viewBinding7 = (FragmentParentSignChildBinding) viewProvider7;
                    viewBinding7.edtMedicationName.setVisibility(View.GONE);

                    // In sign-out mode the signature views are hidden outright, whatever the
                    // medication checkbox holds.
                    setSignatureVisibility(false);

                    ViewProvider viewProvider8 = binding;
                    ub1.l(viewProvider8);

                    FragmentParentSignChildBinding viewBinding8 = (FragmentParentSignChildBinding) viewProvider8;
                    // The label set here is what the item branch below reads back to build its
                    // sign-in flag, so the button text carries the current mode.
                    viewBinding8.btnSignIn.setText(StringRes.sign_out);
                } else {
                    ViewProvider viewProvider1 = binding;
                    ub1.l(viewProvider1);

                    FragmentParentSignChildBinding viewBinding1 = (FragmentParentSignChildBinding) viewProvider1;
                    viewBinding1.rlPickupTime.setVisibility(View.VISIBLE);

                    ViewProvider viewProvider2 = binding;
                    ub1.l(viewProvider2);

                    FragmentParentSignChildBinding viewBinding2 = (FragmentParentSignChildBinding) viewProvider2;
                    viewBinding2.lbPickupTime.setVisibility(View.VISIBLE);

                    ViewProvider viewProvider3 = binding;
                    ub1.l(viewProvider3);

                    FragmentParentSignChildBinding viewBinding3 = (FragmentParentSignChildBinding) viewProvider3;
                    viewBinding3.edtPersonName.setVisibility(View.VISIBLE);

                    ViewProvider viewProvider4 = binding;
                    ub1.l(viewProvider4);

                    FragmentParentSignChildBinding viewBinding4 = (FragmentParentSignChildBinding) viewProvider4;
                    viewBinding4.lbPersonName.setVisibility(View.VISIBLE);

                    ViewProvider viewProvider5 = binding;
                    ub1.l(viewProvider5);

                    FragmentParentSignChildBinding viewBinding5 = (FragmentParentSignChildBinding) viewProvider5;
                    viewBinding5.llSunscreen.setVisibility(View.VISIBLE);

                    ViewProvider viewProvider6 = binding;
                    ub1.l(viewProvider6);

                    FragmentParentSignChildBinding viewBinding6 = (FragmentParentSignChildBinding) viewProvider6;
                    viewBinding6.llMedication.setVisibility(View.VISIBLE);

                    ViewProvider viewProvider7 = binding;
                    ub1.l(viewProvider7);

                    FragmentParentSignChildBinding viewBinding7 = (FragmentParentSignChildBinding) viewProvider7;
                    viewBinding7.btnSignIn.setText(StringRes.sign_in);

                    // In sign-in mode the signature is not forced visible; it follows the
                    // selection-and-checkbox rule in updateSignatureVisibility.
                    updateSignatureVisibility();
                }
            }
            return;
        }

        // Any non-null data is cast to ReportModel, so listeners must pass a report or a
        // ClassCastException follows.
        ReportModel report = (ReportModel) data;

        String childId = report.childId;

        SharedPreferences prefs = AppPreferences.sharedPreferences;
        // With no SharedPreferences loaded the flag counts as false, and the verification path
        // below runs.
        boolean readSkipVerify = prefs != null ? prefs.getBoolean("PREF_CONFIG_DISABLE_ATTENDANCE_VERIFY", false) : false;

        String childName = report.childName;

        // With verification turned off, the child is signed immediately through signChild, which
        // also enforces the single-request guard.
        if (readSkipVerify) {
            this.signChild(childId, childName);
        } else {
            ViewProvider viewProvider1 = binding;
            ub1.l(viewProvider1);

            FragmentParentSignChildBinding viewBinding = (FragmentParentSignChildBinding) viewProvider1;
            String actionSignIn = getString(StringRes.sign_in);

            // The button's current text and the sign_in string go to ub1.b. Its result is the flag
            // passed to FetchReportsLambda, so the label set by the no-item branch decides this
            // value.
            boolean shouldSubmitSignIn = ub1.b(viewBinding.btnSignIn.getText().toString(), actionSignIn);

            ParentSignChildViewModel vm = this.getViewModel();
            RemoteRequests repository = vm.reportRepository;
            ub1.o("childId", childId);
            ub1.o("childName", childName);

            String token = oi_2.J();
            String centreId = oi_2.Y();
            String staffId = oi_2.W();

            // The fetch asks for "previous" reports of this child. It passes the three oi_2
            // values, 0 and 10 as given, the child name and the sign-in flag.
            ActionDispatcher dispatcher = new ActionDispatcher(new FetchReportsLambda(repository, token, "previous", childId, centreId, staffId, 0, 10, childName, shouldSubmitSignIn, null));

            // The dispatcher is combined with IoDispatcher.IO by c_2.y and then given
            // ParentSignChildSignOutLoadLambda bound to the ViewModel, not the fragment. c_2.H
            // receives e_2.U(vm), so the work is tied to the ViewModel rather than to this view.
            c_2.H(c_2.K(c_2.y(dispatcher, IoDispatcher.IO), new ParentSignChildSignOutLoadLambda(vm, null)), e_2.U(vm));
        }
    }

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        ub1.o("inflater", inflater);

        // Inflated without attaching to viewGroup; the caller decides where the root goes.
        View view = inflater.inflate(LayoutRes.fragment_parent_sign_child, viewGroup, false);

        // id always holds the view currently being looked up. When a lookup returns null, the
        // nested ifs fall through to the throw with that id. For example, a missing rv_child
        // leaves id equal to IdRes.rv_child, and its resource name ends the message.
        int id = IdRes.btn_sign_in;
        CustomClickTextView btnSignIn = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
        if (btnSignIn != null) {
            id = IdRes.cb_medication;
            CustomCheckbox cbMedication = (CustomCheckbox) ViewFinder.findChildViewById(id, view);
            if (cbMedication != null) {
                id = IdRes.cb_sunscreen;
                CustomCheckbox cbSunscreen = (CustomCheckbox) ViewFinder.findChildViewById(id, view);
                if (cbSunscreen != null) {
                    id = IdRes.edt_comment;
                    CustomEditText edtComment = (CustomEditText) ViewFinder.findChildViewById(id, view);
                    if (edtComment != null) {
                        id = IdRes.edt_estimate_pickup;
                        CustomEditText edtEstimatePickup = (CustomEditText) ViewFinder.findChildViewById(id, view);
                        if (edtEstimatePickup != null) {
                            id = IdRes.edt_medication_name;
                            CustomEditText edtMedicationName = (CustomEditText) ViewFinder.findChildViewById(id, view);
                            if (edtMedicationName != null) {
                                id = IdRes.edt_person_name;
                                CustomEditText edtPersonName = (CustomEditText) ViewFinder.findChildViewById(id, view);
                                if (edtPersonName != null) {
                                    id = IdRes.imv_clear_time;
                                    ImageView imvClearTime = (ImageView) ViewFinder.findChildViewById(id, view);
                                    if (imvClearTime != null) {
                                        id = IdRes.layout_toolbar;
                                        View layoutToolbar = ViewFinder.findChildViewById(id, view);
                                        if (layoutToolbar != null) {
                                            // The toolbar must exist and is bound, but the
                                            // resulting binding is not kept.
                                            ToolbarBinding.bind(layoutToolbar);
                                            id = IdRes.lb_comment;
                                            // lbComment and lbSignature must exist for inflation
                                            // to succeed, yet neither is passed into the binding
                                            // below.
                                            CustomTextView lbComment = (CustomTextView) ViewFinder.findChildViewById(id, view);
                                            if (lbComment != null) {
                                                id = IdRes.lb_medication_applied;
                                                CustomTextView lbMedicationApplied = (CustomTextView) ViewFinder.findChildViewById(id, view);
                                                if (lbMedicationApplied != null) {
                                                    id = IdRes.lb_person_name;
                                                    CustomTextView lbPersonName = (CustomTextView) ViewFinder.findChildViewById(id, view);
                                                    if (lbPersonName != null) {
                                                        id = IdRes.lb_pickup_time;
                                                        CustomTextView lbPickupTime = (CustomTextView) ViewFinder.findChildViewById(id, view);
                                                        if (lbPickupTime != null) {
                                                            id = IdRes.lb_signature;
                                                            CustomTextView lbSignature = (CustomTextView) ViewFinder.findChildViewById(id, view);
                                                            if (lbSignature != null) {
                                                                id = IdRes.ll_medication;
                                                                LinearLayout llMedication = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                                if (llMedication != null) {
                                                                    id = IdRes.ll_sunscreen;
                                                                    LinearLayout llSunscreen = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                                    if (llSunscreen != null) {
                                                                        id = IdRes.rl_pickup_time;
                                                                        RelativeLayout rlPickupTime = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                                                                        if (rlPickupTime != null) {
                                                                            id = IdRes.rv_child;
                                                                            RecyclerView rvChild = (RecyclerView) ViewFinder.findChildViewById(id, view);
                                                                            if (rvChild != null) {
                                                                                id = IdRes.rv_medication_applied;
                                                                                RecyclerView rvMedicationApplied = (RecyclerView) ViewFinder.findChildViewById(id, view);
                                                                                if (rvMedicationApplied != null) {
                                                                                    id = IdRes.signature_view;
                                                                                    SignatureView signatureView = (SignatureView) ViewFinder.findChildViewById(id, view);
                                                                                    if (signatureView != null) {
                                                                                        // The root is cast to NestedScrollView, so the
                                                                                        // layout's root element must be one or a
                                                                                        // ClassCastException occurs.
                                                                                        return new FragmentParentSignChildBinding((NestedScrollView) view, btnSignIn, cbMedication, cbSunscreen, edtComment, edtEstimatePickup, edtMedicationName, edtPersonName, imvClearTime, lbMedicationApplied, lbPersonName, lbPickupTime, llMedication, llSunscreen, rlPickupTime, rvChild, rvMedicationApplied, signatureView);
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

        String msg = "Missing required view with ID: ";
        // getResourceName gives the full package:type/entry name, which makes the failing view
        // easy to find in the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(msg.concat(resourceName));
    }

    @Override
    public final void initViews() {
        // First read of navArgs; NavArgsLazy keeps the parsed args for later reads.
        ParentSignChildFragmentArgs args = (ParentSignChildFragmentArgs) navArgs.getValue();
        UserModel user = args.user;
        this.user = user;
    }

    @Override
    public final void initObservers() {
        // Observation is tied to getViewLifecycleOwner(), which throws when no view exists, so
        // this must run after the view is created. The observers get 0 to 4 in the order children,
        // signIn, signOut, medication, submit.
        MutableSharedFlow childrenFlow = getViewModel().children;
        d_2.e(childrenFlow).observe(getViewLifecycleOwner(), new ParentSignChildObserver(this, 0));
        d_2.e(getViewModel().signIn).observe(getViewLifecycleOwner(), new ParentSignChildObserver(this, 1));
        d_2.e(getViewModel().signOut).observe(getViewLifecycleOwner(), new ParentSignChildObserver(this, 2));
        d_2.e(getViewModel().medication).observe(getViewLifecycleOwner(), new ParentSignChildObserver(this, 3));
        d_2.e(getViewModel().submit).observe(getViewLifecycleOwner(), new ParentSignChildObserver(this, 4));
    }

    @Override
    public final void initOthers() {
        BaseActivity activity = getBaseActivity();
        ViewProvider viewProvider = binding;
        ub1.l(viewProvider);
        FragmentParentSignChildBinding viewBinding = (FragmentParentSignChildBinding) viewProvider;
        int colorPrimary = AppColors.colorPrimary;
        // Both lists get a layout manager from UiHelper with the same two flags and colorPrimary.
        UiHelper.createLinearLayoutManager(activity, viewBinding.rvChild, true, true, colorPrimary);

        BaseActivity activity1 = getBaseActivity();
        ViewProvider viewProvider1 = binding;
        ub1.l(viewProvider1);
        FragmentParentSignChildBinding viewBinding1 = (FragmentParentSignChildBinding) viewProvider1;
        UiHelper.createLinearLayoutManager(activity1, viewBinding1.rvMedicationApplied, true, true, AppColors.colorPrimary);

        ViewProvider viewProvider2 = binding;
        ub1.l(viewProvider2);
        FragmentParentSignChildBinding viewBinding2 = (FragmentParentSignChildBinding) viewProvider2;
        // Listener 0 goes on the clear-time icon, 1 on the pickup field, and 2 on the sign button.
        // The pickup field also gets q2_2(2, this) as a text watcher.
        viewBinding2.imvClearTime.setOnClickListener(new ParentSignChildClickListener(this, 0));

        ViewProvider viewProvider3 = binding;
        ub1.l(viewProvider3);
        FragmentParentSignChildBinding viewBinding3 = (FragmentParentSignChildBinding) viewProvider3;
        viewBinding3.edtEstimatePickup.setOnClickListener(new ParentSignChildClickListener(this, 1));

        ViewProvider viewProvider4 = binding;
        ub1.l(viewProvider4);
        FragmentParentSignChildBinding viewBinding4 = (FragmentParentSignChildBinding) viewProvider4;
        viewBinding4.edtEstimatePickup.addTextChangedListener(new q2_2(2, this));

        ViewProvider viewProvider5 = binding;
        ub1.l(viewProvider5);
        FragmentParentSignChildBinding viewBinding5 = (FragmentParentSignChildBinding) viewProvider5;
        viewBinding5.btnSignIn.setOnClickListener(new ParentSignChildClickListener(this, 2));

        ViewProvider viewProvider6 = binding;
        ub1.l(viewProvider6);
        FragmentParentSignChildBinding viewBinding6 = (FragmentParentSignChildBinding) viewProvider6;
        // cbMedication's checked changes go to CheckedChangeListener with 1 and this fragment.
        viewBinding6.cbMedication.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        Locale locale = Locale.US;
        String signatureOf = getString(StringRes.signature_of);
        ub1.n("getString(...)", signatureOf);

        Object[] formatArgs = new Object[1];
        UserModel user = this.user;
        if (user == null) {
            ub1.c0("user");
            throw null;
        }
        formatArgs[0] = user.parentName;
        // The signature hint comes from StringHelper.format with Locale.US, the signature_of
        // string and the parent's name as its single argument.
        String format = StringHelper.format(formatArgs, 1, locale, signatureOf, "format(locale, format, *args)");

        UserModel user1 = this.user;
        if (user1 == null) {
            ub1.c0("user");
            throw null;
        }
        ParentSignChildViewModel vm = this.getViewModel();
        List children = user1.children;
        ub1.o("child", children);

        String token = oi_2.J();
        String centreId = oi_2.Y();
        String staffId = oi_2.W();
        ApiConfig childRepository = vm.childRepository;

        // The loader gets the user's children list, the view model's childRepository and the three
        // oi_2 values. The result is handed to ParentSignChildChildrenLoadLambda bound to the
        // ViewModel, whose children flow observer 0 watches.
        ActionDispatcher dispatcher = new ActionDispatcher(new ReportCollector(children, childRepository, token, centreId, staffId, null));
        c_2.H(c_2.K(dispatcher, new ParentSignChildChildrenLoadLambda(vm, null)), e_2.U(vm));

        ViewProvider viewProvider7 = binding;
        ub1.l(viewProvider7);
        FragmentParentSignChildBinding viewBinding7 = (FragmentParentSignChildBinding) viewProvider7;
        // The hint is applied only after the children load has been started; both depend on user
        // being set.
        viewBinding7.signatureView.setHint(format);

        BaseActivity activity2 = getBaseActivity();
        UserModel user2 = this.user;
        if (user2 == null) {
            ub1.c0("user");
            throw null;
        }
        List signInChildren = user2.children;
        // Passes this fragment, which implements ItemActionListener, and true as the flag. This
        // adapter is the one whose selected list onItemAction and updateSignatureVisibility read.
        this.childAdapter = new AttendanceModeAdapter(activity2, this, signInChildren, true);

        ViewProvider viewProvider8 = binding;
        ub1.l(viewProvider8);
        FragmentParentSignChildBinding viewBinding8 = (FragmentParentSignChildBinding) viewProvider8;

        AttendanceModeAdapter childAdapter1 = this.childAdapter;
        if (childAdapter1 == null) {
            ub1.c0("childAdapter");
            throw null;
        }
        viewBinding8.rvChild.setAdapter(childAdapter1);

        BaseActivity activity3 = getBaseActivity();
        UserModel user3 = this.user;
        if (user3 == null) {
            ub1.c0("user");
            throw null;
        }
        List signOutChildren = user3.children;
        // Same children list, but no listener and false as the flag. It is kept only by
        // rvMedicationApplied and not stored in a field.
        AttendanceModeAdapter medicationAdapter = new AttendanceModeAdapter(activity3, null, signOutChildren, false);

        ViewProvider viewProvider9 = binding;
        ub1.l(viewProvider9);
        FragmentParentSignChildBinding viewBinding9 = (FragmentParentSignChildBinding) viewProvider9;
        viewBinding9.rvMedicationApplied.setAdapter(medicationAdapter);
    }

    /**
     * Sends the sign request for one child using user.parentId. The result goes to
     * ParentSignChildSignInLoadLambda.
     */
    // A tap on the kiosk while parents sign in goes back to the home screen.
    public final void returnToHome() {
        // popBackStack returns false and leaves navigation unchanged when there is nothing to pop.
        NavHostFragment.findNavController(this).popBackStack();
    }

    public final void signChild(String childId, String childName) {
        // A request is already running: drop the tap and re-enable the button.
        if (isSubmitting) {
            hideLoading();
            ViewProvider viewProvider = binding;
            ub1.l(viewProvider);
            FragmentParentSignChildBinding viewBinding = (FragmentParentSignChildBinding) viewProvider;
            viewBinding.btnSignIn.setEnabled(true);
            return;
        }
        // Raised before the request is built, so a tap that arrives while this request is in
        // flight hits the check above.
        isSubmitting = true;

        ParentSignChildViewModel vm = this.getViewModel();
        UserModel user = this.user;
        if (user != null) {
            ub1.o("childId", childId);
            ub1.o("childName", childName);

            String parentId = user.parentId;
            ub1.o("parentId", parentId);

            String token = oi_2.J();
            String centreId = oi_2.Y();
            String staffId = oi_2.W();

            // fetchChild gets the three oi_2 values, the parent id, the child id and name, and
            // true. ParentSignChildSignInLoadLambda is bound to the ViewModel, and c_2.H receives
            // e_2.U(vm).
            c_2.H(c_2.K(vm.signRepository.fetchChild(token, centreId, staffId, parentId, childId, childName, true), new ParentSignChildSignInLoadLambda(vm, null)), e_2.U(vm));
        } else {
            ub1.c0("user");
            throw null;
        }
    }

    /**
     * The signature shows only when more than one child is selected, cbMedication is visible, and
     * it is checked. With 2 selected and the box visible and checked, it is visible. With 1
     * selected, it stays hidden whatever the box says. With 0 selected, it is hidden. A null
     * childAdapter throws.
     */
    public final void updateSignatureVisibility() {
        boolean isVisible;

        AttendanceModeAdapter adapter = childAdapter;
        if (adapter != null) {
            if (adapter.selected.isEmpty()) {
                isVisible = false;
            } else {
                AttendanceModeAdapter adapter1 = childAdapter;
                if (adapter1 != null) {
                    if (adapter1.selected.size() > 1) {
                        ViewProvider viewProvider = binding;
                        ub1.l(viewProvider);

                        FragmentParentSignChildBinding viewBinding = (FragmentParentSignChildBinding) viewProvider;
                        if (viewBinding.cbMedication.getVisibility() == View.VISIBLE) {
                            ViewProvider viewProvider1 = binding;
                            ub1.l(viewProvider1);

                            FragmentParentSignChildBinding viewBinding1 = (FragmentParentSignChildBinding) viewProvider1;
                            isVisible = viewBinding1.cbMedication.isChecked();
                        } else {
                            isVisible = false;
                        }
                    } else {
                        isVisible = false;
                    }
                } else {
                    ub1.c0("childAdapter");
                    throw null;
                }
            }

            setSignatureVisibility(isVisible);
        } else {
            ub1.c0("childAdapter");
            throw null;
        }
    }

    // A past day of the child that the parent has still to sign: the parent-signature dialog
    // (layout_check_in), whose submit sends the signature (SignConfirmClickListener mode 1).
    public final void askParentSignature(String childId, String attendanceDate) {
        // Inflated with no parent, so the root's layout params are not applied. The date is shown
        // as the dialog message.
        View view = getLayoutInflater().inflate(au.com.dortelio.R.layout.layout_check_in, null, false);
        CentreInOutDialogBinding dialogBinding = CentreInOutDialogBinding.bind(view);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(getBaseActivity())
                .setTitle(au.com.dortelio.R.string.previous_attendance).setMessage(attendanceDate).setView(view).create();
        // The submit listener receives the dialog binding, this fragment, the child, the date and
        // the dialog itself.
        dialogBinding.submitButton.setOnClickListener(new SignConfirmClickListener(dialogBinding, this, childId, attendanceDate, dialog, 1));
        dialog.show();
    }

    // The signature dialog's name for getViewModel.
    public final ParentSignChildViewModel getSignChildViewModel() {
        return getViewModel();
    }

    public final ParentSignChildViewModel getViewModel() {
        // The first call creates the ViewModel through viewModelLazy; later calls return that same
        // instance.
        return (ParentSignChildViewModel) viewModelLazy.getValue();
    }


    /**
     * Builds one UserModel per child report from the child's id and name plus the parent's centre,
     * id and name. It then opens MedicationFormActivity with that list and the public-mode flag.
     * When the user has no children, nothing is started.
     */
    public final void openMedicationForm() {
        UserModel user = this.user;
        if (user != null) {
            List children = user.children;
            if (!children.isEmpty()) {
                ArrayList<UserModel> childList = new ArrayList<>();

                // Each element of user.children is cast to ReportModel, so the list must hold
                // reports.
                for (Object obj : children) {
                    ReportModel report = (ReportModel) obj;

                    UserModel userModel = new UserModel();
                    String childId = report.childId;
                    String childName = report.childName;

                    UserModel user1 = this.user;
                    if (user1 != null) {
                        String parentId = user1.parentId;
                        String parentName = user1.parentName;

                        // UserModel.copy fills the blank model; fields passed as null are left to
                        // copy's own handling.
                        userModel = UserModel.copy(userModel, childId, null, null, null, null, null, null, null, null, user1.centreId, parentId, parentName, null, null, null, childName, null, -28674, -67108865, -1);

                        childList.add(userModel);
                    } else {
                        ub1.c0("user");
                        throw null;
                    }
                }

                Intent intent = new Intent(getBaseActivity(), MedicationFormActivity.class);
                // These extra keys must match the ones MedicationFormActivity reads, since Intent
                // extras are looked up by exact key.
                intent.putParcelableArrayListExtra("intent_injury_child", childList);
                intent.putExtra("intent_program_from_public_mode", true);
                startActivity(intent);
                return;
            }
        } else {
            ub1.c0("user");
            throw null;
        }
    }

    /**
     * lbMedicationApplied and rvMedicationApplied always get the same visibility: VISIBLE for true
     * and GONE for false. GONE also frees their space in the layout.
     */
    public final void setSignatureVisibility(boolean isVisible) {
        int visibility;

        if (isVisible) {
            ViewProvider viewProvider = binding;
            ub1.l(viewProvider);

            FragmentParentSignChildBinding viewBinding = (FragmentParentSignChildBinding) viewProvider;
            viewBinding.lbMedicationApplied.setVisibility(View.VISIBLE);
            visibility = View.VISIBLE;
        } else {
            ViewProvider viewProvider1 = binding;
            ub1.l(viewProvider1);

            FragmentParentSignChildBinding viewBinding1 = (FragmentParentSignChildBinding) viewProvider1;
            viewBinding1.lbMedicationApplied.setVisibility(View.GONE);
            visibility = View.GONE;
        }

        ViewProvider viewProvider2 = binding;
        ub1.l(viewProvider2);

        FragmentParentSignChildBinding viewBinding2 = (FragmentParentSignChildBinding) viewProvider2;
        viewBinding2.rvMedicationApplied.setVisibility(visibility);
    }
}
