/*
 * Builds and runs the settings screen. inflateBinding inflates the layout, collects every required
 * view into a SettingBinding, and throws with the resource name of the first view it cannot find.
 * initOthers reads AppPreferences and the installed package info to choose which rows are shown,
 * fills the profile, version and language controls, and gives each clickable row a
 * SettingClickListener with its own selector. initObservers connects three SettingViewModel
 * streams to SettingObserver instances, and setupToolbarButtons sets the title and the right
 * button. The constructor prepares the lazy view model and registers the permission and crop
 * launchers that startImageCrop and callbacks rely on.
 */
package app.setting.ui;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.v1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.setting.SettingViewModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DrawableEditText;

import com.canhub.cropper.CropImageOptions;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.binding.SettingBinding;
import app.binding.ToolbarBinding;
import com.canhub.cropper.CropImageContract;
import androidx.activity.result.contract.ActivityResultContracts;
import app.convert.AppPreferences;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.canhub.cropper.CropImageContractOptions;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.ui.helper.UiHelper;
import kotlin.Lazy;
import app.listing.CreationExtrasProvider;
import app.listing.ViewModelFactoryLambda;
import app.listing.ViewModelStoreProvider;
import app.publicmode.FragmentSupplier;
import kotlin.jvm.internal.Reflection;
import app.report.daily.StoreSupplier;
import res.AppArrays;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import text.StringUtils;
import app.shimmer.wrap.JsonBuilderUtil;
import views.ViewFinder;
import app.view.ViewProvider;

import java.util.Arrays;

/**
 * Every view reached here comes from the binding that inflateBinding creates or from
 * getToolbarBinding. Every preference read goes through AppPreferences. No method in this class
 * writes a preference, so the screen shows the stored values as they are each time initOthers
 * runs.
 */
public final class SettingFragment extends BaseHiltFragment<SettingBinding> {

    /**
     * This work has to happen at construction. registerForActivityResult may only be called before
     * the fragment is created, and a later call throws IllegalStateException. createViewModelLazy
     * only stores the class and the three providers at this point; the view model instance is
     * produced on the first getValue.
     */
    public SettingFragment() {
        // FragmentSupplier is built from this fragment and the selector 13, and it is passed to
        // StoreSupplier, together with the selector 8, as that supplier's source.
        final FragmentSupplier fragmentSupplier = new FragmentSupplier(13, this);
        // LazyThreadSafetyMode.NONE adds no locking, so the first getValue must not race between
        // threads. One lazy instance is shared by the store, extras and factory providers below,
        // so all three work on the same object, and it is computed at most once.
        final Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreSupplier(fragmentSupplier, 8));
        // Reflection.getOrCreateKotlinClass turns SettingViewModel.class into the KClass that the
        // androidx helper uses as the view model's key. The store and extras providers each take
        // storeOwner and the selector 7, and the factory provider also takes this fragment. The
        // cast assumes the returned Lazy is a ViewModelLazy; any other type would fail with
        // ClassCastException when the fragment is constructed.
        this.viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SettingViewModel.class),
            new ViewModelStoreProvider(storeOwner, 7),
            new CreationExtrasProvider(storeOwner, 7),
            new ViewModelFactoryLambda(this, storeOwner, 7)
        );
        // RequestMultiplePermissions takes an array of permission names and returns a Map from
        // each name to whether it was granted. That map, not an image, is what reaches the
        // callback.
        final ActivityResultContracts.RequestMultiplePermissions imagePickerContract = new ActivityResultContracts.RequestMultiplePermissions();
        // Both launchers pass their results to SettingResultCallback built with this fragment. The
        // selector, 0 here and 1 for the crop launcher, is the only difference between the two
        // callback instances.
        this.imagePickerLauncher = registerForActivityResult(imagePickerContract, new SettingResultCallback(this, 0));
        // CropImageContract takes the CropImageContractOptions built in startImageCrop as its
        // input. Its result goes to the selector-1 callback and is not returned to the code that
        // launched it.
        final CropImageContract cropImageContract = new CropImageContract();
        this.cropImageLauncher = registerForActivityResult(cropImageContract, new SettingResultCallback(this, 1));
    }

    /**
     * Only getSettingViewModel reads this delegate. Its first getValue creates or fetches the view
     * model through the providers set up in the constructor, and later reads return the same
     * instance.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * Launcher for the multiple-permission request. It is public and final, so code outside this
     * class can launch it, but it cannot be replaced after construction.
     */
    public final ActivityResultLauncher imagePickerLauncher;

    /**
     * Launcher for the crop flow. Inside this class it is launched only from startImageCrop.
     */
    public final ActivityResultLauncher cropImageLauncher;

    /**
     * Holds the language name used to preselect the language spinner. initOthers first sets it
     * from pref_setting_language and replaces an empty value with the language_en string, so it
     * stays unset (null) until initOthers has run.
     */
    public String currentLanguage;
    public static final int DEFAULT_VALUE = 0;
    public static final int STABLE = 0;

    /** Another name callers use for getSettingViewModel. */
    public final SettingViewModel getViewModel() {
        return getSettingViewModel();
    }

    /**
     * Every call goes through viewModelDelegate.getValue. The first call resolves storeOwner and
     * creates or fetches the SettingViewModel; later calls return the cached instance.
     * initObservers calls this three times in a row, and only the first call does the creation
     * work.
     */
    public final SettingViewModel getSettingViewModel() {
        return (SettingViewModel)viewModelDelegate.getValue();
    }

    /**
     * The crop result arrives asynchronously in SettingResultCallback with selector 1, so this
     * method returns before anything has been cropped. A fresh CropImageOptions is built for each
     * call, so no settings carry over from one launch to the next.
     */
    public final void startImageCrop() {
        // Every crop launch uses the default options.
        final CropImageOptions options = new CropImageOptions();
        // The first argument is the source image URI. Passing null leaves the source unset in the
        // request and hands only the default options to the contract.
        final CropImageContractOptions request = new CropImageContractOptions(null, options);
        // The input for launch is this CropImageContractOptions, which matches the input type of
        // the contract the launcher was registered with in the constructor.
        cropImageLauncher.launch(request);
    }

    /**
     * Sets up the whole screen in one pass, in this order: listeners, row visibility from
     * preferences, profile, timeline switch, language spinner, and finally the hosting activity's
     * hasBackHandled flag. That last step casts getBaseActivity() to MainActivity, so this
     * fragment must be hosted by a MainActivity, or a ClassCastException is thrown after all other
     * setup has run. Several rows are only ever shown or only ever hidden here, so in the other
     * case they keep whatever visibility the layout declares.
     */
    @Override
    public final void initOthers() {
        SettingClickListener clickListener;
        // An empty stored value means no language has been chosen yet. The code calls length() on
        // the result, so it expects AppPreferences.getString to return a string, not null, for a
        // missing key.
        currentLanguage = AppPreferences.getString("pref_setting_language");
        if (currentLanguage.length() == 0) {
            // This localized fallback is later compared against the entries of AppArrays.language.
            // If it matches none of them, the spinner keeps its default position.
            final String currentLang = getString(StringRes.language_en);
            ub1.n("getString(...)", currentLang);
            currentLanguage = currentLang;
        }
        // Each clickable row gets its own SettingClickListener built with this fragment and a
        // selector. The selectors 0 through 24 are each used exactly once, but not in the order
        // the rows appear. The row-to-action mapping therefore has to be read in
        // SettingClickListener and cannot be inferred from the wiring order here.
        clickListener = new SettingClickListener(this, 0);
        binding.settingLlAdd.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 11);
        binding.settingBtnLogout.setOnClickListener(clickListener);
        // The update row gets its listener even though it may stay hidden. It becomes visible
        // further down only when the configured version is newer than the installed one.
        clickListener = new SettingClickListener(this, 17);
        binding.settingBtnUpdate.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 18);
        binding.settingBtnPolicy.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 19);
        binding.settingBtnEula.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 20);
        binding.settingBtnTerms.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 21);
        binding.settingBtnSecurity.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 22);
        binding.settingBtnDocuments.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 23);
        binding.settingBtnContact.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 24);
        binding.settingBtnWebsite.setOnClickListener(clickListener);
        // Selectors 1 to 10 start here, after 0, 11 and 17 to 24 above. 12 to 16 follow after
        // them, with the language spinner handled separately in between.
        clickListener = new SettingClickListener(this, 1);
        binding.settingBtnCheatSheet.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 2);
        binding.settingBtnParentVideo.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 3);
        binding.settingBtnPinMode.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 4);
        binding.settingBtnPublicMode.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 5);
        binding.settingBtnDevelopmentMode.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 6);
        binding.settingAccountBtnCancel.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 7);
        binding.settingBtnNewsletter.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 8);
        binding.settingImvExpand.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 9);
        binding.settingLlProfile.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 10);
        binding.settingBtnTimelineStyle.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 12);
        binding.settingAccountBtnOk.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 13);
        binding.settingBtnPasswordReset.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 14);
        binding.settingBtnPinReset.setOnClickListener(clickListener);
        // The language spinner is the one control that gets an item-selection listener instead of
        // a click listener. The listener is a v1_2 instance built with 13 and this fragment, and
        // it is attached before the spinner is filled and preselected further down.
        final v1_2 itemSelect = new v1_2(13, this);
        binding.settingSpnLanguage.setOnItemSelectedListener(itemSelect);
        clickListener = new SettingClickListener(this, 15);
        binding.settingBtnManageDetails.setOnClickListener(clickListener);
        clickListener = new SettingClickListener(this, 16);
        binding.settingBtnStaff.setOnClickListener(clickListener);
        // These reads feed the pin-mode and public-mode visibility rules below. pinModeEnabled
        // also sets the pin switch, and userId is reused for the avatar load.
        final boolean pinModeEnabled = AppPreferences.getPinModeEnabled();
        final String pinModeUserId = AppPreferences.getString("pref_pin_mode_user_id");
        // auth is taken from ub1.i and is used only for the displayed name. userId, oi_2.Z() and
        // oi_2.L() are read through static calls on oi_2.
        final oi_2 auth = ub1.i;
        final String userId = oi_2.Y();
        // The stored staff type. Both visibility rules below pass it to ub1.b together with
        // "admin".
        final String string = AppPreferences.getString("pref_staff_type");
        // Stays 0 when the package lookup fails. In that case any configured version above 0
        // counts as newer and shows the update row.
        long currentVersionCode = 0;
        binding.settingSwPinMode.setChecked(pinModeEnabled);
        try {
            // The app looks up its own package with no extra flags. NameNotFoundException is a
            // checked exception, so it has to be caught even though the package is the running
            // app.
            final PackageManager packageManager = getBaseActivity().getPackageManager();
            ub1.n("getPackageManager(...)", packageManager);
            final String packageName = getBaseActivity().getPackageName();
            ub1.n("getPackageName(...)", packageName);
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            binding.settingTvVersion.setText(packageInfo.versionName.toString());
            // getLongVersionCode exists from API level 28 and combines versionCodeMajor and
            // versionCode into one long. Older releases only have the int versionCode field, which
            // is widened to long when assigned here.
            if (Build.VERSION.SDK_INT >= 28) {
                currentVersionCode = packageInfo.getLongVersionCode();
            } else {
                currentVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version label shows the exception message instead of a version name,
            // and currentVersionCode stays 0.
            binding.settingTvVersion.setText(e.getMessage());
        }
        // PREF_CONFIG_APP_VER is stored as a string. A null sharedPreferences and a missing key
        // both become an empty string before parsing.
        final SharedPreferences sharedPrefs = AppPreferences.sharedPreferences;
        String configVersion;
        if (sharedPrefs != null) {
            configVersion = sharedPrefs.getString("PREF_CONFIG_APP_VER", "");
        } else {
            configVersion = null;
        }
        // Stays 0 whenever parsing fails, so unparsable configuration never reaches the update row
        // as a real version.
        int configVersionCode = 0;
        if (configVersion == null) {
            configVersion = "";
        }
        try {
            // Integer.parseInt throws NumberFormatException for empty text, non-numeric text and
            // values outside the int range, and the catch leaves configVersionCode at 0. For
            // example, "105" gives 105, while "" or "1.0.5" give 0.
            configVersionCode = Integer.parseInt(configVersion);
        } catch (Exception e) {
            // ignored
        }
        // Offer the update entry when the configured version is newer than the installed one
        if (configVersionCode > currentVersionCode) {
            // The int is widened to long for the comparison. With a configured "105" and an
            // installed code of 104, 105 > 104 shows both the row and its divider. With an
            // unparsable configuration, 0 > 104 is false and nothing changes. Nothing here hides
            // these two views, so otherwise they keep the layout's visibility.
            binding.settingBtnUpdate.setVisibility(View.VISIBLE);
            binding.settingViewUpdate.setVisibility(View.VISIBLE);
        }
        // The pin-mode row is hidden in three cases: a parent user; a phone layout with
        // PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN set; or pin mode already on while both
        // ub1.b checks, staff type against "admin" and userId against pinModeUserId, return false.
        // Because && binds tighter than ||, the third case needs pinModeEnabled to be true. For
        // example, a non-parent on a tablet with pin mode off always reaches the else branch.
        if (UiHelper.isParentUser() || (!UiHelper.isTabletLayout(getBaseActivity()) && AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false)) || pinModeEnabled && (!ub1.b(string, "admin") && !ub1.b(userId, pinModeUserId))) {
            binding.settingViewPinMode.setVisibility(View.GONE);
            binding.settingBtnPinMode.setVisibility(View.GONE);
        } else {
            // Only the button is made visible here. settingViewPinMode keeps the visibility the
            // layout declares.
            binding.settingBtnPinMode.setVisibility(View.VISIBLE);
        }
        // The public-mode rules depend on the layout. On a phone, the row needs ub1.b to pass for
        // "admin" or PREF_CONFIG_PUBLIC_MODE_ALL to be set, and it also needs both
        // PREF_CONFIG_STRICT_CENTRE_CHECKIN and PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN to be
        // unset. On a tablet only the first requirement applies. For example, an admin with strict
        // check-in set is hidden on a phone but shown on a tablet.
        if (!UiHelper.isTabletLayout(getBaseActivity())) {
            // Every flag read repeats the null check on sharedPreferences. With no preferences,
            // every flag counts as false, so on a phone the row is shown only when ub1.b passes
            // for "admin".
            if ((!ub1.b(string, "admin") && !(AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("PREF_CONFIG_PUBLIC_MODE_ALL", false))) || (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("PREF_CONFIG_STRICT_CENTRE_CHECKIN", false)) || (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false))) {
                binding.settingViewPublicMode.setVisibility(View.GONE);
                binding.settingBtnPublicMode.setVisibility(View.GONE);
            } else {
                binding.settingViewPublicMode.setVisibility(View.VISIBLE);
                binding.settingBtnPublicMode.setVisibility(View.VISIBLE);
            }
        } else if (ub1.b(string, "admin") || (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("PREF_CONFIG_PUBLIC_MODE_ALL", false))) {
            binding.settingViewPublicMode.setVisibility(View.VISIBLE);
            binding.settingBtnPublicMode.setVisibility(View.VISIBLE);
        } else {
            binding.settingViewPublicMode.setVisibility(View.GONE);
            binding.settingBtnPublicMode.setVisibility(View.GONE);
        }
        // Development mode uses two flags. pref_config_development_mode decides whether the row
        // appears at all, and pref_is_development_mode_enabled only sets the switch state when the
        // row is shown. When the row is hidden, the switch is left as the layout declares it.
        final boolean baseKey = AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("pref_config_development_mode", false);
        if (baseKey) {
            binding.settingViewDevelopmentMode.setVisibility(View.VISIBLE);
            binding.settingBtnDevelopmentMode.setVisibility(View.VISIBLE);
            binding.settingSwDevelopmentMode.setChecked(AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("pref_is_development_mode_enabled", false));
        } else {
            binding.settingViewDevelopmentMode.setVisibility(View.GONE);
            binding.settingBtnDevelopmentMode.setVisibility(View.GONE);
        }
        // PREF_CONFIG_CAN_CHANGE_PIN can only show the reset-pin row. When the flag is false
        // nothing hides the row, so the layout default applies.
        final boolean baseKey2 = AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("PREF_CONFIG_CAN_CHANGE_PIN", false);
        if (baseKey2) {
            binding.settingViewResetPin.setVisibility(View.VISIBLE);
            binding.settingBtnPinReset.setVisibility(View.VISIBLE);
        }
        // Parent users get the manage-details, cheat-sheet, staff and parent-video rows shown, and
        // the documents and newsletter sections hidden. For other users these rows keep the layout
        // defaults, except the newsletter, which is hidden unless PREF_CONFIG_DAILY_DIARY is set.
        // The daily-diary flag is never read for parents.
        if (UiHelper.isParentUser()) {
            binding.settingBtnManageDetails.setVisibility(View.VISIBLE);
            binding.settingViewManageDetails.setVisibility(View.VISIBLE);
            binding.settingLlDocument.setVisibility(View.GONE);
            binding.settingViewNewsletter.setVisibility(View.GONE);
            binding.settingBtnNewsletter.setVisibility(View.GONE);
            binding.settingBtnCheatSheet.setVisibility(View.VISIBLE);
            binding.settingViewCheatSheet.setVisibility(View.VISIBLE);
            binding.settingBtnStaff.setVisibility(View.VISIBLE);
            binding.settingLineStaff.setVisibility(View.VISIBLE);
            binding.settingBtnParentVideo.setVisibility(View.VISIBLE);
            binding.settingViewParentVideo.setVisibility(View.VISIBLE);
        } else {
            final boolean dailyDiary = AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("PREF_CONFIG_DAILY_DIARY", false);
            if (!dailyDiary) {
                binding.settingBtnNewsletter.setVisibility(View.GONE);
                binding.settingViewNewsletter.setVisibility(View.GONE);
            }
        }
        // settingImvProfile comes from the binding built in inflateBinding, where its lookup was
        // required. The view therefore exists when the avatar load receives it along with userId,
        // oi_2.Z() and true.
        final BaseActivity activity = getBaseActivity();
        final CircularImageView profile = binding.settingImvProfile;
        ub1.n("settingImvProfile", profile);
        UiHelper.loadAvatar(activity, profile, userId, oi_2.Z(), true);
        // The email view gets a label joined by JsonBuilderUtil.join from the localized username
        // string, ": " and the value of oi_2.L(). The profile view gets the value of auth.Q().
        final String username = JsonBuilderUtil.join(getString(StringRes.username), ": ", oi_2.L());
        final String currentName = auth.Q();
        binding.settingTvProfile.setText(currentName);
        binding.settingTvEmail.setText(username);
        final Lifecycle lifecycle = getLifecycle();
        ub1.n("<get-lifecycle>(...)", lifecycle);
        // The account loading is handed to ub1.F with an AccountLoader built for this fragment.
        // The fragment's own lifecycle, not the view lifecycle, is passed through
        // com.bumptech.glide.c_2.A.
        ub1.F(com.bumptech.glide.c_2.A(lifecycle), null, 0, new AccountLoader(this, null), 3);
        // The timeline switch defaults to checked. With no preferences or no stored key the value
        // is true, unlike the other flags in this method, which default to false.
        final boolean style = AppPreferences.sharedPreferences != null ? AppPreferences.sharedPreferences.getBoolean("pref_setting_timeline_type", true) : true;
        binding.settingSbTimelineStyle.setChecked(style);
        final BaseActivity activity2 = getBaseActivity();
        final Spinner language = binding.settingSpnLanguage;
        ub1.n("settingSpnLanguage", language);
        final int item_spn_language = LayoutRes.item_spn_language;
        final int item_spn_language_drop_down = LayoutRes.item_spn_language_drop_down;
        final String[] stringArray = getResources().getStringArray(AppArrays.language);
        ub1.n("getStringArray(...)", stringArray);
        // The language names are copied with Arrays.copyOf before ub1.H receives them, so the
        // array passed there is a separate array from the one returned by the resources. The
        // collapsed row and the drop-down rows use separate layouts.
        UiHelper.setupSpinnerWithList(activity2, language, item_spn_language, item_spn_language_drop_down, ub1.H(Arrays.copyOf(stringArray, stringArray.length)));
        // The array is read again for the matching loop. Its positions are used as spinner
        // positions, so they line up with the spinner only if the list given to
        // setupSpinnerWithList keeps the array's order.
        final String[] stringArray2 = getResources().getStringArray(AppArrays.language);
        ub1.n("getStringArray(...)", stringArray2);
        // The loop does not stop at the first match. With entries A, B, A and a current language
        // matching A, positions 0 and then 2 are selected, and 2 is kept. With no match, the
        // spinner stays where setupSpinnerWithList left it.
        for (int index = 0; index < stringArray2.length; index++) {
            if (StringUtils.isEqual(stringArray2[index], this.currentLanguage, true)) {
                // The false argument means the selection is made without animation. The
                // item-selection listener is already attached at this point.
                binding.settingSpnLanguage.setSelection(index, false);
            }
        }
        ((MainActivity)getBaseActivity()).hasBackHandled = true;
    }

    /**
     * Builds SettingBinding by hand. It inflates fragment_setting, then looks up each required id
     * in alphabetical order of id name, each lookup nested inside the previous one's non-null
     * check. The binding is returned only when every lookup succeeds; the first null drops out of
     * all enclosing ifs to the throw at the end. As a side effect, the title field is set to
     * "Setting" before inflation.
     */
    @Override
    public final ViewProvider inflateBinding(final LayoutInflater inflater, final ViewGroup container) {
        // n always holds the id currently being looked up. After a failed lookup it names exactly
        // the missing view, which the exception message then reports.
        int n = 0;
        ub1.o("inflater", inflater);
        this.title = "Setting";
        // attachToRoot is false, so container only supplies layout parameters and the caller
        // receives the root view unattached.
        final View inflate = inflater.inflate(LayoutRes.fragment_setting, container, false);
        n = IdRes.layout_toolbar;
        final View viewById = ViewFinder.findView(n, inflate);
        if (viewById != null) {
            // The toolbar's binding object is created but not kept. Only a non-null layout_toolbar
            // view is required here, and later code reaches the toolbar through getToolbarBinding.
            ToolbarBinding.bind(viewById);
            n = IdRes.setting_account_btn_add;
            // setting_account_btn_add must exist but is not passed to SettingBinding.
            // setting_account_tv_add and setting_ll_language are checked in the same presence-only
            // way.
            if ((ImageView) ViewFinder.findView(n, inflate) != null) {
                n = IdRes.setting_account_btn_cancel;
                // From the account cancel button onward, every view found becomes a SettingBinding
                // argument in the order it is looked up. Adding a view means adding both a step to
                // this chain and an argument in the matching constructor position.
                final CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findView(n, inflate);
                if (customClickTextView != null) {
                    n = IdRes.setting_account_btn_ok;
                    final CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewFinder.findView(n, inflate);
                    if (customClickTextView2 != null) {
                        n = IdRes.setting_account_edt_password;
                        // Each cast assumes the layout declares that view type. A different type
                        // throws ClassCastException here instead of reaching the missing-view
                        // throw.
                        final DrawableEditText editText = (DrawableEditText) ViewFinder.findView(n, inflate);
                        if (editText != null) {
                            n = IdRes.setting_account_edt_username;
                            final DrawableEditText editText2 = (DrawableEditText) ViewFinder.findView(n, inflate);
                            if (editText2 != null) {
                                n = IdRes.setting_account_tv_add;
                                if ((CustomClickTextView) ViewFinder.findView(n, inflate) != null) {
                                    n = IdRes.setting_btn_cheat_sheet;
                                    final LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(n, inflate);
                                    if (linearLayout != null) {
                                        n = IdRes.setting_btn_contact;
                                        final LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(n, inflate);
                                        if (linearLayout2 != null) {
                                            n = IdRes.setting_btn_development_mode;
                                            final LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(n, inflate);
                                            if (linearLayout3 != null) {
                                                n = IdRes.setting_btn_documents;
                                                final LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                if (linearLayout4 != null) {
                                                    n = IdRes.setting_btn_eula;
                                                    // The eula, policy, security and terms entries are
                                                    // CustomClickTextView, while most other rows are
                                                    // LinearLayout. The types must match the layout
                                                    // declarations for the casts to succeed.
                                                    final CustomClickTextView customClickTextView4 = (CustomClickTextView) ViewFinder.findView(n, inflate);
                                                    if (customClickTextView4 != null) {
                                                        n = IdRes.setting_btn_logout;
                                                        final LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                        if (linearLayout5 != null) {
                                                            n = IdRes.setting_btn_manage_details;
                                                            final LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                            if (linearLayout6 != null) {
                                                                n = IdRes.setting_btn_newsletter;
                                                                final LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                if (linearLayout7 != null) {
                                                                    n = IdRes.setting_btn_parent_video;
                                                                    final LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                    if (linearLayout8 != null) {
                                                                        n = IdRes.setting_btn_password_reset;
                                                                        final LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                        if (linearLayout9 != null) {
                                                                            n = IdRes.setting_btn_pin_mode;
                                                                            final LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                            if (linearLayout10 != null) {
                                                                                n = IdRes.setting_btn_pin_reset;
                                                                                final LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                if (linearLayout11 != null) {
                                                                                    n = IdRes.setting_btn_policy;
                                                                                    final CustomClickTextView customClickTextView5 = (CustomClickTextView) ViewFinder.findView(n, inflate);
                                                                                    if (customClickTextView5 != null) {
                                                                                        n = IdRes.setting_btn_public_mode;
                                                                                        final LinearLayout linearLayout12 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                        if (linearLayout12 != null) {
                                                                                            n = IdRes.setting_btn_security;
                                                                                            final CustomClickTextView customClickTextView6 = (CustomClickTextView) ViewFinder.findView(n, inflate);
                                                                                            if (customClickTextView6 != null) {
                                                                                                n = IdRes.setting_btn_staff;
                                                                                                final LinearLayout linearLayout13 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                                if (linearLayout13 != null) {
                                                                                                    n = IdRes.setting_btn_terms;
                                                                                                    final CustomClickTextView customClickTextView7 = (CustomClickTextView) ViewFinder.findView(n, inflate);
                                                                                                    if (customClickTextView7 != null) {
                                                                                                        n = IdRes.setting_btn_timeline_style;
                                                                                                        final LinearLayout linearLayout14 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                                        if (linearLayout14 != null) {
                                                                                                            n = IdRes.setting_btn_update;
                                                                                                            final LinearLayout linearLayout15 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                                            if (linearLayout15 != null) {
                                                                                                                n = IdRes.setting_btn_website;
                                                                                                                final LinearLayout linearLayout16 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                                                if (linearLayout16 != null) {
                                                                                                                    n = IdRes.setting_imv_expand;
                                                                                                                    final ImageView imageView2 = (ImageView) ViewFinder.findView(n, inflate);
                                                                                                                    if (imageView2 != null) {
                                                                                                                        n = IdRes.setting_imv_profile;
                                                                                                                        final CircularImageView circularImageView = (CircularImageView) ViewFinder.findView(n, inflate);
                                                                                                                        if (circularImageView != null) {
                                                                                                                            n = IdRes.setting_line_staff;
                                                                                                                            // setting_line_staff and the setting_view_* ids are
                                                                                                                            // typed as plain View. initOthers only calls
                                                                                                                            // setVisibility on them, so no narrower type is
                                                                                                                            // needed.
                                                                                                                            final View viewById2 = ViewFinder.findView(n, inflate);
                                                                                                                            if (viewById2 != null) {
                                                                                                                                n = IdRes.setting_ll_account;
                                                                                                                                final LinearLayout linearLayout17 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                                                                if (linearLayout17 != null) {
                                                                                                                                    n = IdRes.setting_ll_accounts;
                                                                                                                                    final LinearLayout linearLayout18 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                                                                    if (linearLayout18 != null) {
                                                                                                                                        n = IdRes.setting_ll_add;
                                                                                                                                        final LinearLayout linearLayout19 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                                                                        if (linearLayout19 != null) {
                                                                                                                                            n = IdRes.setting_ll_document;
                                                                                                                                            final LinearLayout linearLayout20 = (LinearLayout) ViewFinder.findView(n, inflate);
                                                                                                                                            if (linearLayout20 != null) {
                                                                                                                                                n = IdRes.setting_ll_language;
                                                                                                                                                // Required to exist but not used after the check,
                                                                                                                                                // the same as setting_account_tv_add.
                                                                                                                                                if ((LinearLayout) ViewFinder.findView(n, inflate) != null) {
                                                                                                                                                    n = IdRes.setting_ll_profile;
                                                                                                                                                    final ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(n, inflate);
                                                                                                                                                    if (constraintLayout != null) {
                                                                                                                                                        n = IdRes.setting_rl_account;
                                                                                                                                                        final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findView(n, inflate);
                                                                                                                                                        if (constraintLayout2 != null) {
                                                                                                                                                            n = IdRes.setting_sb_timeline_style;
                                                                                                                                                            // setting_sb_timeline_style is found as a
                                                                                                                                                            // SwitchCompat, and initOthers sets its checked
                                                                                                                                                            // state from pref_setting_timeline_type.
                                                                                                                                                            final SwitchCompat switchCompat = (SwitchCompat) ViewFinder.findView(n, inflate);
                                                                                                                                                            if (switchCompat != null) {
                                                                                                                                                                n = IdRes.setting_spn_language;
                                                                                                                                                                // The spinner becomes settingSpnLanguage, which
                                                                                                                                                                // initOthers fills, preselects and attaches its
                                                                                                                                                                // item-selection listener to.
                                                                                                                                                                final Spinner spinner = (Spinner) ViewFinder.findView(n, inflate);
                                                                                                                                                                if (spinner != null) {
                                                                                                                                                                    n = IdRes.setting_sw_development_mode;
                                                                                                                                                                    final SwitchCompat switchCompat2 = (SwitchCompat) ViewFinder.findView(n, inflate);
                                                                                                                                                                    if (switchCompat2 != null) {
                                                                                                                                                                        n = IdRes.setting_sw_pin_mode;
                                                                                                                                                                        final SwitchCompat switchCompat3 = (SwitchCompat) ViewFinder.findView(n, inflate);
                                                                                                                                                                        if (switchCompat3 != null) {
                                                                                                                                                                            n = IdRes.setting_sw_public_mode;
                                                                                                                                                                            final SwitchCompat switchCompat4 = (SwitchCompat) ViewFinder.findView(n, inflate);
                                                                                                                                                                            if (switchCompat4 != null) {
                                                                                                                                                                                n = IdRes.setting_tv_email;
                                                                                                                                                                                final CustomClickTextView customClickTextView8 = (CustomClickTextView) ViewFinder.findView(n, inflate);
                                                                                                                                                                                if (customClickTextView8 != null) {
                                                                                                                                                                                    n = IdRes.setting_tv_profile;
                                                                                                                                                                                    final CustomClickTextView customClickTextView9 = (CustomClickTextView) ViewFinder.findView(n, inflate);
                                                                                                                                                                                    if (customClickTextView9 != null) {
                                                                                                                                                                                        n = IdRes.setting_tv_version;
                                                                                                                                                                                        final CustomClickTextView customClickTextView10 = (CustomClickTextView) ViewFinder.findView(n, inflate);
                                                                                                                                                                                        if (customClickTextView10 != null) {
                                                                                                                                                                                            n = IdRes.setting_view_account;
                                                                                                                                                                                            // The ten setting_view_* lookups from here to the
                                                                                                                                                                                            // end are the dividers that initOthers shows or
                                                                                                                                                                                            // hides together with their rows.
                                                                                                                                                                                            final View viewById3 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                            if (viewById3 != null) {
                                                                                                                                                                                                n = IdRes.setting_view_cheat_sheet;
                                                                                                                                                                                                final View viewById4 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                                if (viewById4 != null) {
                                                                                                                                                                                                    n = IdRes.setting_view_development_mode;
                                                                                                                                                                                                    final View viewById5 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                                    if (viewById5 != null) {
                                                                                                                                                                                                        n = IdRes.setting_view_manage_details;
                                                                                                                                                                                                        final View viewById6 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                                        if (viewById6 != null) {
                                                                                                                                                                                                            n = IdRes.setting_view_newsletter;
                                                                                                                                                                                                            final View viewById7 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                                            if (viewById7 != null) {
                                                                                                                                                                                                                n = IdRes.setting_view_parent_video;
                                                                                                                                                                                                                final View viewById8 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                                                if (viewById8 != null) {
                                                                                                                                                                                                                    n = IdRes.setting_view_pin_mode;
                                                                                                                                                                                                                    final View viewById9 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                                                    if (viewById9 != null) {
                                                                                                                                                                                                                        n = IdRes.setting_view_public_mode;
                                                                                                                                                                                                                        final View viewById10 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                                                        if (viewById10 != null) {
                                                                                                                                                                                                                            n = IdRes.setting_view_reset_pin;
                                                                                                                                                                                                                            final View viewById11 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                                                            if (viewById11 != null) {
                                                                                                                                                                                                                                n = IdRes.setting_view_update;
                                                                                                                                                                                                                                final View viewById12 = ViewFinder.findView(n, inflate);
                                                                                                                                                                                                                                if (viewById12 != null) {
                                                                                                                                                                                                                                    // The root is cast to RelativeLayout, so the top
                                                                                                                                                                                                                                    // element of the layout must be one. The constructor
                                                                                                                                                                                                                                    // receives 52 arguments: the root followed by the
                                                                                                                                                                                                                                    // views in lookup order.
                                                                                                                                                                                                                                    return new SettingBinding((RelativeLayout)inflate, customClickTextView, customClickTextView2, editText, editText2, linearLayout, linearLayout2, linearLayout3, linearLayout4, customClickTextView4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, customClickTextView5, linearLayout12, customClickTextView6, linearLayout13, customClickTextView7, linearLayout14, linearLayout15, linearLayout16, imageView2, circularImageView, viewById2, linearLayout17, linearLayout18, linearLayout19, linearLayout20, constraintLayout, constraintLayout2, switchCompat, spinner, switchCompat2, switchCompat3, switchCompat4, customClickTextView8, customClickTextView9, customClickTextView10, viewById3, viewById4, viewById5, viewById6, viewById7, viewById8, viewById9, viewById10, viewById11, viewById12);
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
        }
        // getResourceName turns the failing id into its package:type/entry form, for example
        // ending in id/setting_btn_eula when that view is absent. The exception is thrown during
        // inflation, so the screen never receives a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    /**
     * Three streams from the view model, loading state, messages and setting events, each pass
     * through com.bumptech.glide.d_2.e and are observed with SettingObserver selectors 0, 1 and 2,
     * in that order. They are observed with the view lifecycle owner, so the registrations follow
     * the view's lifetime rather than the fragment's, and a recreated view gets fresh ones.
     */
    @Override
    public final void initObservers() {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view. This
        // method must therefore run after the view is created and before it is destroyed.
        com.bumptech.glide.d_2.e(getSettingViewModel().loadingStateFlow).observe(getViewLifecycleOwner(), new SettingObserver(this, 0));
        com.bumptech.glide.d_2.e(getSettingViewModel().messageStateFlow).observe(getViewLifecycleOwner(), new SettingObserver(this, 1));
        com.bumptech.glide.d_2.e(getSettingViewModel().settingEventsFlow).observe(getViewLifecycleOwner(), new SettingObserver(this, 2));
    }

    /**
     * The base toolbar setup runs first. The title text and the right button's visibility set here
     * then override whatever the base class set for them.
     */
    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.title_setting);
        // titleView and rightButton are cast to concrete types, so the toolbar layout must declare
        // them as CustomTextView and AppCompatImageButton.
        final AppCompatImageButton ibtn_right1 = (AppCompatImageButton) getToolbarBinding().rightButton;
        final SharedPreferences sharedPrefs = AppPreferences.sharedPreferences;
        String str = "";
        final String s;
        if (sharedPrefs != null) {
            s = sharedPrefs.getString("pref_user_type", "");
        } else {
            s = null;
        }
        // A null sharedPreferences and a missing pref_user_type both leave str empty, which the
        // check below treats as an unknown type.
        if (s != null) {
            str = s;
        }
        // Hidden for parents and when the user type is unknown
        final int visibility = (str.length() == 0 || StringUtils.isEqual(str, "parent", true)) ? 4 : 0;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. INVISIBLE keeps the button's space in the
        // toolbar, unlike GONE. For example, an empty type gives 4, while a type of "staff" gives
        // 0.
        ibtn_right1.setVisibility(visibility);
    }
}
