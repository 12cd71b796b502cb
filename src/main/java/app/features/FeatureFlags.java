/*
 * Answers whether app features are on by reading flags from the shared AppPreferences.preferences
 * store, and clears those flags in bulk. Each is...Enabled check first asks isPremium and
 * isPremiumPlus, which both read the PREF_CONFIG_APP_PACKAGE string, and only when neither holds
 * falls back to one stored boolean key. resetConfigFlags writes false or empty values through
 * AppPreferences.INSTANCE to every boolean key those checks read, but never touches
 * PREF_CONFIG_APP_PACKAGE, so a premium package keeps its features after a reset. Nothing is
 * cached here: each call sees whatever the store holds at that moment.
 */
package app.features;

import android.content.SharedPreferences;

import app.convert.AppPreferences;

import com.google.android.gms.internal.ads.ub1;

/**
 * Abstract with only static members, so callers use it without instances and all state lives in
 * AppPreferences.
 */
public abstract class FeatureFlags {
    // Premium packages enable the feature regardless of the stored flag.
    public static boolean isAdsOffEnabled() {
        // When either premium check returns true the condition is false and the method returns
        // true without reading PREF_CONFIG_FEATURE_ADS_OFF at all.
        if (!isPremium() && !isPremiumPlus()) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            // A null store and a missing key both count as off, through the null guard and
            // getBoolean's default of false. Example: with no premium package, a stored true gives
            // true, while a stored false or an absent key gives false.
            if (sharedPreferences == null || !sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_ADS_OFF", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same premium-then-flag rule as isAdsOffEnabled, deciding on
     * PREF_CONFIG_FEATURE_FORM_BUILDER.
     */
    public static boolean isFormBuilderEnabled() {
        if (!isPremium() && !isPremiumPlus()) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences == null || !sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_FORM_BUILDER", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads PREF_CONFIG_FEATURE_DRAFT_POST only; the separate PREF_CONFIG_DRAFT_POST_DEFAULT key
     * cleared by resetConfigFlags plays no part here.
     */
    public static boolean isDraftPostEnabled() {
        if (!isPremium() && !isPremiumPlus()) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences == null || !sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_DRAFT_POST", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule, with PREF_CONFIG_FEATURE_HASH_TAG as the fallback flag.
     */
    public static boolean isHashTagEnabled() {
        if (!isPremium() && !isPremiumPlus()) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences == null || !sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_HASH_TAG", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The key string must stay spelled exactly as in resetConfigFlags; changing it in only one
     * place would leave the stored flag uncleared by a reset.
     */
    public static boolean isIncidentReportEnabled() {
        if (!isPremium() && !isPremiumPlus()) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences == null || !sharedPreferences.getBoolean("PREF_CONFIG_OWNA_INCIDEN_REPORT", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule, with PREF_CONFIG_FEATURE_MEDICATION_REPORT as the fallback flag.
     */
    public static boolean isMedicationReportEnabled() {
        if (!isPremium() && !isPremiumPlus()) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences == null || !sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_MEDICATION_REPORT", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads PREF_CONFIG_FEATURE_ROSTERING; PREF_CONFIG_HIDE_ROSTER_FOR_PARENT, which is also
     * reset, is not consulted.
     */
    public static boolean isRosteringEnabled() {
        if (!isPremium() && !isPremiumPlus()) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences == null || !sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_ROSTERING", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The stored flag deciding this result is PREF_CONFIG_FEATURE_STAFF_DIARY.
     */
    public static boolean isDalveLixEnabled() {
        if (!isPremium() && !isPremiumPlus()) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences == null || !sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_STAFF_DIARY", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result is ub1.b applied to the stored package name and the literal Premium.
     */
    public static boolean isPremium() {
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        // getString falls back to an empty string for a missing key, while a null store yields
        // null.
        String string = sharedPreferences != null ? sharedPreferences.getString("PREF_CONFIG_APP_PACKAGE", "") : null;
        // Maps the null case to empty as well, so ub1.b always receives a non-null first argument.
        if (string == null) {
            string = "";
        }
        return ub1.b(string, "Premium");
    }

    /**
     * Same lookup as isPremium but against the literal Premium Plus. The flag checks call
     * isPremium first, so this runs only when isPremium returns false, and each check may read the
     * package string twice.
     */
    public static boolean isPremiumPlus() {
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        String string = sharedPreferences != null ? sharedPreferences.getString("PREF_CONFIG_APP_PACKAGE", "") : null;
        if (string == null) {
            string = "";
        }
        return ub1.b(string, "Premium Plus");
    }

    /**
     * Also reached through isCupOutcomesEnabled, so both share the premium override and the
     * PREF_CONFIG_PHOENIX_CUP flag.
     */
    public static boolean isPhoenixCupEnabled() {
        if (!isPremium() && !isPremiumPlus()) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences == null || !sharedPreferences.getBoolean("PREF_CONFIG_PHOENIX_CUP", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes through AppPreferences.INSTANCE, while the checks above read the
     * AppPreferences.preferences field.
     */
    public static void resetConfigFlags() {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // One Boolean.FALSE is passed for every boolean key. After this runs, each is...Enabled
        // check returns false unless the stored package makes isPremium or isPremiumPlus true.
        Boolean bool = Boolean.FALSE;
        appPreferences.putBoolean("PREF_CONFIG_UPLOAD_TAG_NQS", bool);
        appPreferences.putBoolean("PREF_CONFIG_UPLOAD_OPTIONS_KBC", bool);
        appPreferences.putBoolean("PREF_CONFIG_UPLOAD_TAG_PORTFOLIO", bool);
        appPreferences.putBoolean("PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY", bool);
        appPreferences.putBoolean("PREF_CONFIG_PARENT_CAN_TAG_CHILD", bool);
        appPreferences.putBoolean("PREF_CONFIG_POST_PRIVATE_AS_DEFAULT", bool);
        appPreferences.putBoolean("PREF_CONFIG_CURRICULUM_PROGRAM_FEATURE", bool);
        appPreferences.putBoolean("PREF_CONFIG_UPLOAD_TAG_LEARNING_OUTCOME", bool);
        appPreferences.putBoolean("PREF_CONFIG_DAILY_SHOW_MILK", bool);
        appPreferences.putBoolean("PREF_CONFIG_SHOW_LATE_SNACK", bool);
        appPreferences.putBoolean("PREF_CONFIG_DAILY_SHOW_WATER", bool);
        appPreferences.putBoolean("PREF_CONFIG_DAILY_SHOW_LUNCH2", bool);
        appPreferences.putBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", bool);
        appPreferences.putBoolean("PREF_CONFIG_NOTE_FOR_DAILY_INFO", bool);
        appPreferences.putBoolean("PREF_CONFIG_DAILY_SHOW_BREAKFAST", bool);
        appPreferences.putBoolean("PREF_CONFIG_DAILY_SHOW_SUNSCREEN", bool);
        appPreferences.putBoolean("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", bool);
        appPreferences.putBoolean("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", bool);
        appPreferences.putBoolean("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", bool);
        appPreferences.putBoolean("PREF_CONFIG_BOTTLE_FEATURE", bool);
        appPreferences.putBoolean("PREF_CONFIG_SUNSCREEN_REPORT", bool);
        appPreferences.putBoolean("PREF_CONFIG_ATTENDANCE_ON_TASKS", bool);
        appPreferences.putBoolean("PREF_CONFIG_SLEEP_CHECK_ON_TASK", bool);
        appPreferences.putBoolean("PREF_CONFIG_DAILY_DIARY", bool);
        appPreferences.putBoolean("PREF_CONFIG_CAN_CHANGE_PIN", bool);
        appPreferences.putBoolean("PREF_CONFIG_NAPPY_GROUPING", bool);
        appPreferences.putBoolean("PREF_CONFIG_MISS_ATTENDANCE", bool);
        appPreferences.putBoolean("PREF_CONFIG_SHOW_FULL_NAME_ON_TAG", bool);
        appPreferences.putBoolean("PREF_CONFIG_DAILY_STAFF_ROOM_DEFAULT", bool);
        appPreferences.putBoolean("PREF_CONFIG_DRAFT_POST_DEFAULT", bool);
        appPreferences.putBoolean("PREF_CONFIG_CASUAL_BOOKING_DAYS", bool);
        appPreferences.putBoolean("PREF_CONFIG_LOYALTY_PROGRAM", bool);
        appPreferences.putBoolean("PREF_CONFIG_NAPPY_CHANGE_FEATURE", bool);
        appPreferences.putBoolean("PREF_CONFIG_SEVEN_PILLARS", bool);
        appPreferences.putBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", bool);
        appPreferences.putBoolean("PREF_CONFIG_MTOP_OUTCOME", bool);
        appPreferences.putBoolean("PREF_CONFIG_QLD_KINDERGARTEN_OUTCOME", bool);
        // String settings are set to empty rather than removed, so a later getString returns empty
        // instead of its own default.
        appPreferences.putString("PREF_CONFIG_APP_VER", "");
        appPreferences.putString("PREF_CONFIG_APP_URL", "");
        appPreferences.putBoolean("PREF_CONFIG_COMMENTING", bool);
        appPreferences.putBoolean("PREF_CONFIG_HIDE_CHILD_DOCS", bool);
        appPreferences.putBoolean("PREF_CONFIG_HIDE_CHILD_GOALS", bool);
        appPreferences.putBoolean("PREF_CONFIG_SHOW_DINNER", bool);
        appPreferences.putBoolean("PREF_CONFIG_MY_CHILDREN_TIMELINE", bool);
        appPreferences.putBoolean("PREF_CONFIG_CC_SS", bool);
        appPreferences.putBoolean("PREF_CONFIG_HIDE_BELVELIX", bool);
        appPreferences.putBoolean("PREF_CONFIG_HIDE_CHILD_COUNT", bool);
        appPreferences.putBoolean("PREF_CONFIG_HIDE_PARENTING_NEWS", bool);
        appPreferences.putBoolean("PREF_CONFIG_HIDE_SUBSIDY_CALCULATOR", bool);
        appPreferences.putBoolean("PREF_CONFIG_HIDE_INVOICES", bool);
        appPreferences.putBoolean("PREF_CONFIG_SWAPSHOP", bool);
        appPreferences.putBoolean("PREF_CONFIG_DISABLE_ATTENDANCE_VERIFY", bool);
        // The only integer setting here; it is given 24 rather than zero as its reset value.
        appPreferences.putInt(24, "PREF_CONFIG_CASUAL_BOOKING_CANCELLATION");
        appPreferences.putBoolean("PREF_CONFIG_DONT_SHOW_SLEEP", bool);
        appPreferences.putString("PREF_CONFIG_CENTRE_FACEBOOK_URL", "");
        appPreferences.putBoolean("PREF_CONFIG_PHOENIX_CUP", bool);
        appPreferences.putBoolean("PREF_CONFIG_WELTEREX_NO_JAN", bool);
        appPreferences.putBoolean("PREF_CONFIG_HIDE_INSECT_REPELLENT", bool);
        appPreferences.putBoolean("PREF_CONFIG_RP_SIGNIN_CIDENT", bool);
        appPreferences.putBoolean("PREF_CONFIG_OWNA_INCIDEN_REPORT", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_MEDICATION_REPORT", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_STAFF_DIARY", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_ADS_OFF", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_DRAFT_POST", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_MAIN_LOGO", bool);
        appPreferences.putBoolean("PREF_CONFIG_OWNA_MAIN_HANDOVER", bool);
        appPreferences.putBoolean("PREF_CONFIG_RE_ENROLMENT", bool);
        appPreferences.putBoolean("PREF_CONFIG_PARENT_TAG_STAFFS", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_ROSTERING", bool);
        appPreferences.putBoolean("PREF_CONFIG_EVENTS_RSVP", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_STAFF_DOCUMENT", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_DEV_MILESTONES", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_THEORISTS", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_PRINCIPLES_PRACTICE", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_MTOP", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_KINDY_OUTCOMES", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_GALLERY_20", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_HASH_TAG", bool);
        appPreferences.putBoolean("PREF_CONFIG_HIDE_ROSTER_FOR_PARENT", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_STAFF_TIME_SHEETS", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_PRIVATE_NOTE", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_EXCURSION", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_HAZARD", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_MEETING", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_VISITOR_PHOTO", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_FORM_BUILDER", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_BOARD", bool);
        appPreferences.putBoolean("PREF_CONFIG_FEATURE_DEVELOPMENTAL_SUMMARY", bool);
        // The two check-in flags are cleared only when AppPreferences.isCentreCheckInDevice
        // returns false, so on a check-in device they keep their values across a reset.
        if (!AppPreferences.isCentreCheckInDevice()) {
            appPreferences.putBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", bool);
            appPreferences.putBoolean("PREF_CONFIG_STRICT_CENTRE_CHECKIN", bool);
        }
    }

    /** Called isCupOutcomesEnabled by the outcome tagging, as isPhoenixCupEnabled. */
    public static boolean isCupOutcomesEnabled() {
        // Pure delegation, so this result always matches isPhoenixCupEnabled.
        return isPhoenixCupEnabled();
    }

    /** Called resetDefaults by its callers. */
    public static void resetDefaults() {
        // Just forwards, so the check-in device condition inside resetConfigFlags applies here
        // too.
        resetConfigFlags();
    }

    /** True when ads are switched off (callers hide the ads then), as isAdsOffEnabled. */
    public static boolean isAdsEnabled() {
        // A premium package makes this true whatever the stored flag holds.
        return isAdsOffEnabled();
    }
}
