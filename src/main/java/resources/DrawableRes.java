/*
 * Re-exports thirty-two drawable ids from R.drawable under the name DrawableRes, one field per R
 * entry of the same name, so callers can name an icon through this class; it holds no drawables
 * itself and loads nothing.
 */
package resources;

import au.com.dortelio.R;

/** The R.drawable names the code uses, under this name; each value is R's, so it is a constant. */
public final class DrawableRes {
    /**
     * Each initializer names its R.drawable entry directly, so deleting or renaming a drawable
     * file breaks the build here rather than at a caller.
     */
    public static final int ic_action_add = R.drawable.ic_action_add;
    public static final int ic_action_back = R.drawable.ic_action_back;
    public static final int ic_action_check = R.drawable.ic_action_check;
    public static final int ic_action_clock = R.drawable.ic_action_clock;
    public static final int ic_action_close = R.drawable.ic_action_close;
    public static final int ic_action_edit = R.drawable.ic_action_edit;
    public static final int ic_action_in = R.drawable.ic_action_in;
    public static final int ic_action_like = R.drawable.ic_action_like;
    public static final int ic_action_like_border = R.drawable.ic_action_like_border;
    public static final int ic_action_liked = R.drawable.ic_action_liked;
    public static final int ic_action_out = R.drawable.ic_action_out;
    public static final int ic_action_send = R.drawable.ic_action_send;
    public static final int ic_action_sort_alphabet = R.drawable.ic_action_sort_alphabet;
    public static final int ic_action_sun = R.drawable.ic_action_sun;
    public static final int ic_action_temperature = R.drawable.ic_action_temperature;
    public static final int ic_baseline_live_help = R.drawable.ic_baseline_live_help;
    public static final int ic_baseline_login = R.drawable.ic_baseline_login;
    public static final int ic_coffee = R.drawable.ic_coffee;
    /**
     * The six ic_food_ entries are independent ids, and R promises no order among them, so their
     * suffixes such as 25, 50 and 75 are part of the name only and no id can be computed from
     * another.
     */
    public static final int ic_food_25 = R.drawable.ic_food_25;
    public static final int ic_food_50 = R.drawable.ic_food_50;
    public static final int ic_food_75 = R.drawable.ic_food_75;
    public static final int ic_food_full = R.drawable.ic_food_full;
    public static final int ic_food_na = R.drawable.ic_food_na;
    public static final int ic_food_refused = R.drawable.ic_food_refused;
    public static final int ic_image_holder = R.drawable.ic_image_holder;
    /**
     * ic_pop_up_learning is spelled differently from the ic_popup_ entries that follow; the field
     * keeps R's spelling because it must name the R entry exactly.
     */
    public static final int ic_pop_up_learning = R.drawable.ic_pop_up_learning;
    public static final int ic_popup_booking = R.drawable.ic_popup_booking;
    public static final int ic_popup_handover = R.drawable.ic_popup_handover;
    public static final int ic_popup_missing = R.drawable.ic_popup_missing;
    public static final int ic_popup_not_tag = R.drawable.ic_popup_not_tag;
    public static final int ic_popup_text = R.drawable.ic_popup_text;
    public static final int ic_tab_calendar = R.drawable.ic_tab_calendar;
}
