/*
 * Gathers the ids of the color resources the code uses into one class in package res, so callers
 * refer to colors without the app's R. Each field is a public static final int copied from the
 * R.color field of the same name.
 */
package res;

import au.com.dortelio.R;

/** The R.color names the code uses, under this name; each value is R's, so it is a constant. */
public final class AppColors {
    /**
     * These are resource ids, not ARGB values; a Resources lookup such as ContextCompat.getColor
     * turns one into the colour to draw. Both are plain ints, so passing an id where a colour is
     * expected compiles but shows a wrong colour.
     */
    public static final int attendance_history_green = R.color.attendance_history_green;
    public static final int black = R.color.black;
    public static final int blue = R.color.blue;
    public static final int board_high = R.color.board_high;
    public static final int board_low = R.color.board_low;
    public static final int board_medium = R.color.board_medium;
    public static final int calendar_btn_add = R.color.calendar_btn_add;
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorAttendanceBottom = R.color.colorAttendanceBottom;
    public static final int colorAttendanceChecked = R.color.colorAttendanceChecked;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int excursion_edt_hint = R.color.excursion_edt_hint;
    public static final int grey_bg = R.color.grey_bg;
    public static final int item_attendance_attending = R.color.item_attendance_attending;
    public static final int item_list_content = R.color.item_list_content;
    public static final int orange = R.color.orange;
    public static final int ratio_green = R.color.ratio_green;
    public static final int ratio_red = R.color.ratio_red;
    public static final int red = R.color.red;
    public static final int screen_bg = R.color.screen_bg;
    public static final int upload_edt_hint = R.color.upload_edt_hint;
    public static final int very_high = R.color.very_high;
    public static final int view_calendar_disabled_item = R.color.view_calendar_disabled_item;
    public static final int white = R.color.white;
}
