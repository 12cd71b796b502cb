/*
 * Full-screen translucent home-menu dialog whose items are shown or hidden by user type and
 * feature flags read from shared preferences. onCreate sets the translucent style, and
 * onCreateDialog sets the animation and full-window size. onCreateView inflates the layout and
 * builds the binding from ten required views. onViewCreated then sets each item's visibility and
 * attaches a HomeMenuClickListener to every item, each with a distinct index from 0 to 9. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.ui.homemenu;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;

import app.binding.ChildDailyInfoBinding;
import app.convert.AppPreferences;

import com.google.android.gms.internal.ads.ub1;

import norneria.MainMenuHandler;

import res.IdRes;
import res.LayoutRes;
import res.StyleRes;

import text.StringUtils;

import views.ViewFinder;

public final class HomeMenuDialogFragment extends DialogFragment {

    public static final int DEFAULT_ARG = 0;

    public MainMenuHandler viewModel;
    /**
     * Null until onCreateView succeeds and again after onDestroyView. onViewCreated dereferences
     * it without a check, so it relies on onCreateView having returned normally.
     */
    public ChildDailyInfoBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window may be null, so each window access is guarded. The animation style is written
        // into the attributes object that getAttributes returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams lp = null;
        Window window = dialog.getWindow();
        if (window != null) {
            lp = window.getAttributes();
        }
        if (lp != null) {
            lp.windowAnimations = StyleRes.DialogHomeMenuAnimation;
        }
        if (dialog.getWindow() != null) {
            // MATCH_PARENT in both directions makes the dialog fill the window rather than wrap
            // its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with Theme_Translucent gives a see-through background. It must be set in
        // onCreate, before the dialog is created in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ub1.o("inflater", inflater);
        // The layout is inflated without attaching it to the container, because the returned view
        // is attached by the fragment.
        View v = inflater.inflate(LayoutRes.dialog_home_menu, container, false);
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int viewId = IdRes.home_menu_btn_close;
        CustomImageButton btnClose = (CustomImageButton) ViewFinder.findChildViewById(viewId, v);
        if (btnClose != null) {
            viewId = IdRes.home_menu_casual_bookings;
            CustomClickTextView casualBookings = (CustomClickTextView) ViewFinder.findChildViewById(viewId, v);
            if (casualBookings != null) {
                viewId = IdRes.home_menu_child_attendances;
                CustomClickTextView childAttendances = (CustomClickTextView) ViewFinder.findChildViewById(viewId, v);
                if (childAttendances != null) {
                    viewId = IdRes.home_menu_create_learning_document;
                    CustomClickTextView createLearningDocument = (CustomClickTextView) ViewFinder.findChildViewById(viewId, v);
                    if (createLearningDocument != null) {
                        viewId = IdRes.home_menu_create_post;
                        CustomClickTextView createPost = (CustomClickTextView) ViewFinder.findChildViewById(viewId, v);
                        if (createPost != null) {
                            viewId = IdRes.home_menu_hand_over_form;
                            CustomClickTextView handOverForm = (CustomClickTextView) ViewFinder.findChildViewById(viewId, v);
                            if (handOverForm != null) {
                                viewId = IdRes.home_menu_not_attending;
                                CustomClickTextView notAttending = (CustomClickTextView) ViewFinder.findChildViewById(viewId, v);
                                if (notAttending != null) {
                                    viewId = IdRes.home_menu_not_tagged;
                                    CustomClickTextView notTagged = (CustomClickTextView) ViewFinder.findChildViewById(viewId, v);
                                    if (notTagged != null) {
                                        viewId = IdRes.home_menu_parent_helpdesk;
                                        CustomClickTextView parentHelpdesk = (CustomClickTextView) ViewFinder.findChildViewById(viewId, v);
                                        if (parentHelpdesk != null) {
                                            viewId = IdRes.home_menu_sign_children;
                                            CustomClickTextView signChildren = (CustomClickTextView) ViewFinder.findChildViewById(viewId, v);
                                            if (signChildren != null) {
                                                // All ten views were found, so the binding is built.
                                                // The cast requires the layout's root to be a
                                                // LinearLayout.
                                                binding = new ChildDailyInfoBinding((LinearLayout) v, btnClose, casualBookings,
                                                        childAttendances, createLearningDocument, createPost, handOverForm,
                                                        notAttending, notTagged, parentHelpdesk, signChildren, 0);
                                                LinearLayout root = binding.getLinearLayout();
                                                ub1.n("getRoot(...)", root);
                                                return root;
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
        // This is reached only when a lookup fails, and viewId still holds the id that failed. For
        // example, a missing close button makes the message carry the resource name of
        // home_menu_btn_close.
        String resourceName = v.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the destroyed view hierarchy is not kept alive; the next
        // onCreateView builds a fresh one.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ub1.o("view", view);
        // A missing preferences object or a null stored value is treated as an empty user type.
        boolean isShowMenu = false;
        String userType = "";
        boolean featureEnabled = false;
        SharedPreferences userPrefs = AppPreferences.sharedPreferences;
        if (userPrefs != null) {
            userType = userPrefs.getString("pref_user_type", "");
        }
        if (userType == null) {
            userType = "";
        }
        // An empty user type is treated like a parent, so a user with no stored type sees the
        // parent menu. Other types are checked with StringUtils.equals against "parent".
        boolean isEmpty = userType.length() == 0;
        if(isEmpty){
            isShowMenu = true;
        }else if(StringUtils.equals(userType,"parent",true)){
            isShowMenu = true;
        }
        // In the parent branch each flag-driven item is only ever made visible. An item whose flag
        // is false keeps whatever visibility the layout gives it rather than being hidden.
        if (isShowMenu) {
            SharedPreferences signChildrenPrefs = AppPreferences.sharedPreferences;
            if (signChildrenPrefs != null) {
                featureEnabled = signChildrenPrefs.getBoolean("PREF_CONFIG_FEATURE_PARENT_SIGN_CHILDREN_IN", false);
            }
            if (featureEnabled) {
                binding.signOutValue.setVisibility(View.VISIBLE);
            }
            boolean enabled=false;
            SharedPreferences attendancePrefs = AppPreferences.sharedPreferences;
            if (attendancePrefs != null) {
                enabled= attendancePrefs.getBoolean("PREF_CONFIG_MISS_ATTENDANCE",false);
            }
            if (enabled) binding.handoverText.setVisibility(View.VISIBLE);
            enabled=false;
            SharedPreferences bookingPrefs = AppPreferences.sharedPreferences;
            if (bookingPrefs != null) {
                enabled= bookingPrefs.getBoolean("PREF_CONFIG_CASUAL_BOOKING_DAYS",false);
            }
            if (enabled) {
                binding.notAttendIcon.setVisibility(View.VISIBLE);
            }
            SharedPreferences packagePrefs = AppPreferences.sharedPreferences;
            String appPackage = null;
            if (packagePrefs != null) {
                appPackage = packagePrefs.getString("PREF_CONFIG_APP_PACKAGE", "");
            }
            if (appPackage == null) {
                appPackage = "";
            }
            // signOutLayout is shown if any of three checks passes, tested in order until one
            // holds. The package value is checked for "Premium", then for "Premium Plus", and
            // finally the handover flag is read. Example: the package "Premium Plus" fails the
            // first test and passes the second, so the flag is never read.
            boolean isAppVip = appPackage.equals("Premium");
            if (!isAppVip) {
                SharedPreferences packagePlusPrefs = AppPreferences.sharedPreferences;
                String appPackagePlus = null;
                if (packagePlusPrefs != null) {
                    appPackagePlus = packagePlusPrefs.getString("PREF_CONFIG_APP_PACKAGE", "");
                }
                if (appPackagePlus == null) {
                    appPackagePlus = "";
                }
                isAppVip = appPackagePlus.equals("Premium Plus");
                if (!isAppVip) {
                    SharedPreferences handoverPrefs = AppPreferences.sharedPreferences;
                    if (handoverPrefs != null) {
                        isAppVip = handoverPrefs.getBoolean("PREF_CONFIG_OWNA_MAIN_HANDOVER", false);

                    }
                }
            }
            if (isAppVip) {
                binding.signOutLayout.setVisibility(View.VISIBLE);
            }

            featureEnabled = false;
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            if (sharedPreferences != null) {
                featureEnabled = sharedPreferences.getBoolean("PREF_CONFIG_PARENT_HELP_DESK", false);
            }
            if (featureEnabled) {
                binding.signInValue.setVisibility(View.VISIBLE);
            }
            // These three are set whatever the flags, and each is the opposite of its setting in
            // the non-parent branch.
            binding.handoverLayout.setVisibility(View.VISIBLE);
            binding.notAttendLayout.setVisibility(View.GONE);
            binding.notAttendText.setVisibility(View.GONE);
        } else {
            binding.signOutValue.setVisibility(View.GONE);
            binding.handoverText.setVisibility(View.GONE);
            binding.notAttendIcon.setVisibility(View.GONE);
            binding.signOutLayout.setVisibility(View.GONE);
            binding.handoverLayout.setVisibility(View.GONE);
            binding.signInValue.setVisibility(View.GONE);
            binding.notAttendLayout.setVisibility(View.VISIBLE);
            binding.notAttendText.setVisibility(View.VISIBLE);
        }
        // Listeners are attached to all ten items whatever their visibility. Each gets this
        // fragment and its own index, from 0 for breakLine to 9 for notAttendText.
        binding.breakLine.setOnClickListener(new HomeMenuClickListener(this, 0));
        binding.signInLayout.setOnClickListener(new HomeMenuClickListener(this, 1));
        binding.signOutValue.setOnClickListener(new HomeMenuClickListener(this, 2));
        binding.handoverText.setOnClickListener(new HomeMenuClickListener(this, 3));
        binding.notAttendIcon.setOnClickListener(new HomeMenuClickListener(this, 4));
        binding.signOutLayout.setOnClickListener(new HomeMenuClickListener(this, 5));
        binding.handoverLayout.setOnClickListener(new HomeMenuClickListener(this, 6));
        binding.signInValue.setOnClickListener(new HomeMenuClickListener(this, 7));
        binding.notAttendLayout.setOnClickListener(new HomeMenuClickListener(this, 8));
        binding.notAttendText.setOnClickListener(new HomeMenuClickListener(this, 9));

    }

}
