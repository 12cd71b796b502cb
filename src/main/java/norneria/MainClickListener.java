/*
 * Handles clicks on the main screen, with the behaviour picked by the type given at construction.
 * Type 0 drives the bottom navigation buttons. It reads the fragment in the activity container and
 * decides whether a reselected button only re-runs that fragment's listeners. Otherwise it
 * highlights the button and swaps in a new fragment for the tab, unless one of the same class is
 * already shown. Every other type passes the popup's current visibility to showHomeMenu. The
 * activity's hasBackHandled flag gates the whole navigation path and is cleared whenever a new
 * fragment replaces the current one.
 */
package norneria;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.CalendarFragment;
import binding.MainActivityBinding;
import app.convert.AppPreferences;
import app.home.HomeFragment;
import app.setting.ui.SettingFragment;
import app.garderix.ReportsFragment;
import app.ui.common.BaseFragment;
import app.ui.notifications.NotificationsFragment;
import au.com.dortelio.ui.main.MainActivity;

import com.google.android.gms.internal.ads.ub1;

import resources.IdRes;
import resources.LayoutRes;

import views.ViewFinder;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Selects the click behaviour: 0 for bottom navigation, any other value for the popup menu
     * path.
     */
    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        boolean visible;
        boolean result = false;
        MainActivity activity = this.activity;
        switch (this.type) {
            case 0:
                int initialFlag = MainActivity.INITIAL_FLAG;
                ub1.o("this$0", activity);
                // The whole navigation path is skipped unless the activity's hasBackHandled flag
                // is set, so clicks arriving after a replacement do nothing until it is set again.
                if (activity.hasBackHandled) {
                    // A selected view means the tapped tab is already the active one, so the code
                    // must choose between refreshing the current fragment and replacing it.
                    if (view.isSelected()) {
                        BaseFragment baseFragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(IdRes.activity_container);
                        if (baseFragment == null) {
                            return;
                        }
                        // The tablet layout is inflated only as a probe; result turns true only
                        // when it holds a child with the layout_tablet id.
                        Object root = LayoutInflater.from(activity).inflate(LayoutRes.layout_tablet, (ViewGroup) null, false);
                        if (ViewFinder.findChildViewById(IdRes.layout_tablet, (ConstraintLayout) root) != null) {
                            result = true;
                        }
                        // Reselecting a tab on a phone or on a tab's root screen is handled by the fragment itself
                        if (!result || (baseFragment instanceof HomeFragment) || (baseFragment instanceof CalendarFragment) || (baseFragment instanceof NotificationsFragment) || (baseFragment instanceof ReportsFragment) || (baseFragment instanceof SettingFragment)) {
                            baseFragment.initListeners();
                            return;
                        }
                    }
                    // Reached for a newly selected tab, or for a reselected tab on a tablet whose
                    // current fragment is none of the five tab roots.
                    activity.highlightBottomButton(view.getId());
                    BaseFragment currentFragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(IdRes.activity_container);
                    if (currentFragment != null) {
                        int id = view.getId();
                        BaseFragment tabletFragment;
                        // Any id not matched below, the home button included, falls through to a
                        // HomeFragment built from the activity's timeline filter and title.
                        if (id == IdRes.main_bottom_btn_calendar) {
                            tabletFragment = new CalendarFragment();
                        } else if (id == IdRes.main_bottom_btn_clock && "staff".equalsIgnoreCase(AppPreferences.getString("pref_user_type"))
                                && !"admin".equals(AppPreferences.getString("pref_staff_type"))) {
                            // Staff other than admins get their staff notifications; parents and
                            // admins the notifications list with its filter and send button.
                            tabletFragment = new ReportsFragment();
                        } else if (id == IdRes.main_bottom_btn_clock) {
                            tabletFragment = new NotificationsFragment();
                        } else if (id == IdRes.main_bottom_btn_setting) {
                            tabletFragment = new SettingFragment();
                        } else {
                            int homeFlag = HomeFragment.INITIAL_FLAG;
                            tabletFragment = HomeFragment.newInstance(activity.timelineFilter, activity.timelineTitle);
                        }
                        // Replaces only when the classes differ. For example, tapping calendar
                        // while a CalendarFragment is shown leaves the screen as is, and the
                        // freshly built instance is dropped.
                        if (!ub1.b(currentFragment.getClass(), tabletFragment.getClass())) {
                            activity.hasBackHandled = false;
                            activity.replaceFragment(tabletFragment, true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int menuFlag = MainActivity.INITIAL_FLAG;
                ub1.o("this$0", activity);
                // Visibility 0 is View.VISIBLE, so showHomeMenu receives true while the popup is
                // on screen and false otherwise.
                if (((MainActivityBinding) activity.getBinding()).mainRlPopup.getVisibility() == 0) {
                    visible = true;
                } else {
                    visible = false;
                }
                activity.showHomeMenu(visible);
                return;
            default:
                int defaultFlag = MainActivity.INITIAL_FLAG;
                ub1.o("this$0", activity);
                // Same check as type 1, so any type other than 0 behaves identically.
                if (((MainActivityBinding) activity.getBinding()).mainRlPopup.getVisibility() == 0) {
                    result = true;
                }
                activity.showHomeMenu(result);
                return;
        }
    }
}
