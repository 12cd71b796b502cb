/*
 * Collects the views of a settings screen as public final fields: account-form inputs and buttons,
 * rows of settings entries, switches, a language spinner and text views. No lookup happens here;
 * the caller finds each view and passes it to the constructor in parameter order. Several views
 * are held under two names: the expand icon, the add row and three switches. Chained assignment
 * fills each pair, so both names always hold the same object. getView returns the RelativeLayout
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.DrawableEditText;

import app.view.ViewProvider;

/**
 * Binding of fragment_setting.
 */
public final class SettingBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomClickTextView settingAccountBtnCancel;
    public final CustomClickTextView settingAccountBtnOk;
    public final DrawableEditText passwordInput;
    public final DrawableEditText emailInput;
    public final LinearLayout settingBtnCheatSheet;
    public final LinearLayout settingBtnContact;
    public final LinearLayout settingBtnDevelopmentMode;
    public final LinearLayout settingBtnDocuments;
    public final CustomClickTextView settingBtnEula;
    public final LinearLayout settingBtnLogout;
    public final LinearLayout settingBtnManageDetails;
    public final LinearLayout settingBtnNewsletter;
    public final LinearLayout settingBtnParentVideo;
    public final LinearLayout settingBtnPasswordReset;
    public final LinearLayout settingBtnPinMode;
    public final LinearLayout settingBtnPinReset;
    public final CustomClickTextView settingBtnPolicy;
    public final LinearLayout settingBtnPublicMode;
    public final CustomClickTextView settingBtnSecurity;
    public final LinearLayout settingBtnStaff;
    public final CustomClickTextView settingBtnTerms;
    public final LinearLayout settingBtnTimelineStyle;
    public final LinearLayout settingBtnUpdate;
    public final LinearLayout settingBtnWebsite;
    /**
     * settingImvExpand and moreSettingsIcon are one ImageView under two names. A single
     * constructor parameter fills both, so code using either name acts on the same icon.
     */
    public final ImageView settingImvExpand, moreSettingsIcon;
    public final CircularImageView settingImvProfile;
    public final View settingLineStaff;
    public final LinearLayout moreSettingsLayout;
    public final LinearLayout accountsLayout;
    // The settings' clicks name the add-account row addAccountFormLayout and the add-account form
    // (setting_rl_account) addAccountButtonLayout: the row opens the form, its cancel closes it.
    public final LinearLayout settingLlAdd, addAccountFormLayout;
    public final LinearLayout settingLlDocument;
    public final ConstraintLayout settingLlProfile;
    public final ConstraintLayout addAccountButtonLayout;
    /**
     * settingSbTimelineStyle and timelineTypeSwitch are the same SwitchCompat. A change of checked
     * state made through one name is seen through the other.
     */
    public final SwitchCompat settingSbTimelineStyle, timelineTypeSwitch;
    public final Spinner settingSpnLanguage;
    /**
     * Same pairing for the development-mode switch: the one parameter settingSwDevelopmentMode
     * fills both fields.
     */
    public final SwitchCompat settingSwDevelopmentMode, developmentModeSwitch;
    /**
     * Same pairing for the PIN-mode switch. attendanceModeSwitch below has no alias.
     */
    public final SwitchCompat settingSwPinMode, pinModeSwitch;
    public final SwitchCompat attendanceModeSwitch;
    public final CustomClickTextView settingTvEmail;
    public final CustomClickTextView settingTvProfile;
    public final CustomClickTextView settingTvVersion;
    public final View extraSettingsLayout;
    /**
     * The settingView* fields are typed only as View, so a caller needing anything beyond View's
     * own methods must cast.
     */
    public final View settingViewCheatSheet;
    public final View settingViewDevelopmentMode;
    public final View settingViewManageDetails;
    public final View settingViewNewsletter;
    public final View settingViewParentVideo;
    public final View settingViewPinMode;
    public final View settingViewPublicMode;
    public final View settingViewResetPin;
    public final View settingViewUpdate;

    /**
     * Arguments must follow this exact order. Many neighbouring parameters share a type, such as
     * the runs of LinearLayout and CustomClickTextView. Swapping two of them still compiles but
     * silently binds one row's handlers to another row. The aliased fields take no parameter of
     * their own, which is why there are fewer parameters than fields. For example, the
     * settingImvExpand argument fills both settingImvExpand and moreSettingsIcon.
     */
    public SettingBinding(RelativeLayout rootView, CustomClickTextView settingAccountBtnCancel,
            CustomClickTextView settingAccountBtnOk, DrawableEditText passwordInput, DrawableEditText emailInput,
            LinearLayout settingBtnCheatSheet, LinearLayout settingBtnContact,
            LinearLayout settingBtnDevelopmentMode, LinearLayout settingBtnDocuments,
            CustomClickTextView settingBtnEula, LinearLayout settingBtnLogout, LinearLayout settingBtnManageDetails,
            LinearLayout settingBtnNewsletter, LinearLayout settingBtnParentVideo,
            LinearLayout settingBtnPasswordReset, LinearLayout settingBtnPinMode, LinearLayout settingBtnPinReset,
            CustomClickTextView settingBtnPolicy, LinearLayout settingBtnPublicMode,
            CustomClickTextView settingBtnSecurity, LinearLayout settingBtnStaff,
            CustomClickTextView settingBtnTerms, LinearLayout settingBtnTimelineStyle, LinearLayout settingBtnUpdate,
            LinearLayout settingBtnWebsite, ImageView settingImvExpand, CircularImageView settingImvProfile,
            View settingLineStaff, LinearLayout moreSettingsLayout, LinearLayout accountsLayout,
            LinearLayout settingLlAdd, LinearLayout settingLlDocument, ConstraintLayout settingLlProfile,
            ConstraintLayout addAccountFormLayout, SwitchCompat settingSbTimelineStyle, Spinner settingSpnLanguage,
            SwitchCompat settingSwDevelopmentMode, SwitchCompat settingSwPinMode, SwitchCompat attendanceModeSwitch,
            CustomClickTextView settingTvEmail, CustomClickTextView settingTvProfile,
            CustomClickTextView settingTvVersion, View extraSettingsLayout, View settingViewCheatSheet,
            View settingViewDevelopmentMode, View settingViewManageDetails, View settingViewNewsletter,
            View settingViewParentVideo, View settingViewPinMode, View settingViewPublicMode,
            View settingViewResetPin, View settingViewUpdate) {
        this.rootView = rootView;
        this.settingAccountBtnCancel = settingAccountBtnCancel;
        this.settingAccountBtnOk = settingAccountBtnOk;
        this.passwordInput = passwordInput;
        this.emailInput = emailInput;
        this.settingBtnCheatSheet = settingBtnCheatSheet;
        this.settingBtnContact = settingBtnContact;
        this.settingBtnDevelopmentMode = settingBtnDevelopmentMode;
        this.settingBtnDocuments = settingBtnDocuments;
        this.settingBtnEula = settingBtnEula;
        this.settingBtnLogout = settingBtnLogout;
        this.settingBtnManageDetails = settingBtnManageDetails;
        this.settingBtnNewsletter = settingBtnNewsletter;
        this.settingBtnParentVideo = settingBtnParentVideo;
        this.settingBtnPasswordReset = settingBtnPasswordReset;
        this.settingBtnPinMode = settingBtnPinMode;
        this.settingBtnPinReset = settingBtnPinReset;
        this.settingBtnPolicy = settingBtnPolicy;
        this.settingBtnPublicMode = settingBtnPublicMode;
        this.settingBtnSecurity = settingBtnSecurity;
        this.settingBtnStaff = settingBtnStaff;
        this.settingBtnTerms = settingBtnTerms;
        this.settingBtnTimelineStyle = settingBtnTimelineStyle;
        this.settingBtnUpdate = settingBtnUpdate;
        this.settingBtnWebsite = settingBtnWebsite;
        // Chained assignment evaluates right to left: moreSettingsIcon is set first, then
        // settingImvExpand receives the same reference. Both fields are final, so each is assigned
        // exactly once here.
        this.settingImvExpand = this.moreSettingsIcon = settingImvExpand;
        this.settingImvProfile = settingImvProfile;
        this.settingLineStaff = settingLineStaff;
        this.moreSettingsLayout = moreSettingsLayout;
        this.accountsLayout = accountsLayout;
        // The LinearLayout passed as settingLlAdd fills both settingLlAdd and the field
        // addAccountFormLayout.
        this.settingLlAdd = this.addAccountFormLayout = settingLlAdd;
        this.settingLlDocument = settingLlDocument;
        this.settingLlProfile = settingLlProfile;
        // The ConstraintLayout passed as the parameter addAccountFormLayout lands in the field
        // addAccountButtonLayout, not in the field of the same name. A caller matching parameters
        // to fields by name would expect otherwise.
        this.addAccountButtonLayout = addAccountFormLayout;
        // Each switch pair here and below is filled from a single argument, as with the icon
        // above.
        this.settingSbTimelineStyle = this.timelineTypeSwitch = settingSbTimelineStyle;
        this.settingSpnLanguage = settingSpnLanguage;
        this.settingSwDevelopmentMode = this.developmentModeSwitch = settingSwDevelopmentMode;
        this.settingSwPinMode = this.pinModeSwitch = settingSwPinMode;
        this.attendanceModeSwitch = attendanceModeSwitch;
        this.settingTvEmail = settingTvEmail;
        this.settingTvProfile = settingTvProfile;
        this.settingTvVersion = settingTvVersion;
        this.extraSettingsLayout = extraSettingsLayout;
        this.settingViewCheatSheet = settingViewCheatSheet;
        this.settingViewDevelopmentMode = settingViewDevelopmentMode;
        this.settingViewManageDetails = settingViewManageDetails;
        this.settingViewNewsletter = settingViewNewsletter;
        this.settingViewParentVideo = settingViewParentVideo;
        this.settingViewPinMode = settingViewPinMode;
        this.settingViewPublicMode = settingViewPublicMode;
        this.settingViewResetPin = settingViewResetPin;
        this.settingViewUpdate = settingViewUpdate;
    }

    @Override
    public View getView() {
        // Returns the same root passed to the constructor; it cannot be replaced because the field
        // is final.
        return rootView;
    }
}
