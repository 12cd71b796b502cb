/*
 * Routes every click on the settings screen through one switch on a type fixed at construction.
 * Each case works through the owning fragment: its binding (read afresh at each use), its base
 * activity or its SettingViewModel. Toggle cases flip a switch, store its new state in
 * AppPreferences and may then restart or open a screen. Other cases show or hide layouts, open
 * links and pages, start activities, or hand the add-account login to the view model as a chained
 * action.
 */
package app.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import text.StringHelper;

import app.binding.SettingBinding;
import app.convert.AppPreferences;
import app.dispatch.ActionDispatcher;
import app.sync.LoginAction;
import app.ui.helper.UiHelper;

import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.contact.ContactActivity;
import au.com.dortelio.ui.documents.list.DocumentActivity;
import au.com.dortelio.ui.alrilia.AlriLiaActivity;
import au.com.dortelio.ui.newsletter.NewsletterActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity;
import au.com.dortelio.ui.setting.SettingViewModel;
import au.com.dortelio.ui.splash.SplashActivity;
import au.com.dortelio.ui.staffprofile.StaffProfileActivity;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import coroutines.IoDispatcher;

import res.DrawableRes;
import res.IdRes;
import res.StringRes;

import androidx.core.content.ContextCompat;

import navigation.Navigator;

import app.sync.AuthRequests;

import java.util.Arrays;

import app.view.ViewProvider;

/**
 * One listener serves every settings control, and type picks the action. Types 0 to 23 have their
 * own case. Any other value opens AlriLiaActivity.
 */
public final class SettingClickListener implements View.OnClickListener {

    /**
     * Selects the switch case in onClick; it is set once by the constructor.
     */
    public final int type;

    /**
     * Fragment whose binding, base activity and view model every case uses.
     */
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment settingFragment, int clickType) {
        this.type = clickType;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {

        // Used by the toggle cases 3, 4, 5 and 10 to store switch states and user ids.
        AppPreferences prefs = AppPreferences.INSTANCE;
        int clickType = this.type;
        SettingFragment settingFragment = this.fragment;
        switch (clickType) {
            // The add-account row opens the form (visibility 0 is VISIBLE) and goes (8 is GONE);
            // case 6, the form's cancel, brings the row back and clears the fields.
            case 0:
                // Shows addAccountButtonLayout and hides addAccountFormLayout; unlike case 6, the
                // input fields are left as they are.
                int i = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                ViewProvider viewProvider = settingFragment.binding;
                ub1.l(viewProvider);
                ((SettingBinding) viewProvider).addAccountButtonLayout.setVisibility(0);
                ViewProvider viewProvider_2 = settingFragment.binding;
                ub1.l(viewProvider_2);
                ((SettingBinding) viewProvider_2).addAccountFormLayout.setVisibility(8);
                break;
            case 1:
                int defaultValue = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                // Opens a fixed PDF address through Navigator.openLink, with an empty string as
                // the last argument.
                Navigator.openLink(
                        settingFragment.getBaseActivity(),
                        "https://www.vendor.example/app/cheatsheet.pdf", "");
                break;
            case 2:
                int defaultValue_2 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                // PreviewActivity receives this address as a remote item, since
                // intent_preview_is_local is false, with intent_preview_media_post set to 0.
                String url = "https://youtu.be/-975vDzwg70";
                Context context = settingFragment.getBaseActivity();
                Intent intent = new Intent(context, PreviewActivity.class);
                intent.putExtra("intent_preview_media", url);
                intent.putExtra("intent_preview_is_local", false);
                intent.putExtra("intent_preview_media_post", 0);
                context.startActivity(intent);
                break;
            case 3:
                int defaultValue_3 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                ViewProvider viewProvider_3 = settingFragment.binding;
                ub1.l(viewProvider_3);
                SettingBinding pinBinding = (SettingBinding) viewProvider_3;
                ViewProvider viewProvider_3b = settingFragment.binding;
                ub1.l(viewProvider_3b);
                // A click on the row toggles the switch by setting the negation of its current
                // state; for example, off becomes true and is then stored as true.
                boolean pinChecked = !((SettingBinding) viewProvider_3b).pinModeSwitch.isChecked();
                pinBinding.pinModeSwitch.setChecked(pinChecked);
                ViewProvider viewProvider_4 = settingFragment.binding;
                ub1.l(viewProvider_4);
                // The value is read back from the switch after setChecked, so the preference
                // always matches the new state.
                prefs.putBoolean("pref_is_pin_mode_enabled",
                        ((SettingBinding) viewProvider_4).pinModeSwitch.isChecked());
                ViewProvider viewProvider_5 = settingFragment.binding;
                ub1.l(viewProvider_5);
                if (((SettingBinding) viewProvider_5).pinModeSwitch.isChecked()) {
                    // Turning pin mode on records oi_2.Y() as the pin-mode user and clears
                    // UiHelper's state before the task is restarted on AuthActivity.
                    prefs.putString("pref_pin_mode_user_id", oi_2.Y());
                    UiHelper.setState(null);
                    Intent intent_2 = new Intent(settingFragment.getBaseActivity(),
                            AuthActivity.class);
                    // 268468224 is 0x10008000, which is FLAG_ACTIVITY_NEW_TASK combined with
                    // FLAG_ACTIVITY_CLEAR_TASK, so AuthActivity starts a fresh task.
                    intent_2.setFlags(268468224);
                    settingFragment.getBaseActivity().startActivity(intent_2);
                    // The current activity is finished as well, after AuthActivity has been
                    // started.
                    settingFragment.getBaseActivity().finish();
                } else {
                    // Turning the mode off keeps the key but stores an empty user id.
                    prefs.putString("pref_pin_mode_user_id", "");
                }
                break;
            case 4:
                int defaultValue_4 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                ViewProvider viewProvider_6 = settingFragment.binding;
                ub1.l(viewProvider_6);
                SettingBinding attendanceBinding = (SettingBinding) viewProvider_6;
                ViewProvider viewProvider_6b = settingFragment.binding;
                ub1.l(viewProvider_6b);
                // Same toggle-and-store pattern as case 3, using the attendance-mode switch and
                // preference keys.
                boolean attendanceChecked = !((SettingBinding) viewProvider_6b).attendanceModeSwitch.isChecked();
                attendanceBinding.attendanceModeSwitch.setChecked(attendanceChecked);
                ViewProvider viewProvider_7 = settingFragment.binding;
                ub1.l(viewProvider_7);
                prefs.putBoolean("pref_is_attendance_mode_enabled",
                        ((SettingBinding) viewProvider_7).attendanceModeSwitch.isChecked());
                ViewProvider viewProvider_8 = settingFragment.binding;
                ub1.l(viewProvider_8);
                if (((SettingBinding) viewProvider_8).attendanceModeSwitch.isChecked()) {
                    // Enabling records oi_2.Y() and opens PublicModeActivity on top of the current
                    // task, with no flags and without finishing the activity.
                    prefs.putString("pref_attendance_mode_user_id", oi_2.Y());
                    Context context_2 = settingFragment.getBaseActivity();
                    context_2.startActivity(new Intent(context_2, PublicModeActivity.class));
                } else {
                    prefs.putString("pref_attendance_mode_user_id", "");
                }
                break;
            case 5:
                int defaultValue_5 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                ViewProvider viewProvider_9 = settingFragment.binding;
                ub1.l(viewProvider_9);
                SettingBinding developmentBinding = (SettingBinding) viewProvider_9;
                ViewProvider viewProvider_9b = settingFragment.binding;
                ub1.l(viewProvider_9b);
                // Same toggle-and-store pattern, for development mode.
                boolean developmentChecked = !((SettingBinding) viewProvider_9b).developmentModeSwitch.isChecked();
                developmentBinding.developmentModeSwitch.setChecked(developmentChecked);
                ViewProvider viewProvider_10 = settingFragment.binding;
                ub1.l(viewProvider_10);
                prefs.putBoolean("pref_is_development_mode_enabled",
                        ((SettingBinding) viewProvider_10).developmentModeSwitch.isChecked());
                // The restart through SplashActivity runs whether the switch was turned on or off,
                // again clearing the task with the same flags as case 3.
                Intent intent_3 = new Intent(settingFragment.getBaseActivity(),
                        SplashActivity.class);
                intent_3.setFlags(268468224);
                settingFragment.startActivity(intent_3);
                break;
            case 6:
                int defaultValue_6 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                ViewProvider viewProvider_11 = settingFragment.binding;
                ub1.l(viewProvider_11);
                ((SettingBinding) viewProvider_11).addAccountFormLayout.setVisibility(0);
                ViewProvider viewProvider_12 = settingFragment.binding;
                ub1.l(viewProvider_12);
                ((SettingBinding) viewProvider_12).addAccountButtonLayout.setVisibility(8);
                ViewProvider viewProvider_13 = settingFragment.binding;
                ub1.l(viewProvider_13);
                ((SettingBinding) viewProvider_13).emailInput.getInputView().setText("");
                ViewProvider viewProvider_14 = settingFragment.binding;
                ub1.l(viewProvider_14);
                ((SettingBinding) viewProvider_14).passwordInput.getInputView().setText("");
                break;
            case 7:
                int defaultValue_7 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                // Starts NewsletterActivity from the fragment rather than through the activity
                // context.
                settingFragment.startActivity(new Intent(
                        settingFragment.getBaseActivity(),
                        NewsletterActivity.class));
                break;
            case 8:
                int defaultValue_8 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                ViewProvider viewProvider_15 = settingFragment.binding;
                ub1.l(viewProvider_15);
                // The visibility of moreSettingsLayout alone decides the direction: if it is
                // visible (0), both layouts are hidden and the icon becomes ic_action_more;
                // otherwise both are shown and the icon becomes ic_action_less.
                if (((SettingBinding) viewProvider_15).moreSettingsLayout
                        .getVisibility() == 0) {
                    ViewProvider viewProvider_16 = settingFragment.binding;
                    ub1.l(viewProvider_16);
                    ((SettingBinding) viewProvider_16).extraSettingsLayout.setVisibility(8);
                    ViewProvider viewProvider_17 = settingFragment.binding;
                    ub1.l(viewProvider_17);
                    ((SettingBinding) viewProvider_17).moreSettingsLayout
                            .setVisibility(8);
                    ViewProvider viewProvider_18 = settingFragment.binding;
                    ub1.l(viewProvider_18);
                    ((SettingBinding) viewProvider_18).moreSettingsIcon.setImageResource(
                            DrawableRes.ic_action_more);
                } else {
                    ViewProvider viewProvider_19 = settingFragment.binding;
                    ub1.l(viewProvider_19);
                    ((SettingBinding) viewProvider_19).extraSettingsLayout.setVisibility(0);
                    ViewProvider viewProvider_20 = settingFragment.binding;
                    ub1.l(viewProvider_20);
                    ((SettingBinding) viewProvider_20).moreSettingsLayout
                            .setVisibility(0);
                    ViewProvider viewProvider_21 = settingFragment.binding;
                    ub1.l(viewProvider_21);
                    ((SettingBinding) viewProvider_21).moreSettingsIcon.setImageResource(
                            DrawableRes.ic_action_less);
                }
                break;
            case 9:
                int defaultValue_9 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                // Devices at API level 30 and below also ask for WRITE_EXTERNAL_STORAGE; newer
                // ones ask only for CAMERA.
                String[] permissions = Build.VERSION.SDK_INT <= 30
                        ? new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"} : new String[]{"android.permission.CAMERA"};
                BaseActivity activity = settingFragment.getBaseActivity();
                String[] permissionArray = Arrays.copyOf(permissions, permissions.length);
                ub1.o("permissions", permissionArray);
                int length = permissionArray.length;
                boolean allPermissionsGranted = true;
                // The loop stops at the first permission whose status is not 0
                // (PERMISSION_GRANTED); an empty array would leave allPermissionsGranted true.
                for (int permissionIndex = 0; permissionIndex < length; permissionIndex++) {
                    String permission = permissionArray[permissionIndex];
                    ub1.l(permission);
                    int permissionStatus = ContextCompat.checkSelfPermission(activity, permission);
                    if (permissionStatus != 0) {
                        allPermissionsGranted = false;
                        break;
                    }
                }
                // If any permission is missing, the full list is requested through
                // imagePickerLauncher; otherwise the image crop starts at once.
                if (!allPermissionsGranted) {
                    settingFragment.imagePickerLauncher.launch(permissions);
                } else {
                    settingFragment.startImageCrop();
                }
                break;
            case 10:
                int defaultValue_10 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                ViewProvider viewProvider_22 = settingFragment.binding;
                ub1.l(viewProvider_22);
                SettingBinding timelineBinding = (SettingBinding) viewProvider_22;
                ViewProvider viewProvider_22b = settingFragment.binding;
                ub1.l(viewProvider_22b);
                // Same toggle-and-store pattern, for the timeline type.
                boolean timelineChecked = !((SettingBinding) viewProvider_22b).timelineTypeSwitch.isChecked();
                timelineBinding.timelineTypeSwitch.setChecked(timelineChecked);
                ViewProvider viewProvider_23 = settingFragment.binding;
                ub1.l(viewProvider_23);
                prefs.putBoolean("pref_setting_timeline_type",
                        ((SettingBinding) viewProvider_23).timelineTypeSwitch.isChecked());
                // A bare View given the id main_bottom_btn_home is passed to the activity's
                // onClick, so the activity acts as though its home button had been tapped.
                View view_2 = new View(settingFragment.getBaseActivity());
                view_2.setId(IdRes.main_bottom_btn_home);
                settingFragment.getBaseActivity().onClick(view_2);
                break;
            case 11:
                int defaultValue_11 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                // Logout is left entirely to the base activity.
                settingFragment.getBaseActivity().logout();
                break;
            case 12:
                int defaultValue_12 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                ViewProvider viewProvider_24 = settingFragment.binding;
                ub1.l(viewProvider_24);
                // Both the email and the password input must pass UiHelper.isValid; if either
                // fails, this case does nothing more.
                if (UiHelper.isValid(((SettingBinding) viewProvider_24).emailInput.getInputView())) {
                    ViewProvider viewProvider_25 = settingFragment.binding;
                    ub1.l(viewProvider_25);
                    if (UiHelper.isValid(((SettingBinding) viewProvider_25).passwordInput.getInputView())) {
                        String str = oi_2.L();
                        ViewProvider viewProvider_26 = settingFragment.binding;
                        ub1.l(viewProvider_26);
                        // If oi_2.L() equals the email text, the login is skipped and an
                        // already-added message is shown. This comparison uses the raw text,
                        // before the trimming below.
                        if (!ub1.b(str, ((SettingBinding) viewProvider_26).emailInput.getText())) {
                            SettingViewModel settingViewModel = settingFragment.getSettingViewModel();
                            ViewProvider viewProvider_27 = settingFragment.binding;
                            ub1.l(viewProvider_27);
                            String input = ((SettingBinding) viewProvider_27).emailInput.getText();
                            // Trim leading and trailing whitespace.
                            int inputLoopFlag = input.length() - 1;
                            int inputIndex = 0;
                            int inputLengthFound = 0;
                            while (inputIndex <= inputLoopFlag) {
                                // A character counts as trimmable when ub1.r of it and 32 is at
                                // most zero. While inputLengthFound is 0 the scan moves inputIndex
                                // forward from the start; after the first kept character it moves
                                // inputLoopFlag back from the end.
                                int index = ub1.r(input.charAt(inputLengthFound == 0 ? inputIndex : inputLoopFlag), 32) <= 0 ? 1 : 0;

                                if (inputLengthFound == 0) {
                                    if (index != 0) {
                                        // Worked example: for input "  ab " the start skips two
                                        // characters to index 2, the end steps back from 4 to 3,
                                        // and the kept range is 2 to 3, giving "ab".
                                        inputIndex++;
                                    } else {
                                        inputLengthFound = 1;
                                    }
                                } else {
                                    if (index == 0) {
                                        break;
                                    }
                                    inputLoopFlag--;
                                }
                            }
                            // If the input is empty or entirely trimmable, the start ends past the
                            // end, so the resulting range holds no characters.
                            String str_11 = StringHelper.slice(
                                    inputLoopFlag, 1, input, inputIndex);
                            ViewProvider viewProvider_28 = settingFragment.binding;
                            ub1.l(viewProvider_28);
                            String password = ((SettingBinding) viewProvider_28).passwordInput.getText();
                            // Trim leading and trailing whitespace.
                            int passwordLoopFlag = password.length() - 1;
                            int passwordIndex = 0;
                            int passwordLengthFound = 0;
                            while (passwordIndex <= passwordLoopFlag) {
                                // This is the same two-phase scan as for the email, applied to the
                                // password.
                                int loopIndex = ub1.r(password.charAt(passwordLengthFound == 0 ? passwordIndex : passwordLoopFlag), 32) <= 0 ? 1 : 0;
                                if (passwordLengthFound == 0) {
                                    if (loopIndex != 0) {
                                        passwordIndex++;
                                    } else {
                                        passwordLengthFound = 1;
                                    }
                                } else {
                                    if (loopIndex == 0) {
                                        break;
                                    }
                                    passwordLoopFlag--;
                                }
                            }
                            // The end bound is inclusive in the scan, hence the +1; empty input
                            // gives subSequence(0, 0), an empty string.
                            String str_3 = password.subSequence(
                                    passwordIndex, passwordLoopFlag + 1).toString();
                            ub1.o("email", str_11);
                            ub1.o("password", str_3);
                            String str_4 = oi_2.J();
                            AuthRequests authRepository = settingViewModel.apiClient;
                            authRepository.getClass();
                            // The LoginAction is wrapped in an ActionDispatcher, paired with
                            // IoDispatcher.IO by c_2.y and with a SettingStateCollector by c_2.K,
                            // then passed to c_2.H with e_2.U of the view model.
                            com.bumptech.glide.c_2.H(
                                    com.bumptech.glide.c_2.K(
                                            com.bumptech.glide.c_2.y(
                                                    new ActionDispatcher(
                                                            new LoginAction(
                                                                    authRepository, str_11, str_3,
                                                                    str_4, null)),
                                            IoDispatcher.IO),
                                    new SettingStateCollector(settingViewModel, null)),
                                    com.bumptech.glide.e_2.U(settingViewModel));
                            // This break leaves the switch once the login has been handed off, so
                            // the already-added message below is skipped.
                            break;
                        }
                        // This point is reached only when both inputs are valid and the email text
                        // equals oi_2.L().
                        BaseActivity activity_4 = settingFragment.getBaseActivity();
                        String str_ = settingFragment.getString(
                                StringRes.account_already_added);
                        ub1.n("getString(...)", str_);
                        UiHelper.showMessage(activity_4, str_);
                    }
                }
                break;
            case 13:
                int defaultValue_13 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                Context context_3 = settingFragment.getBaseActivity();
                Intent intent_4 = new Intent(context_3, ResetPasswordActivity.class);
                // Cases 13 and 14 open the same ResetPasswordActivity and differ only in this
                // flag: true here, false in case 14.
                intent_4.putExtra("intent_is_reset_password", true);
                context_3.startActivity(intent_4);
                break;
            case 14:
                int defaultValue_14 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                Context context_4 = settingFragment.getBaseActivity();
                Intent intent_5 = new Intent(context_4, ResetPasswordActivity.class);
                intent_5.putExtra("intent_is_reset_password", false);
                context_4.startActivity(intent_5);
                break;
            case 15:
                int defaultValue_15 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                // Starts ParentDetailsActivity from the fragment rather than through the activity
                // context.
                settingFragment.startActivity(new Intent(
                        settingFragment.getBaseActivity(),
                        ParentDetailsActivity.class));
                break;
            case 16:
                int defaultValue_16 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                Context context_5 = settingFragment.getBaseActivity();
                // Starts StaffProfileActivity through the activity context.
                context_5.startActivity(new Intent(context_5, StaffProfileActivity.class));
                break;
            case 17:
                int defaultValue_17 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                BaseActivity activity_11 = settingFragment.getBaseActivity();
                SharedPreferences sp = AppPreferences.sharedPreferences;
                String urlValue = null;
                // If the shared preferences object is null, or the stored value is null, an empty
                // string is passed to openLink.
                if (sp != null) {
                    urlValue = sp.getString("PREF_CONFIG_APP_URL", "");
                }
                Navigator.openLink(
                        activity_11,
                        urlValue == null ? "" : urlValue, "");
                break;
            case 18:
                int defaultValue_18 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                BaseActivity activity_12 = settingFragment.getBaseActivity();
                String str_18 = settingFragment.getString(
                        StringRes.privacy_policy);
                ub1.n("getString(...)", str_18);
                // Cases 18 to 21 open a fixed page with a localized title, passing an empty string
                // and false as the last two arguments.
                Navigator.openPage(
                        activity_12,
                        "https://www.vendor.example/privacy-policy.html",
                        str_18, "", false);
                break;
            case 19:
                int defaultValue_19 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                BaseActivity activity_13 = settingFragment.getBaseActivity();
                String str_19 = settingFragment.getString(StringRes.eula);
                ub1.n("getString(...)", str_19);
                Navigator.openPage(
                        activity_13,
                        "https://www.vendor.example/eula.html", str_19,
                        "",
                        false);
                break;
            case 20:
                int defaultValue_20 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                BaseActivity activity_14 = settingFragment.getBaseActivity();
                String str_20 = settingFragment.getString(
                        StringRes.terms_of_use);
                ub1.n("getString(...)", str_20);
                Navigator.openPage(
                        activity_14,
                        "https://www.vendor.example/terms.html", str_20,
                        "",
                        false);
                break;
            case 21:
                int defaultValue_21 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                BaseActivity activity_15 = settingFragment.getBaseActivity();
                String str_21 = settingFragment.getString(
                        StringRes.security_policy);
                ub1.n("getString(...)", str_21);
                Navigator.openPage(
                        activity_15,
                        "https://www.vendor.example/security-policy.html",
                        str_21, "", false);
                break;
            case 22:
                int defaultValue_22 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                // Cases 22 and 23 start DocumentActivity and ContactActivity from the fragment.
                settingFragment.startActivity(new Intent(
                        settingFragment.getBaseActivity(),
                        DocumentActivity.class));
                break;
            case 23:
                int defaultValue_23 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                settingFragment.startActivity(new Intent(
                        settingFragment.getBaseActivity(),
                        ContactActivity.class));
                break;
            default:
                int defaultValue_24 = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                Context context_6 = settingFragment.getBaseActivity();
                context_6.startActivity(new Intent(context_6, AlriLiaActivity.class));
                break;
        }
    }
}
