package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.convert.AppPreferences;
import app.staffprofile.StaffProfileDialog;

/**
 * The signed-in user, centre and token as sign-in saved them in the preferences (UiHelper.saveUserPrefs).
 * A value not saved reads as "". The one instance is ub1.i.
 */
public final class oi_2 {
    oi_2() {
    }

    /** The user's id. */
    public static String Y() {
        return AppPreferences.getString("pref_user_id");
    }

    /** The user's token. */
    public static String W() {
        return AppPreferences.getString("pref_user_tkn");
    }

    /** The centre's id. */
    public static String J() {
        return AppPreferences.getString("pref_centre_id");
    }

    /** The centre's alias, the folder of its stored files. */
    public static String H() {
        return AppPreferences.getString("pref_centre_alias");
    }

    /** The centre's name. */
    public static String K() {
        return AppPreferences.getString("pref_centre_name");
    }

    /** The centre's location. */
    public static String I() {
        return AppPreferences.getString("pref_centre_location");
    }

    /** The user's first name. */
    public static String M() {
        return AppPreferences.getString("pref_first_name");
    }

    /** The user's surname. */
    public static String V() {
        return AppPreferences.getString("pref_surname");
    }

    /** The user's type. */
    public static String Z() {
        return AppPreferences.getString("pref_user_type");
    }

    /** The email the user signs in with. */
    public static String L() {
        return AppPreferences.getString("pref_email");
    }

    /** The saved password (kept Base64-encoded). */
    public static String S() {
        return new String(Base64.decode(AppPreferences.getString("pref_password_1"), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** First name and surname. */
    public String Q() {
        return M() + " " + V();
    }

    /** The user's username. */
    public String a0() {
        return AppPreferences.getString("pref_username");
    }

    /** The context in the language chosen in the settings; none chosen keeps the device's. */
    public static Context d0(Context base, String language) {
        if (language.length() == 0) {
            return base;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /** The profile dialog of the staff member at position in models. */
    public static StaffProfileDialog N(int position, java.util.List models, boolean fromList) {
        return StaffProfileDialog.newInstance(position, models, fromList);
    }
}
