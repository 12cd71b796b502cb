/*
 * Hosts the checklist screen. createBinding inflates the container layout and checks that its
 * required views exist. onInitData reads the saved user type from preferences: an empty or
 * parent-prefixed type goes to login, and any other type gets a ChecklistListFragment carrying the
 * certain-staff flag from the intent. Back handling depends on two intent flags. With the
 * certain-staff flag the callback is left untouched, a screen opened from a push goes to login,
 * and hideKeyboardAndFinish does nothing for a push-opened screen.
 */
package au.com.dortelio.ui.checklist;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentContainerView;

import text.StringUtils;

import res.IdRes;
import res.LayoutRes;

import app.convert.AppPreferences;

import screens.ScreenRegistry;

import checklist.BackStackChangeListener;
import checklist.ChecklistListFragment;

import app.binding.ToolbarBinding;
import binding.ActivityContainerBinding;

import app.view.ViewProvider;

import views.ViewFinder;

import navigation.Navigator;

public final class ChecklistActivity extends Hilt_ChecklistActivity<ActivityContainerBinding> {

    public static final int INITIAL_STATE = 0;

    @Override
    public final ViewProvider createBinding() {
        // The layout is inflated without a parent, so nothing is attached until the binding below
        // is built from it.
        var view = getLayoutInflater().inflate(LayoutRes.activity_checklist, null, false);
        int i = IdRes.activity_container;
        var frameLayout = (FrameLayout) ViewFinder.findView(i, view);
        View findViewById;
        // Each lookup first assigns its id to i, so when a view is missing, i holds that view's id
        // and the exception names the first one not found. For example, a missing container leaves
        // i as activity_container, and a missing banner leaves it as fragment_banner_ads.
        if (frameLayout != null && (FragmentContainerView) ViewFinder.findView((i = IdRes.fragment_banner_ads), view) != null && (findViewById = ViewFinder.findView((i = IdRes.layout_toolbar), view)) != null) {
            ToolbarBinding.bind(findViewById);
            return new ActivityContainerBinding((LinearLayout) view, frameLayout, 0);
        }
        var findResourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(findResourceName));
    }

    @Override
    public final void updateBackCallback(OnBackPressedCallback callback) {
        // With the certain-staff flag the method returns before the superclass can update the
        // callback.
        if (getIntent().getBooleanExtra("intent_check_list_certain_staff", false)) {
            return;
        }

        if (getIntent().getBooleanExtra("intent_open_from_push", false)) {
            int stability = ScreenRegistry.stability;
            Navigator.navigateToLogin(this, false, 0, null, 30);
        } else {
            super.updateBackCallback(callback);
        }
    }

    @Override
    public final void hideKeyboardAndFinish() {
        // For a push-opened screen the activity stays open. Otherwise it only calls finish, with
        // no keyboard call made here.
        if (getIntent().getBooleanExtra("intent_open_from_push", false)) return;

        finish();
    }

    @Override
    public final void onInitData(Bundle bundle) {
        // A null preference store and a missing key both end as an empty role, which the check
        // below sends to login.
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        var role = preferences != null ? preferences.getString("pref_user_type", "") : null;
        if (role == null) {
            role = "";
        }
        // Only staff may open checklists; everyone else goes back to login
        if (role.length() == 0 || StringUtils.startsWith(role, "parent", true)) {
            int stability = ScreenRegistry.stability;
            Navigator.navigateToLogin(this, false, 0, null, 30);
            return;
        }

        var certainStaff = getIntent().getBooleanExtra("intent_check_list_certain_staff", false);

        var checklistDateFragment = new ChecklistListFragment();
        var arguments = new Bundle();
        arguments.putBoolean("BUNDLE_CERTAIN_STAFF", certainStaff);
        checklistDateFragment.setArguments(arguments);

        replaceFragment(checklistDateFragment, false);

        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeListener(this, 0));
    }
}
