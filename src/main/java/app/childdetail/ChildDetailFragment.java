/*
 * Shows one child's details on a screen whose content is a ViewPager2 of per-day pages. The
 * constructor sets up two view models that are built lazily. One is scoped through an owner lazy
 * and the other is shared through the hosting activity's store. The constructor also registers a
 * multiple-permission launcher and an image-crop launcher, whose results go to
 * ChildDetailResultHandler by index. Arguments stored by newInstance steer the overridden hooks:
 * the detail string feeds the pager adapter, and the view-only and from-push flags decide the
 * toolbar buttons and what a network error does. The hooks inflate and check the binding, attach
 * observers to four view-model flows on the view lifecycle, and wire click handlers by index.
 */
package app.childdetail;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel;
import au.com.dortelio.ui.childdetail.ChildDetailViewModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.ChildDetailsBinding;
import app.binding.ToolbarBinding;
import app.shimmer.wrap.JsonBuilderUtil;
import callbacks.EventLambda;

import com.canhub.cropper.CropImageOptions;
import com.google.android.gms.internal.ads.ub1;

import androidx.activity.result.contract.ActivityResultContracts;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import observers.FunctionObserver;

import java.util.Calendar;

import kotlin.Lazy;
import navigation.Navigator;
import app.features.PagingDefaults;
import app.convert.AppPreferences;
import producers.ViewModelCreationLambda;
import producers.ViewModelExtrasLambda;
import producers.ViewModelStoreLambda;
import kotlin.jvm.internal.Reflection;
import au.com.dortelio.R;
import text.StringUtils;
import app.view.ViewProvider;
import app.ui.helper.UiHelper;

public final class ChildDetailFragment extends HiltBaseFragmentOne<ChildDetailsBinding> {

    public static final int DEFAULT_PAGE;
    public UserModel child;
    public ChildDetailPagerAdapter pagerAdapter;
    /**
     * One instance is handed to ChildDetailPagerAdapter, which resets it to now and shifts it each
     * time it builds a page. Between calls it holds whatever date the last built page left in it.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Nothing is built until getValue() is first called, as initObservers does.
     */
    public final ViewModelLazy childDetailViewModel;
    /**
     * Its store, extras and factory all come from requireActivity(). Fragments of the same
     * activity that ask for ChildDetailSharedViewModel this way get one instance, and first use
     * before the fragment is attached throws IllegalStateException.
     */
    public final ViewModelLazy sharedViewModel;
    /**
     * Holds a RequestMultiplePermissions contract; its result map goes to the
     * ChildDetailResultHandler built with index 0.
     */
    public final ActivityResultLauncher pickImageLauncher;
    /**
     * Launched by launchCropper; the crop result goes to the ChildDetailResultHandler built with
     * index 1.
     */
    public final ActivityResultLauncher cropImageLauncher;

    static {
        DEFAULT_PAGE = 0;
    }

    /**
     * Both launchers are registered here, during construction, because registerForActivityResult
     * must be called before the fragment is created. Doing it in a later hook would throw
     * IllegalStateException.
     */
    public ChildDetailFragment() {
        super();
        final Function0 fragmentLambda = () -> this;
        // ownerLazy is shared by the three producers below, so all of them resolve against the
        // same owner.
        final Lazy ownerLazy = JsonBuilderUtil.createLazy(fragmentLambda, 4);
        ViewModelCreationLambda h = new ViewModelCreationLambda(ownerLazy, 3);
        final ViewModelExtrasLambda viewModelExtrasLambda = new ViewModelExtrasLambda(this, ownerLazy, 3);
        // createViewModelLazy only records the producers; the view model itself is made on the
        // first getValue().
        this.childDetailViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChildDetailViewModel.class), h, (Function0) new ViewModelStoreLambda(ownerLazy, 3), viewModelExtrasLambda);
        this.sharedViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChildDetailSharedViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
        final ChildDetailResultHandler h1 = new ChildDetailResultHandler(this, 0);
        this.pickImageLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), h1);
        final ChildDetailResultHandler h2 = new ChildDetailResultHandler(this, 1);
        this.cropImageLauncher = registerForActivityResult(new CropImageContract(), h2);
    }

    /** The screen's number, read like HomeFragment.SCREEN_ID as the main screen opens it. */
    public static final int SCREEN_ID = 0;

    /** A fragment for one child's details (JSON); the screen does not read fromLeftMenu. */
    public static ChildDetailFragment newInstance(String details, boolean fromPush, boolean viewOnly, boolean fromLeftMenu) {
        ChildDetailFragment fragment = new ChildDetailFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        // These keys are read later: bundle_child_detail by initViews, bundle_child_from_push by
        // onNetworkError, and bundle_child_view_only by both onNetworkError and
        // setupToolbarButtons.
        bundle.putString("bundle_child_detail", details);
        bundle.putBoolean("bundle_child_from_push", fromPush);
        bundle.putBoolean("bundle_child_view_only", viewOnly);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        String resourceName;
        ub1.o("inflater", inflater);
        this.title = "Child Detail";
        // attachToRoot is false because the view is returned inside the binding, not added to
        // viewGroup here.
        View inflate = inflater.inflate(R.layout.fragment_child_details, viewGroup, false);
        ImageView imageView = (ImageView) UiHelper.findChildViewById(R.id.btn_edit, inflate);
        if (imageView == null) {
            resourceName = inflate.getResources().getResourceName(R.id.btn_edit);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // detail_ll and imv_dob are only checked for presence; the binding constructor below does
        // not take them.
        if ((ConstraintLayout) UiHelper.findChildViewById(R.id.detail_ll, inflate) == null) {
            resourceName = inflate.getResources().getResourceName(R.id.detail_ll);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        if ((ImageView) UiHelper.findChildViewById(R.id.imv_dob, inflate) == null) {
            resourceName = inflate.getResources().getResourceName(R.id.imv_dob);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView imageView2 = (ImageView) UiHelper.findChildViewById(R.id.imv_emergence, inflate);
        if (imageView2 == null) {
            resourceName = inflate.getResources().getResourceName(R.id.imv_emergence);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView imageView3 = (ImageView) UiHelper.findChildViewById(R.id.imv_left, inflate);
        if (imageView3 == null) {
            resourceName = inflate.getResources().getResourceName(R.id.imv_left);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView imageView4 = (ImageView) UiHelper.findChildViewById(R.id.imv_more, inflate);
        if (imageView4 == null) {
            resourceName = inflate.getResources().getResourceName(R.id.imv_more);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView imageView5 = (ImageView) UiHelper.findChildViewById(R.id.imv_no_post, inflate);
        if (imageView5 == null) {
            resourceName = inflate.getResources().getResourceName(R.id.imv_no_post);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CircularImageView circularImageView2 = (CircularImageView) UiHelper.findChildViewById(R.id.imv_profile, inflate);
        if (circularImageView2 == null) {
            resourceName = inflate.getResources().getResourceName(R.id.imv_profile);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView imageView6 = (ImageView) UiHelper.findChildViewById(R.id.imv_right, inflate);
        if (imageView6 == null) {
            resourceName = inflate.getResources().getResourceName(R.id.imv_right);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView imageView7 = (ImageView) UiHelper.findChildViewById(R.id.imv_social, inflate);
        if (imageView7 == null) {
            resourceName = inflate.getResources().getResourceName(R.id.imv_social);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView imageView8 = (ImageView) UiHelper.findChildViewById(R.id.imv_tag, inflate);
        if (imageView8 == null) {
            resourceName = inflate.getResources().getResourceName(R.id.imv_tag);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View toolbar = UiHelper.findChildViewById(R.id.layout_toolbar, inflate);
        if (toolbar == null) {
            resourceName = inflate.getResources().getResourceName(R.id.layout_toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding.bind(toolbar);
        CustomClickTextView customClickTextView = (CustomClickTextView) UiHelper.findChildViewById(R.id.tv_dob, inflate);
        if (customClickTextView == null) {
            resourceName = inflate.getResources().getResourceName(R.id.tv_dob);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CustomClickTextView customClickTextView2 = (CustomClickTextView) UiHelper.findChildViewById(R.id.tv_emergence, inflate);
        if (customClickTextView2 == null) {
            resourceName = inflate.getResources().getResourceName(R.id.tv_emergence);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CustomTextView customTextView = (CustomTextView) UiHelper.findChildViewById(R.id.tv_tags, inflate);
        if (customTextView == null) {
            resourceName = inflate.getResources().getResourceName(R.id.tv_tags);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The pager is looked up last, and the test is inverted so that the success path returns
        // the finished binding.
        ViewPager2 viewPager2 = (ViewPager2) UiHelper.findChildViewById(R.id.viewpager, inflate);
        if (viewPager2 != null) {
            // The argument order must match the ChildDetailsBinding constructor. It runs: root;
            // the edit, emergence, left, more, no-post, profile, right, social and tag images; the
            // dob, emergence and tags text; then the pager.
            return new ChildDetailsBinding((LinearLayout) inflate, imageView, imageView2, imageView3, imageView4, imageView5, circularImageView2, imageView6, imageView7, imageView8, customClickTextView, customClickTextView2, customTextView, viewPager2);
        }
        resourceName = inflate.getResources().getResourceName(R.id.viewpager);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onNetworkError() {
        if (requireArguments().getBoolean("bundle_child_view_only", false)) {
            requireActivity().finish();

            return;
        }
        LayoutInflater from = LayoutInflater.from(requireActivity());
        ConstraintLayout layout = (ConstraintLayout) from.inflate(R.layout.layout_tablet, null, false);
        View tabletView = UiHelper.findChildViewById(R.id.layout_tablet, layout);
        if (tabletView == null) {
            if (requireArguments().getBoolean("bundle_child_from_push", false)) {
                int defaultOffset = PagingDefaults.defaultOffset;
                // This returns right after, so super.onNetworkError() is never reached on the push
                // path.
                Navigator.openHome(requireActivity(), false, 0, null, 30);

                return;
            }
            requireActivity().finish();

            return;
        }
        super.onNetworkError();
    }

    @Override
    public final void initViews() {
        String string = requireArguments().getString("bundle_child_detail", "");
        if (string == null || string.length() == 0) {
            requireActivity().finish();

            return;
        }
        // The adapter gets the shared calendar and the raw detail string, which it forwards to
        // every day page.
        this.pagerAdapter = new ChildDetailPagerAdapter(this, this.calendar, string);
        ViewProvider viewBinding = this.binding;
        ub1.l(viewBinding);
        ChildDetailsBinding binding = (ChildDetailsBinding) viewBinding;
        // pagerAdapter is assigned before the post, so the runnable, which receives this fragment,
        // sees it set. Posting on the pager defers the work by at least 100 ms onto the main
        // thread's queue.
        androidx.fragment.app.d_2 runnable = new androidx.fragment.app.d_2(14, this);
        binding.viewpager.postDelayed(runnable, 100L);
    }

    @Override
    public final void initObservers() {
        // These two observers are bound to the view lifecycle owner as well, so they stop when
        // the view is destroyed.
        com.bumptech.glide.d_2.e(((ChildDetailSharedViewModel) this.sharedViewModel.getValue()).stateFlow).observe(getViewLifecycleOwner(), new ChildDetailCallback(this, 0));
        com.bumptech.glide.d_2.e(((ChildDetailViewModel) this.childDetailViewModel.getValue()).detailFlow).observe(getViewLifecycleOwner(), new ChildDetailCallback(this, 1));
        com.bumptech.glide.d_2.e(((ChildDetailSharedViewModel) this.sharedViewModel.getValue()).eventFlow).observe(getViewLifecycleOwner(), new FunctionObserver(5, new EventLambda(20, this)));
        com.bumptech.glide.d_2.e(((ChildDetailViewModel) this.childDetailViewModel.getValue()).resultFlow).observe(getViewLifecycleOwner(), new ChildDetailCallback(this, 2));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        if (!requireArguments().getBoolean("bundle_child_view_only", false)
                && UiHelper.isTabletLayout(requireActivity())) {
            if (!UiHelper.isParentUser()) {
                ((AppCompatImageButton) getToolbarBinding().btnRight).setVisibility(View.VISIBLE);
            } else {
                ((AppCompatImageButton) getToolbarBinding().btnRight).setVisibility(View.INVISIBLE);
            }
        } else {
            ((AppCompatImageButton) getToolbarBinding().btnRight).setVisibility(View.INVISIBLE);
            ((AppCompatImageButton) getToolbarBinding().btnLeft).setImageResource(R.drawable.ic_action_back);
        }
        ((CustomTextView) getToolbarBinding().tvTitle).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    @Override
    public final void initOthers() {
        prepareViews();
        ViewProvider viewBinding = this.binding;
        ub1.l(viewBinding);
        ChildDetailsBinding binding = (ChildDetailsBinding) viewBinding;
        final ChildDetailClickHandler moreClickListener = new ChildDetailClickHandler(this, 0);
        binding.imvMore.setOnClickListener(moreClickListener);
        ViewProvider viewBinding2 = this.binding;
        ub1.l(viewBinding2);
        ChildDetailsBinding binding2 = (ChildDetailsBinding) viewBinding2;
        final ChildDetailClickHandler editClickListener = new ChildDetailClickHandler(this, 1);
        binding2.btnEdit.setOnClickListener(editClickListener);
        ViewProvider viewBinding3 = this.binding;
        ub1.l(viewBinding3);
        ChildDetailsBinding binding3 = (ChildDetailsBinding) viewBinding3;
        final ChildDetailClickHandler emergenceClickListener = new ChildDetailClickHandler(this, 2);
        binding3.tvEmergence.setOnClickListener(emergenceClickListener);
        ViewProvider viewBinding4 = this.binding;
        ub1.l(viewBinding4);
        ChildDetailsBinding binding4 = (ChildDetailsBinding) viewBinding4;
        final ChildDetailClickHandler tagsClickListener = new ChildDetailClickHandler(this, 3);
        binding4.tvTags.setOnClickListener(tagsClickListener);
        ViewProvider viewBinding5 = this.binding;
        ub1.l(viewBinding5);
        ChildDetailsBinding binding5 = (ChildDetailsBinding) viewBinding5;
        final ChildDetailClickHandler leftClickListener = new ChildDetailClickHandler(this, 4);
        binding5.imvLeft.setOnClickListener(leftClickListener);
        ViewProvider viewBinding6 = this.binding;
        ub1.l(viewBinding6);
        ChildDetailsBinding binding6 = (ChildDetailsBinding) viewBinding6;
        final ChildDetailClickHandler rightClickListener = new ChildDetailClickHandler(this, 5);
        binding6.imvRight.setOnClickListener(rightClickListener);
        ViewProvider viewBinding7 = this.binding;
        ub1.l(viewBinding7);
        ChildDetailsBinding binding7 = (ChildDetailsBinding) viewBinding7;
        // Page changes reach the fragment through this callback built with index 3, and nothing in
        // this class unregisters it.
        final androidx.viewpager2.adapter.c_2 pageChangeCallback = new androidx.viewpager2.adapter.c_2(3, this);
        binding7.viewpager.registerOnPageChangeCallback(pageChangeCallback);
        // AppPreferences.sharedPreferences may be null; in that case, as with a missing key, the
        // type becomes empty.
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        String string = sharedPreferences != null ? sharedPreferences.getString("pref_user_type", "") : null;
        if (string == null) {
            string = "";
        }
        // z is true for an empty type as well as for a parent. With no stored type, the edit
        // button is not made visible here and keeps the layout's own visibility. For example,
        // "teacher" leaves z false and shows the button.
        boolean z = false;
        if (string.length() == 0 || StringUtils.isEqual(string, "parent", true)) {
            z = true;
        }
        // The edit button is only shown to users that are not parents
        if (!z) {
            ViewProvider viewBinding8 = this.binding;
            ub1.l(viewBinding8);
            ((ChildDetailsBinding) viewBinding8).btnEdit.setVisibility(View.VISIBLE);
        }
    }

    public final void launchCropper() {
        // Every option keeps its default.
        CropImageContractOptions input = new CropImageContractOptions(null, new CropImageOptions());
        // launch needs the fragment to be at least in the created state; the result returns to the
        // handler registered in the constructor.
        this.cropImageLauncher.launch(input);
    }

    @Override
    public final void onRefresh() {

    }
}
