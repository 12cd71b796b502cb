/*
 * Main screen activity: a start-side drawer layout around a fragment container, a five-button
 * bottom bar, a center logo and popup, and, on tablet layouts, a side menu pane. onInitData syncs
 * the push user id with MainModelView, logs out when its configuration check fails, requests
 * notification permission on API 33 and up, may prompt for an update, and on first creation picks
 * the starting fragment from intent extras. The bottom highlight follows the container's fragment
 * through updateBottomSelection on resume. Back presses are handled in order by the popup, a phone
 * drawer, then fragment navigation back to home, which finishes the activity.
 */
package au.com.dortelio.ui.main;

import androidx.activity.result.contract.ActivityResultContracts;
import app.setting.ui.SettingFragment;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;

import app.view.ViewProvider;

import au.com.dortelio.ui.menu.MenuFragment;
import au.com.dortelio.ui.notifications.NotificationsViewModel;
import au.com.dortelio.ui.view.CustomTextView;

import binding.MainActivityBinding;
import app.binding.ItemAttendanceModeBinding;
import app.binding.MenuBinding;
import app.binding.ToolbarBinding;

import app.home.HomeFragment;
import app.adapter.CalendarFragment;
import app.adapter.ConfirmDialogCallback;
import app.garderix.ReportsFragment;
import app.ui.notifications.NotificationsFragment;
import app.childdetail.ChildDetailFragment;
import app.listing.ReportListingFragment;
import app.ui.homemenu.HomeMenuDialogFragment;
import checklist.BackStackChangeListener;
import producers.ActivityProducer;
import injection.CreationExtrasProvider;
import app.convert.AppPreferences;
import app.ui.common.BaseFragment;
import app.ui.helper.UiHelper;
import excursion.DismissDialogListener;
import norneria.MainClickListener;
import norneria.MainMenuHandler;
import norneria.PostResultCallback;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OSSubscriptionState;
import com.onesignal.t2_2;
import com.onesignal.u2_2;
import com.onesignal.w3_2;

import res.AppColors;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import kotlinx.coroutines.flow.MutableSharedFlow;


import drawer.DrawerStateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import androidx.core.content.ContextCompat;


import functions.ActivityLambda;

import views.ViewFinder;


import kotlin.jvm.internal.Reflection;

import observers.FunctionObserver;

import push.OneSignalIds;

import androidx.core.content.ContextCompat;


import api.ResultCallback;

/**
 * Also serves as the drawer listener registered in setupViews, receiving onDrawerOpened and
 * onDrawerClosed.
 */
public final class MainActivity extends Hilt_MainActivity<MainActivityBinding> implements DrawerStateListener, t2_2 {
    /**
     * Side menu pane, set only on tablet layouts during first creation in onInitData; it stays
     * null on phones and after recreation from a saved bundle, and then the tablet branch of
     * onViewReady returns without doing anything.
     */
    public View menuView;
    /**
     * One listener shared by the bottom tab buttons and by onClick, so a click forwarded from a
     * tab's screen is handled exactly like a tap on the button itself.
     */
    public final MainClickListener bottomClickListener = new MainClickListener(this, 0);
    /**
     * Icon currently tinted with the primary colour; it is null until the first
     * highlightBottomButton call, which is why that call skips resetting a previous icon.
     */
    public ImageView selectedBottomIcon;
    public boolean hasBackHandled;
    /**
     * Neither view model exists until getValue is first called on its ViewModelLazy, which happens
     * in setupObservers, onInitData or a user-id update.
     */
    public final ViewModelLazy mainViewModel;
    public final ViewModelLazy notificationsViewModel;
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public final MutableSharedFlow drawerState;
    /**
     * Read from the launch intent only on first creation and reused whenever back navigation
     * rebuilds HomeFragment; after recreation from a saved bundle they stay null because
     * onInitData skips the intent reads.
     */
    public String timelineFilter;
    public String timelineTitle;
    public static final int INITIAL_FLAG = 0;

    public MainActivity() {
        ActivityProducer extrasProducer = new ActivityProducer(this, 20);
        // Arguments follow the androidx ViewModelLazy order of class, store producer, factory
        // producer, extras producer, so the producer held in extrasProducer fills the factory
        // slot; the same order holds below, where factoryProducer fills that slot.
        this.mainViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainModelView.class), new ActivityProducer(this, 21), extrasProducer, new CreationExtrasProvider(this, 25));
        ActivityProducer factoryProducer = new ActivityProducer(this, 22);
        this.notificationsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), new ActivityProducer(this, 23), factoryProducer, new CreationExtrasProvider(this, 26));
        MutableSharedFlow sharedFlow = com.bumptech.glide.e_2.a(0, null, 7);
        this.drawerState = sharedFlow;
        ResultCallback resultCallback = new ResultCallback(1);
        // Result launchers must be registered before the activity reaches STARTED, so registration
        // happens here even though the launch only occurs later in onInitData; the grant result
        // goes to resultCallback.
        androidx.activity.result.ActivityResultLauncher callback = registerForActivityResult(new ActivityResultContracts.RequestPermission(), resultCallback);
        this.permissionLauncher = callback;
    }

    @Override
    public final void setupObservers() {
        // The LiveData objects returned by d_2.e are observed with this activity as lifecycle
        // owner, so updates reach the callbacks only while the activity is started and the
        // observers are removed on destroy. If nothing touched the view models earlier, they are
        // created here.
        d_2.e(((MainModelView) mainViewModel.getValue()).state).observe(this, new PostResultCallback(this, 0));
        LiveData lifecycleState = d_2.e(drawerState);
        ActivityLambda observer = new ActivityLambda(26, this);
        lifecycleState.observe(this, new FunctionObserver(11, observer));
        d_2.e(((NotificationsViewModel) notificationsViewModel.getValue()).notificationsFlow).observe(this, new PostResultCallback(this, 1));
    }

    @Override
    public final void setupViews() {
        // Home is highlighted by default; updateBottomSelection can later move the highlight to
        // match the fragment actually in activity_container.
        highlightBottomButton(IdRes.main_bottom_btn_home);
        DrawerLayout drawerLayout = ((MainActivityBinding) getBinding()).drawerLayout;
        // The listener list keeps duplicates, so running this again would add the activity a
        // second time.
        drawerLayout.addDrawerListener(this);
        ((ImageButton) ((MainActivityBinding) getBinding()).bottomBar.firstTabButton).setOnClickListener(bottomClickListener);
        ((ImageButton) ((MainActivityBinding) getBinding()).bottomBar.secondTabButton).setOnClickListener(bottomClickListener);
        ((ImageButton) ((MainActivityBinding) getBinding()).bottomBar.secondTabButton).setOnClickListener(bottomClickListener);
        ((ImageButton) ((MainActivityBinding) getBinding()).bottomBar.thirdTabButton).setOnClickListener(bottomClickListener);
        ((ImageButton) ((MainActivityBinding) getBinding()).bottomBar.fourthTabButton).setOnClickListener(bottomClickListener);
        ((ImageButton) ((MainActivityBinding) getBinding()).bottomBar.actionButton).setOnClickListener(new MainClickListener(this, 1));
        ((ImageButton) ((MainActivityBinding) getBinding()).bottomBar.actionButton).setOnClickListener(new MainClickListener(this, 2));
    }

    // Tablet layouts show or hide the side menu pane; phones open or close the drawer.
    @Override
    public final void onViewReady() {
        // Tablet mode is detected by inflating a detached copy of layout_tablet on every call and
        // looking for a view with the layout_tablet id inside it; the copy is never attached. Its
        // root must be a ConstraintLayout, or the cast throws.
        View bindingToCheck = LayoutInflater.from(this).inflate(LayoutRes.layout_tablet, null, false);
        View tabletLayout = ViewFinder.find(IdRes.layout_tablet, bindingToCheck);
        ConstraintLayout tabletRoot = (ConstraintLayout) bindingToCheck;
        if (tabletLayout != null) {
            View view = menuView;
            if (view == null) {
                return;
            }
            // 8 is View.GONE and 0 is View.VISIBLE: a hidden pane is shown and its search is
            // collapsed when empty, while a visible pane is hidden.
            boolean isHidden = view.getVisibility() == 8;
            if (isHidden) {
                View view2 = menuView;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                collapseMenuSearch();
                return;
            }
            View view3 = menuView;
            if (view3 != null) {
                view3.setVisibility(8);
            }
        } else {
            // 8388611 is Gravity.START, so only the start drawer's state decides the toggle,
            // although closeDrawers closes every open drawer.
            boolean isOpen = ((MainActivityBinding) getBinding()).drawerLayout.isDrawerOpen(8388611);
            DrawerLayout drawerLayout = ((MainActivityBinding) getBinding()).drawerLayout;
            if (isOpen) {
                drawerLayout.closeDrawers();
            } else {
                drawerLayout.openDrawer(8388611);
            }
        }
    }

    public final void updateBottomSelection() {
        // Maps the container's fragment to a bottom button: settings to the setting button,
        // notifications or reports to the clock, calendar to calendar and home to home. An empty
        // container or any other fragment, such as ChildDetailFragment or ReportListingFragment,
        // returns and keeps the current highlight; a fragment that is not a BaseFragment makes the
        // cast throw.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(IdRes.activity_container);
        if (fragment == null) {
            return;
        }
        int idRes;
        if (fragment instanceof SettingFragment) {
            idRes = IdRes.main_bottom_btn_setting;
        } else {
            if (!(fragment instanceof NotificationsFragment ? true : fragment instanceof ReportsFragment)) {
                if (fragment instanceof CalendarFragment) {
                    idRes = IdRes.main_bottom_btn_calendar;
                } else {
                    if (!(fragment instanceof HomeFragment)) {
                        return;
                    }
                    idRes = IdRes.main_bottom_btn_home;
                }
            } else idRes = IdRes.main_bottom_btn_clock;
        }
        highlightBottomButton(idRes);
    }

    public final void collapseMenuSearch() {
        // Returns early when main_fm_menu holds no MenuFragment; onInitData adds one only on
        // tablet layouts, and it can be found here only after its asynchronous commit has run.
        MenuFragment menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentById(IdRes.main_fm_menu);
        if (menuFragment == null) {
            return;
        }
        ViewProvider menuBinding = menuFragment.binding;
        ub1.l(menuBinding);
        // The search toolbar is hidden only when the query is empty; with text present it is left
        // untouched.
        boolean isEmpty = ((MenuBinding) menuBinding).searchView.getSearchText().length() == 0;
        if (isEmpty) {
            menuFragment.setToolbarVisible(false);
        }
    }

    public final void highlightBottomButton(int idRes) {
        // idRes must name an ImageView in the content view, or setColorFilter throws. SRC_IN
        // recolours opaque pixels and keeps the icon's shape. Example: highlighting home then
        // calendar tints home black and calendar primary; highlighting the same id twice tints it
        // black and then primary, so it ends highlighted.
        ImageView current = (ImageView) findViewById(idRes);
        ImageView previousButton = selectedBottomIcon;
        if (previousButton != null && previousButton != null) {
            int colorBlack = AppColors.black;
            previousButton.setColorFilter(ContextCompat.getColor(this, colorBlack), PorterDuff.Mode.SRC_IN);
        }
        int primaryColor = AppColors.colorPrimary;
        current.setColorFilter(ContextCompat.getColor(this, primaryColor), PorterDuff.Mode.SRC_IN);
        selectedBottomIcon = current;
    }

    @Override
    public final void updateBackCallback(OnBackPressedCallback backCallback) {
        // Each case returns once handled, so one back press undoes one thing in priority order:
        // the popup (hidden by showHomeMenu(true)), then an open start drawer on phones, then
        // fragment navigation. 0 is View.VISIBLE.
        boolean isPopupVisible = ((MainActivityBinding) getBinding()).mainRlPopup.getVisibility() == 0;
        if (isPopupVisible) {
            showHomeMenu(true);
            return;
        }
        boolean isLeftDrawerOpen = ((MainActivityBinding) getBinding()).drawerLayout.isDrawerOpen(8388611);
        if (isLeftDrawerOpen) {
            // On tablets an open start drawer does not consume the press, and control falls
            // through to the fragment checks below; the same detached-inflation test as
            // onViewReady decides this.
            View bindingToCheck = LayoutInflater.from(this).inflate(LayoutRes.layout_tablet, null, false);
            View tabletLayout = ViewFinder.find(IdRes.layout_tablet, bindingToCheck);
            ConstraintLayout tabletRoot = (ConstraintLayout) bindingToCheck;
            boolean v3 = tabletLayout != null;
            if (!v3) {
                ((MainActivityBinding) getBinding()).drawerLayout.closeDrawers();
                return;
            }
        }
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(IdRes.activity_container);
        // Home is the root screen, so back finishes the activity. Notifications, reports, child
        // detail and calendar return to a new HomeFragment built from the saved timelineFilter and
        // timelineTitle; any other fragment, or an empty container, gets the base class behaviour
        // with the given callback.
        if (currentFragment instanceof HomeFragment) {
            finish();
        } else if (currentFragment instanceof NotificationsFragment ? true : currentFragment instanceof ReportsFragment ? true : currentFragment instanceof ChildDetailFragment ? true : currentFragment instanceof CalendarFragment) {
            int screenId = HomeFragment.SCREEN_ID;
            replaceFragment(HomeFragment.newInstance(timelineFilter, timelineTitle), true);
        } else {
            super.updateBackCallback(backCallback);
        }
    }

    @Override
    public final void onInitData(Bundle bundle) {
        // A null ids object or a null id skips the push user id sync. The stored value is read
        // with an empty default, and missing preferences also become empty before the check. The
        // new id is written and passed to updateUser only when userIdChanged holds.
        OneSignalIds ids = w3_2.o();
        String userId = ids != null ? ids.userId : null;
        if (userId != null) {
            SharedPreferences preferences = AppPreferences.preferences;
            String storedUserId = preferences != null ? preferences.getString("pref_one_signal_user_ud", "") : null;
            boolean userIdChanged = !ub1.b(userId, storedUserId != null ? storedUserId : "");
            if (userIdChanged) {
                AppPreferences.editor.putString("pref_one_signal_user_ud", userId);
                MainModelView mainModelView = (MainModelView) mainViewModel.getValue();
                mainModelView.updateUser(userId);
            }
        }
        oi_2.Z();
        // When the value fetched here passes the isEmptyApiKey check, an error is shown and logout
        // runs. The return then skips everything below: the permission request, the update prompt,
        // fragment setup and the back-stack listener.
        String apiKey = oi_2.Z();
        boolean isEmptyApiKey = ub1.b(apiKey, "");
        if (isEmptyApiKey) {
            showErrorRes(StringRes.msg_config_load_fails);
            logout();
            return;
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request. The loop stops at the first permission whose check is not 0
        // (PERMISSION_GRANTED); with a single entry, the launcher fires exactly when that
        // permission is missing.
        if (Build.VERSION.SDK_INT >= 33) {
            String[] permissions = Arrays.copyOf(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
            ub1.o("permissions", permissions);
            int length = permissions.length;
            int index = 0;
            boolean allGranted = true;
            while (true) {
                if (index < length) {
                    String permission = permissions[index];
                    ub1.l(permission);
                    if (ContextCompat.checkSelfPermission(this, permission) == 0) {
                        index++;
                        continue;
                    } else {
                        allGranted = false;
                        break;
                    }
                } else break;
            }
            if (!allGranted) {
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        com.google.android.gms.ads.RequestConfiguration.Builder reviewManager = new com.google.android.gms.ads.RequestConfiguration.Builder();
        List devices = ub1.G("YOUR_TEST_DEVICE_ID");
        reviewManager.setTestDeviceIds(devices);
        // versionCode stays 0 when the package lookup throws. From API 28, getLongVersionCode also
        // carries the major version in its upper 32 bits; older versions read the int field.
        long versionCode = 0L;
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = Build.VERSION.SDK_INT;
            versionCode = version >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        long currentVersionCode = versionCode;
        SharedPreferences preferences = AppPreferences.preferences;
        String storedVersionStr = preferences != null ? preferences.getString("PREF_CONFIG_APP_VER", "") : null;
        // A missing, null, non-numeric or out-of-int-range stored version ends up as 0 through the
        // catch, and 0 does not exceed any installed version code, so no prompt follows.
        int storedVersion = 0;
        try {
            storedVersion = Integer.parseInt(storedVersionStr != null ? storedVersionStr : "");
        } catch (Exception ignored) {

        }
        // An update is due only when the configured version is newer than the running one, for
        // example stored 42 against installed 40.
        boolean updateRequired = (long) storedVersion > currentVersionCode;
        if (updateRequired) {
            long lastUpdateShown = 0L;
            SharedPreferences preferences2 = AppPreferences.preferences;
            if (preferences2 != null) {
                lastUpdateShown = preferences2.getLong("pref_update_prompt_time", 0L);
            }
            // Counts whole hours since the last prompt, at 3600000 ms per hour with integer
            // division, and shows the dialog once 48 or more have passed. Example: 50 h ago gives
            // 180000000 / 3600000 = 50, so it shows; 47.9 h truncates to 47, so it does not. With
            // no stored time the base is 0, and the hours since the epoch are far above 48.
            int diffInHours = (int) ((new Date().getTime() - lastUpdateShown) / 3600000);
            boolean shouldShowUpdate = diffInHours >= 48;
            if (shouldShowUpdate) {
                String title = getString(StringRes.app_name);
                ub1.n("getString(...)", title);
                String message = getString(StringRes.msg_update_prompt);
                ub1.n("getString(...)", message);
                String okButtonTxt = getString(StringRes.ok);
                ub1.n("getString(...)", okButtonTxt);
                String cancelButtonTxt = getString(StringRes.cancel);
                ub1.n("getString(...)", cancelButtonTxt);
                UiHelper.showDialog(this, title, message, okButtonTxt, cancelButtonTxt, new ConfirmDialogCallback(3, this), new DismissDialogListener(2), true);
            }
        }
        // The starting screen is chosen only on first creation; after recreation the fragment
        // manager restores the previous fragments, so this block is skipped, including
        // notification loading, the tablet menu and the logo setup.
        if (bundle == null) {
            timelineFilter = getIntent().getStringExtra("intent_timeline_filter");
            BaseFragment fragment;
            // Intent extras are checked in priority order: intent_select_task_from_login opens
            // ReportListingFragment; otherwise intent_main_screen 1 opens settings and 2 opens
            // calendar; otherwise a non-empty intent_child_details opens ChildDetailFragment for
            // that id, and a null or empty one opens HomeFragment with the timeline filter and
            // title.
            boolean isFromLogin = getIntent().getBooleanExtra("intent_select_task_from_login", false);
            if (!isFromLogin) {
                // Only the settings and calendar cases set the highlight here; the others rely on
                // updateBottomSelection, which has no mapping for child detail or report listing.
                int mainScreen = getIntent().getIntExtra("intent_main_screen", 0);
                boolean isFromNotification = mainScreen == 1;
                if (isFromNotification) {
                    replaceFragment(new SettingFragment(), false);
                    highlightBottomButton(IdRes.main_bottom_btn_setting);
                } else {
                    boolean isFromTaskNotificationEmpty = mainScreen == 2;
                    if (isFromTaskNotificationEmpty) {
                        replaceFragment(new CalendarFragment(), false);
                        highlightBottomButton(IdRes.main_bottom_btn_calendar);
                    } else {
                        String studentId = getIntent().getStringExtra("intent_child_details");
                        boolean isTimelineFlow = studentId == null || studentId.length() == 0;
                        if (isTimelineFlow) {
                            timelineTitle = getIntent().getStringExtra("intent_timeline_title");
                            int screenId = HomeFragment.SCREEN_ID;
                            fragment = HomeFragment.newInstance(timelineFilter, timelineTitle);
                        } else {
                            int screenId = ChildDetailFragment.SCREEN_ID;
                            fragment = ChildDetailFragment.newInstance(studentId, true, false, false);
                        }
                        replaceFragment(fragment, false);
                    }
                }
            } else {
                int screenId = ReportListingFragment.SCREEN_ID;
                fragment = ReportListingFragment.newInstance(true);
                replaceFragment(fragment, false);
            }
            NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.notificationsViewModel.getValue();
            notificationsViewModel.loadNotifications(0, "-", false);
            // On tablets the pane is kept in menuView and given a new MenuFragment. The commit is
            // asynchronous, so the fragment can be found only after the transaction runs; after
            // recreation the restored fragment comes back, but menuView is not set.
            boolean isTabletLayout = UiHelper.isTabletLayout(this);
            if (isTabletLayout) {
                menuView = findViewById(IdRes.main_fm_menu);
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(IdRes.main_fm_menu, new MenuFragment(), "");
                fragmentTransaction.commit();
            }
            SharedPreferences preferences3 = AppPreferences.preferences;
            // The center logo shows only when PREF_CONFIG_FEATURE_MAIN_LOGO is true; a null or
            // empty PREF_CONFIG_FEATURE_LOGO is replaced by "-" before loading, so loadImage is
            // not given an empty url.
            boolean isLogoEnabled = preferences3 != null ? preferences3.getBoolean("PREF_CONFIG_FEATURE_MAIN_LOGO", false) : false;
            if (isLogoEnabled) {
                ((MainActivityBinding) getBinding()).mainLlCenter.setVisibility(0);
                SharedPreferences preferences4 = AppPreferences.preferences;
                String url = preferences4 != null ? preferences4.getString("PREF_CONFIG_FEATURE_LOGO", "-") : null;
                if (url == null) {
                    url = "-";
                }
                boolean isUrlValid = !(url.length() == 0);
                if (!isUrlValid)
                    url = "-";

                UiHelper.loadImage(this, (ImageView) ((MainActivityBinding) getBinding()).mainBtnCenter, url, null, null);
            } else
                ((MainActivityBinding) getBinding()).mainLlCenter.setVisibility(8);
        }
        // Sits outside the bundle check, so it is registered on every creation, including
        // recreation; it is not reached when the configuration check above logs out.
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w3_2.e(this);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        ub1.o("drawerView", drawerView);
        // Collapses the tablet menu search on every drawer open; when main_fm_menu holds no
        // MenuFragment, nothing happens.
        collapseMenuSearch();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        ub1.o("drawerView", drawerView);
    }

    /**
     * true shows the center button and hides the popup, which is how back dismisses it; false
     * hides the button and shows a new HomeMenuDialogFragment whose MainMenuHandler points at this
     * activity. A freshly built dialog is not yet added, so show runs on every false call.
     */
    public final void showHomeMenu(boolean isShowFlag) {
        if (isShowFlag) {
            ((MainActivityBinding) getBinding()).mainBtnCenter.setVisibility(View.VISIBLE);
            ((MainActivityBinding) getBinding()).mainRlPopup.setVisibility(View.GONE);
        } else {
            ((MainActivityBinding) getBinding()).mainBtnCenter.setVisibility(View.GONE);
            HomeMenuDialogFragment dialog = new HomeMenuDialogFragment();
            dialog.viewModel = new MainMenuHandler(this);
            boolean isAdded = dialog.isAdded();
            if (!isAdded)
                dialog.show(getSupportFragmentManager(), "HomeMenuDialog");
        }
    }

    /**
     * Follows the same store-then-updateUser path as onInitData. It runs only when the a() check
     * on stateChanges.a is false, the one on stateChanges.b is true and its Y id is non-null; the
     * id is written to pref_one_signal_user_ud before the view model is called.
     */
    public void onOSSubscriptionChanged(u2_2 stateChanges) {
        ub1.o("stateChanges", stateChanges);
        stateChanges.toString();
        boolean isUserIdCleared = !stateChanges.a.a();
        if (isUserIdCleared) {
            OSSubscriptionState to = stateChanges.b;
            boolean hasUserId = to.a();
            if (hasUserId) {
                String userId = to.Y;
                if (userId != null) {
                    SharedPreferences preferences = AppPreferences.preferences;
                    String savedUserId = preferences != null ? preferences.getString("pref_one_signal_user_ud", "") : null;
                    boolean isUserIdChanged = !ub1.b(userId, savedUserId != null ? savedUserId : "");
                    if (isUserIdChanged) {
                        AppPreferences.editor.putString("pref_one_signal_user_ud", userId);
                        MainModelView mainModelView = (MainModelView) mainViewModel.getValue();
                        String oneSignalId = to.Y;
                        ub1.n("getUserId(...)", oneSignalId);
                        mainModelView.updateUser(oneSignalId);
                    }
                }
            }
        }
    }

    @Override
    public final MainActivityBinding createBinding() {
        // Required views are looked up one at a time, and idRes always holds the id just searched,
        // so when a lookup returns null the nesting exits to a throw naming that exact id.
        // Example: with main_bottom_btn_clock missing, idRes is main_bottom_btn_clock when control
        // reaches the inner throw.
        View inflateBinding = getLayoutInflater().inflate(LayoutRes.activity_main, null, false);
        int idRes = IdRes.activity_container;
        FrameLayout activityContainer = (FrameLayout) ViewFinder.find(idRes, inflateBinding);
        if (activityContainer != null) {
            // The root of activity_main must be a DrawerLayout; it is passed to the binding as
            // both the root and the drawer.
            DrawerLayout drawerLayout = (DrawerLayout) inflateBinding;
            idRes = IdRes.fragment_banner_ads;
            FragmentContainerView fragmentBannerAds = (FragmentContainerView) ViewFinder.find(idRes, inflateBinding);
            if (fragmentBannerAds != null) {
                idRes = IdRes.layout_toolbar;
                View layoutToolbar = ViewFinder.find(idRes, inflateBinding);
                if (layoutToolbar != null) {
                    ToolbarBinding.bind(layoutToolbar);
                    idRes = IdRes.main_btn_center;
                    View mainBtnCenter = ViewFinder.find(idRes, inflateBinding);
                    if (mainBtnCenter != null) {
                        idRes = IdRes.main_fm_menu;
                        View mainFmMenu = ViewFinder.find(idRes, inflateBinding);
                        if (mainFmMenu != null) {
                            idRes = IdRes.main_ll_bottom;
                            View mainLlBottom = ViewFinder.find(idRes, inflateBinding);
                            if (mainLlBottom != null) {
                                idRes = IdRes.main_bottom_btn_calendar;
                                ImageButton mainBottomBtnCalendar = (ImageButton) ViewFinder.find(idRes, mainLlBottom);
                                if (mainBottomBtnCalendar != null) {
                                    idRes = IdRes.main_bottom_btn_center;
                                    ImageButton mainBottomBtnCenter = (ImageButton) ViewFinder.find(idRes, mainLlBottom);
                                    if (mainBottomBtnCenter != null) {
                                        idRes = IdRes.main_bottom_btn_clock;
                                        ImageButton mainBottomBtnClock = (ImageButton) ViewFinder.find(idRes, mainLlBottom);
                                        if (mainBottomBtnClock != null) {
                                            idRes = IdRes.main_bottom_btn_home;
                                            ImageButton mainBottomBtnHome = (ImageButton) ViewFinder.find(idRes, mainLlBottom);
                                            if (mainBottomBtnHome != null) {
                                                idRes = IdRes.main_bottom_btn_setting;
                                                ImageButton mainBottomBtnSetting = (ImageButton) ViewFinder.find(idRes, mainLlBottom);
                                                if (mainBottomBtnSetting != null) {
                                                    idRes = IdRes.main_bottom_tv_unread_notification;
                                                    CustomTextView mainBottomTvUnreadNotification = (CustomTextView) ViewFinder.find(idRes, mainLlBottom);
                                                    if (mainBottomTvUnreadNotification != null) {
                                                        ItemAttendanceModeBinding bottomBarBinding = new ItemAttendanceModeBinding((LinearLayout) mainLlBottom, mainBottomBtnCalendar, mainBottomBtnCenter, mainBottomBtnClock, mainBottomBtnHome, mainBottomBtnSetting, mainBottomTvUnreadNotification, (LinearLayout) mainLlBottom);
                                                        idRes = IdRes.main_ll_center;
                                                        LinearLayout mainLlCenter = (LinearLayout) ViewFinder.find(idRes, inflateBinding);
                                                        if (mainLlCenter != null) {
                                                            idRes = IdRes.main_rl_popup;
                                                            RelativeLayout mainRlPopup = (RelativeLayout) ViewFinder.find(idRes, inflateBinding);
                                                            if (mainRlPopup != null) {
                                                                NavigationView navigationView = (NavigationView) ViewFinder.find(IdRes.navigation_view, inflateBinding);
                                                                return new MainActivityBinding(drawerLayout, activityContainer, drawerLayout, mainBtnCenter, mainFmMenu, bottomBarBinding, mainLlCenter, mainRlPopup);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached for any missing view searched after main_ll_bottom was
                                // found, including main_ll_center and main_rl_popup.
                                throw new NullPointerException("Missing required view with ID: ".concat(mainLlBottom.getResources().getResourceName(idRes)));
                            }
                        }
                    }
                }
            }
        }
        // Reached when activity_container or any view searched before it, up to and including
        // main_ll_bottom, is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateBinding.getResources().getResourceName(idRes)));
    }

    /**
     * A click a tab's screen hands over (the settings' timeline type, as the home button) goes
     * where that bottom button leads.
     */
    @Override
    public final void onClick(View view) {
        bottomClickListener.onClick(view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-syncs the highlight so it matches whichever fragment the container holds when the
        // activity returns to the foreground.
        updateBottomSelection();
    }
}
