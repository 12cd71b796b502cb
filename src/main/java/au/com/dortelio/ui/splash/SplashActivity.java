/*
 * Runs the launch screen. createBinding locks portrait, hides the system bars and checks the
 * required views. onInitData then starts a cache-clearing job and shows a one-shot GIF, or a
 * static image when the GIF is missing or unreadable. One second after the static image appears,
 * loadSessionData either starts a saveConfig request, whose results pass through SplashCollector
 * into the splash view model that SplashStateObserver watches, or calls navigateNext directly.
 * navigateNext picks the next screen from preferences and the intent, then finishes the splash.
 */
package au.com.dortelio.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.base.viewmodel.TrackViewModel;
import au.com.dortelio.ui.publicmode.PublicModeActivity;

import binding.SplashBinding;
import app.binding.ToolbarBinding;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;

import app.launch.ClearCacheJob;
import app.launch.SplashActivityRef;
import app.launch.SplashCollector;

import navigation.Navigator;

import observers.SplashStateObserver;

import app.convert.AppPreferences;

import producers.FactoryProducer;
import producers.OwnerProducer;

import kotlin.jvm.internal.Reflection;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;

import app.sync.RemoteRequests;

import text.StringUtils;

import app.view.ViewProvider;

import views.ViewFinder;

public final class SplashActivity extends Hilt_SplashActivity<SplashBinding> {

    /**
     * Both view models are created on first getValue(). TrackViewModel is only touched in
     * navigateNext, just before home is opened.
     */
    public final ViewModelLazy trackViewModel4;
    public final ViewModelLazy splashViewModel;

    public SplashActivity() {
        OwnerProducer trackOwner = new OwnerProducer(this, 8);
        FactoryProducer trackFactory = new FactoryProducer(this, 4);
        trackViewModel4 = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(TrackViewModel.class),
                new OwnerProducer(this, 9),
                trackOwner,
                trackFactory);

        OwnerProducer splashOwner = new OwnerProducer(this, 10);
        FactoryProducer splashFactory = new FactoryProducer(this, 5);
        splashViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                new OwnerProducer(this, 11),
                splashOwner,
                splashFactory);
    }

    @Override
    public final SplashBinding createBinding() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Hide the system bars while the splash is shown
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getDecorView().getWindowInsetsController().hide(android.view.WindowInsets.Type.systemBars());
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        View view = getLayoutInflater().inflate(LayoutRes.activity_splash, null, false);
        // id is reassigned before each lookup so that a failed lookup reports the missing view's
        // resource name.
        int id = IdRes.imv_logo;
        ImageView imvLogo = (ImageView) ViewFinder.findChild(id, view);
        if (imvLogo != null) {
            id = IdRes.layout_toolbar;
            View toolbar = ViewFinder.findChild(id, view);
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar);
                return new SplashBinding((DrawerLayout) view, imvLogo);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onInitData(Bundle bundle) {
        // The cache-clearing job starts before the splash media is chosen, so it runs on every
        // path.
        ub1.F(com.bumptech.glide.d_2.J(this), null, 0,
                new ClearCacheJob(this, null), 3);

        // The GIF is found by name at run time. getIdentifier returns 0 when no raw resource named
        // splash_gif exists, and that case falls back to the static image.
        int resId = getResources().getIdentifier("splash_gif", "raw", getPackageName());
        if (resId == 0) {
            showSplashImage();
            return;
        }

        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), resId);
            // The GIF plays once, and SplashActivityRef, which holds this activity, is registered
            // as the animation's listener.
            gifDrawable.setLoopCount(1);
            gifDrawable.addAnimationListener(new SplashActivityRef(this));
            ((SplashBinding) getBinding()).imvLogo.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            // A GIF that cannot be read is handled the same way as a missing one.
            showSplashImage();
        }
    }

    public final void showSplashImage() {
        ((SplashBinding) getBinding()).imvLogo.setImageResource(DrawableRes.imv_splash);
        // The static image stays on screen for one second before loadSessionData runs on the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(this::loadSessionData, 1000L);
    }

    public final void loadSessionData() {
        AppPreferences prefs = AppPreferences.instance;
        // Both child entries are reset to empty strings on every launch, before any navigation.
        prefs.putString("pref_child_ids", "");
        prefs.putString("pref_child_name", "");

        // When oi_2.Y() is empty, no request is made and navigation happens at once.
        if (oi_2.Y().length() > 0) {
            SplashViewModel vm = (SplashViewModel) splashViewModel.getValue();

            String rosterIds = oi_2.J();

            com.bumptech.glide.c_2.H(
                    com.bumptech.glide.c_2.K(RemoteRequests.saveConfig(vm.repository, rosterIds), new SplashCollector(vm, null)),
                    com.bumptech.glide.e_2.U(vm));

        } else {
            navigateNext();
        }
    }

    @Override
    public final void observeData() {
        com.bumptech.glide.d_2.e(((SplashViewModel) splashViewModel.getValue()).state)
                .observe(this, new SplashStateObserver(this));
    }

    public final void navigateNext() {
        if (oi_2.Y().length() > 0) {
            // A launch from a push notification opens home right away and skips the pin, staff
            // type and user type checks.
            if (getIntent().getBooleanExtra("intent_open_from_push", false)) {
                Navigator.openHome(this, true, 0, null, 24);
                finish();
                return;
            }

            SharedPreferences pinPrefs = AppPreferences.preferences;
            boolean isPinMode = pinPrefs != null ? pinPrefs.getBoolean("pref_is_pin_mode_enabled", false) : false;
            if (isPinMode) {
                startActivity(new Intent(this, AuthActivity.class));
                finish();
                return;
            }

            // If AppPreferences.preferences is null, every flag reads as false and every string as
            // empty. Such a launch therefore ends up refreshing tracking and opening home.
            SharedPreferences attendancePrefs = AppPreferences.preferences;
            boolean isAttendanceMode = attendancePrefs != null ? attendancePrefs.getBoolean("pref_is_attendance_mode_enabled", false) : false;
            SharedPreferences staffPrefs = AppPreferences.preferences;
            String staffType = staffPrefs != null ? staffPrefs.getString("pref_staff_type", "") : null;

            if (StringUtils.areEqual(staffType == null ? "" : staffType, "maintenance", true)) {
                Navigator.openMaintenance(this);
            } else {
                SharedPreferences userPrefs = AppPreferences.preferences;
                String userType = userPrefs != null ? userPrefs.getString("pref_user_type", "") : null;
                if (userType == null) {
                    userType = "";
                }

                // Example: a user type of "staff" with attendance mode on opens
                // PublicModeActivity. An empty or "parent" user type, or attendance mode off,
                // refreshes tracking and opens home.
                boolean isValidUserType = userType.isEmpty() || StringUtils.areEqual(
                        userType, "parent", true);

                if (!isValidUserType && isAttendanceMode) {
                    startActivity(new Intent(this, PublicModeActivity.class));
                } else {
                    ((TrackViewModel) trackViewModel4.getValue()).refresh();
                    Navigator.openHome(this, false, 0, null, 30);
                }
            }
        } else {
            // Reached only when oi_2.Y() is empty.
            startActivity(new Intent(this, AuthActivity.class));
        }
        // Every branch without an early return finishes the splash here, so it does not stay on
        // the back stack.
        finish();
    }
}
