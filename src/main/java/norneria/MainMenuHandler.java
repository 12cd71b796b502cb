/*
 * Routes a tap on a home popup menu entry, identified by its drawable resource id, to the matching
 * action. Most entries start an activity directly. Two entries fill a web address template with
 * values from oi_2 and open it through Navigator, and the development-mode preference chooses
 * which template is used. The text entry depends on the stored user type: parents and users
 * without a type go straight to the upload screen, while others start a report load on the main
 * view model. Ids that match no entry do nothing.
 */
package norneria;

import android.content.Intent;
import android.content.SharedPreferences;

import app.convert.AppPreferences;
import app.dispatch.ActionDispatcher;
import app.features.PagingDefaults;
import app.home.HomeFragment;
import app.shimmer.wrap.JsonBuilderUtil;
import app.sync.ReportLoadLambda;
import app.ui.common.BaseFragment;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;
import au.com.dortelio.ui.handover.HandOverActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.main.MainModelView;
import au.com.dortelio.ui.notattending.NotAttendingActivity;
import au.com.dortelio.ui.nottagged.NotTaggedActivity;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildrenInActivity;
import au.com.dortelio.ui.upload.UploadActivity;

import com.google.android.gms.internal.ads.oi_2;

import coroutines.IoDispatcher;

import navigation.Navigator;

import resources.DrawableRes;
import resources.IdRes;

import text.StringUtils;

public final class MainMenuHandler {

    public final MainActivity activity;

    public MainMenuHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The argument is a drawable id, not a position. It is compared against DrawableRes constants
     * in order, and the first match wins.
     */
    public final void handleMenuItem(int i) {
        int offset;
        boolean isEmpty;
        boolean developmentMode = false;
        String text;
        int initialFlag = MainActivity.INITIAL_FLAG;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        int openUpload = 0;
        if (i == DrawableRes.ic_popup_text) {
            // The preference store may be null; a null store and a missing key both end up as an
            // empty user type.
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences != null) {
                text = sharedPreferences.getString("pref_user_type", "");
            } else {
                text = null;
            }
            String userType = "";
            if (text != null) {
                userType = text;
            }
            if (userType.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            // Parents and users without a type open the upload screen directly
            if (isEmpty || StringUtils.textMatches(userType, "parent", true)) {
                openUpload = 1;
            }
            if (openUpload != 0) {
                offset = PagingDefaults.defaultOffset;
                mainActivity.startActivity(new Intent(mainActivity, UploadActivity.class));
            } else {
                // Other user types trigger a report load instead of a screen. A ReportLoadLambda
                // over the view model's repository is wrapped in an ActionDispatcher, paired with
                // IoDispatcher.dispatcher and MainViewEventLambda, and started against the view
                // model.
                MainModelView mainModelView = (MainModelView) mainActivity.mainViewModel.getValue();
                com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(new ReportLoadLambda(mainModelView.repository, oi_2.J(), null)), IoDispatcher.dispatcher), new MainViewEventLambda(mainModelView, null)), com.bumptech.glide.e_2.U(mainModelView));
            }
        } else {
            // Holds the template for the two web entries; it stays empty on every path that
            // returns early.
            String urlTemplate = "";
            if (i == DrawableRes.ic_pop_up_learning) {
                SharedPreferences sharedPreferences2 = AppPreferences.preferences;
                if (sharedPreferences2 != null) {
                    // Stays false when the preference store is null, which selects the
                    // non-development template.
                    developmentMode = sharedPreferences2.getBoolean("pref_is_development_mode_enabled", false);
                }
                if (developmentMode) {
                    urlTemplate = "https://staging.example/_centre/formsubmission.aspx?pId=%s&tkn=%s&postId=%s&centreId=%s";
                } else {
                    urlTemplate = "https://app.example/_centre/formsubmission.aspx?pId=%s&tkn=%s&postId=%s&centreId=%s";
                }
                // Fills four placeholders in order: two oi_2 values, the literal new for postId,
                // and oi_2.J() for centreId. The count 4 matches the array length.
                text = JsonBuilderUtil.format(new Object[]{oi_2.Y(), oi_2.W(), "new", oi_2.J()}, 4, urlTemplate, "format(format, *args)");
                BaseFragment fragment = (BaseFragment) mainActivity.getSupportFragmentManager().findFragmentById(IdRes.activity_container);
                // Only a HomeFragment currently in the container is flagged to reload; any other
                // fragment is left untouched.
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).needsReload = true;
                }
            } else {
                if (i == DrawableRes.ic_action_close) {
                    // The close entry calls showHomeMenu with true and returns before any URL
                    // step.
                    mainActivity.showHomeMenu(true);
                    return;
                }
                if (i == DrawableRes.ic_popup_missing) {
                    mainActivity.startActivity(new Intent(mainActivity, NotAttendingActivity.class));
                    return;
                }
                if (i == DrawableRes.ic_popup_booking) {
                    // These branches store the new intent on MainActivity via setIntent before
                    // starting it, so the activity's getIntent() returns the launched intent
                    // afterwards.
                    mainActivity.setIntent(new Intent(mainActivity, NorroTiaActivity.class));
                    mainActivity.startActivity(mainActivity.getIntent());
                    return;
                }
                if (i == DrawableRes.ic_popup_not_tag) {
                    offset = PagingDefaults.defaultOffset;
                    mainActivity.startActivity(new Intent(mainActivity, NotTaggedActivity.class));
                    return;
                }
                if (i == DrawableRes.ic_popup_handover) {
                    mainActivity.setIntent(new Intent(mainActivity, HandOverActivity.class));
                    mainActivity.startActivity(mainActivity.getIntent());
                    return;
                }
                if (i == DrawableRes.ic_tab_calendar) {
                    mainActivity.setIntent(new Intent(mainActivity, ChildrenAttendancesActivity.class));
                    // Only this entry adds an extra, passing the upcoming filter to
                    // ChildrenAttendancesActivity.
                    mainActivity.getIntent().putExtra("children_attendance_filter", "upcoming");
                    mainActivity.startActivity(mainActivity.getIntent());
                    return;
                }
                if (i == DrawableRes.ic_baseline_login) {
                    mainActivity.setIntent(new Intent(mainActivity, ParentSignChildrenInActivity.class));
                    mainActivity.startActivity(mainActivity.getIntent());
                    return;
                }
                // Any id still unmatched returns here, so only the learning and help entries reach
                // Navigator.openUrl below.
                if (i != DrawableRes.ic_baseline_live_help) {
                    return;
                }
                SharedPreferences sharedPreferences3 = AppPreferences.preferences;
                if (sharedPreferences3 != null) {
                    developmentMode = sharedPreferences3.getBoolean("pref_is_development_mode_enabled", false);
                }
                if (developmentMode) {
                    urlTemplate = "https://staging.example/parents/helpdesk.aspx?pid=%s&tkn=%s";
                } else {
                    urlTemplate = "https://app.example/parents/helpdesk.aspx?pid=%s&tkn=%s";
                }
                // Only two placeholders, pid and tkn, filled from the same oi_2 values as the
                // first two of the form template.
                text = JsonBuilderUtil.format(new Object[]{oi_2.Y(), oi_2.W()}, 2, urlTemplate, "format(format, *args)");
            }
            offset = PagingDefaults.defaultOffset;
            Navigator.openUrl(mainActivity, text);
        }
    }
}
