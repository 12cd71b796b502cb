/*
 * Holds static int copies of string resource ids, one field per string, with no methods or state.
 * Fields run in alphabetical order, so related names such as weekdays or meals sit apart and must
 * be found by name.
 */
package h8;

import au.com.dortelio.R;

/** The R.string names the code uses, under this name; each value is R's, so it is a constant. */
public final class StringRes {
    /**
     * Each field has the same name and id as its R.string entry, so either may be read for one
     * string.
     */
    public static final int achieved = R.string.achieved;
    public static final int add_item_to_swap_shop = R.string.add_item_to_swap_shop;
    public static final int afternoon_tea = R.string.afternoon_tea;
    public static final int breakfast = R.string.breakfast;
    public static final int create_medication_record = R.string.create_medication_record;
    public static final int daily_bottle = R.string.daily_bottle;
    public static final int daily_sunscreen_am = R.string.daily_sunscreen_am;
    public static final int daily_sunscreen_pm = R.string.daily_sunscreen_pm;
    public static final int dinner = R.string.dinner;
    public static final int enrolment_form = R.string.enrolment_form;
    /**
     * These are ids only; the text comes from the string resources through a Context.
     */
    public static final int err_event_cant_response = R.string.err_event_cant_response;
    public static final int err_login_fails = R.string.err_login_fails;
    public static final int err_this_file_cant_response = R.string.err_this_file_cant_response;
    public static final int experience_activities = R.string.experience_activities;
    public static final int face_to_face = R.string.face_to_face;
    /**
     * friday sits apart from the other weekday names only by alphabetical order; there is no
     * saturday or sunday field.
     */
    public static final int friday = R.string.friday;
    public static final int injury_report_media_fails = R.string.injury_report_media_fails;
    public static final int late_snack = R.string.late_snack;
    public static final int lunch = R.string.lunch;
    /**
     * lunch, lunch_1 and lunch_2 are three distinct ids; the suffix is part of each resource name.
     */
    public static final int lunch_1 = R.string.lunch_1;
    public static final int lunch_2 = R.string.lunch_2;
    public static final int milk = R.string.milk;
    public static final int monday = R.string.monday;
    public static final int morning_tea = R.string.morning_tea;
    public static final int msg_config_load_fails = R.string.msg_config_load_fails;
    public static final int must_sign_signature = R.string.must_sign_signature;
    public static final int parent_guardian_signature = R.string.parent_guardian_signature;
    public static final int please_select_type_of_authorization_received = R.string.please_select_type_of_authorization_received;
    public static final int report_insect_repellent = R.string.report_insect_repellent;
    public static final int require_at_least_one_image = R.string.require_at_least_one_image;
    public static final int tag_your_child = R.string.tag_your_child;
    public static final int thursday = R.string.thursday;
    public static final int tuesday = R.string.tuesday;
    public static final int verbal = R.string.verbal;
    public static final int water = R.string.water;
    public static final int wednesday = R.string.wednesday;
    public static final int working_towards = R.string.working_towards;
    public static final int written = R.string.written;
    /**
     * A new string id goes in its alphabetical place, named as in R.string.
     */
    public static final int your_reflection_updated = R.string.your_reflection_updated;
}
