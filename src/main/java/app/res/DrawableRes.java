/*
 * Gives the drawable resource ids that code reaches through this class a second name. Each field
 * holds the int that R assigns, not the image itself, so a caller still passes it to the resources
 * or to a view to get the picture.
 */
package app.res;

import au.com.dortelio.R;

/** The R.drawable names the code uses, under this name; each value is R's, so it is a constant. */
public final class DrawableRes {
    /**
     * The only bg_ entry here; the rest are ic_ icons and imv_ placeholders. Every field is in
     * name order, so a new id goes in at its sorted place.
     */
    public static final int bg_media_selected = R.drawable.bg_media_selected;
    /**
     * The action icons are back, close and menu, then two sort icons: one for the alphabet and one
     * for numbers.
     */
    public static final int ic_action_back = R.drawable.ic_action_back;
    public static final int ic_action_close = R.drawable.ic_action_close;
    public static final int ic_action_menu = R.drawable.ic_action_menu;
    public static final int ic_action_sort_alphabet = R.drawable.ic_action_sort_alphabet;
    public static final int ic_action_sort_num = R.drawable.ic_action_sort_num;
    public static final int ic_event_add = R.drawable.ic_event_add;
    /**
     * Two separate ids, one per flash state; nothing here ties them together, so a caller that
     * chooses by state names each one itself.
     */
    public static final int ic_flash_off = R.drawable.ic_flash_off;
    public static final int ic_flash_on = R.drawable.ic_flash_on;
    public static final int ic_launcher = R.drawable.ic_launcher;
    /**
     * The ic_listing_ run goes from attend through thermometer. Its names are spelled exactly as R
     * declares them, including ic_listing_staft_time_sheet, so a renamed resource must be renamed
     * here too or this class stops compiling.
     */
    public static final int ic_listing_attend = R.drawable.ic_listing_attend;
    public static final int ic_listing_bottle = R.drawable.ic_listing_bottle;
    public static final int ic_listing_bottle_receipt = R.drawable.ic_listing_bottle_receipt;
    public static final int ic_listing_check_in = R.drawable.ic_listing_check_in;
    public static final int ic_listing_check_list = R.drawable.ic_listing_check_list;
    public static final int ic_listing_curriculum = R.drawable.ic_listing_curriculum;
    public static final int ic_listing_diary = R.drawable.ic_listing_diary;
    public static final int ic_listing_dietary = R.drawable.ic_listing_dietary;
    public static final int ic_listing_feedback = R.drawable.ic_listing_feedback;
    public static final int ic_listing_form = R.drawable.ic_listing_form;
    public static final int ic_listing_hazard = R.drawable.ic_listing_hazard;
    public static final int ic_listing_incident = R.drawable.ic_listing_incident;
    public static final int ic_listing_info = R.drawable.ic_listing_info;
    public static final int ic_listing_library = R.drawable.ic_listing_library;
    public static final int ic_listing_market = R.drawable.ic_listing_market;
    public static final int ic_listing_meeting = R.drawable.ic_listing_meeting;
    public static final int ic_listing_msg = R.drawable.ic_listing_msg;
    public static final int ic_listing_nappy = R.drawable.ic_listing_nappy;
    public static final int ic_listing_qip = R.drawable.ic_listing_qip;
    public static final int ic_listing_report = R.drawable.ic_listing_report;
    public static final int ic_listing_room = R.drawable.ic_listing_room;
    public static final int ic_listing_roster = R.drawable.ic_listing_roster;
    public static final int ic_listing_schooling = R.drawable.ic_listing_schooling;
    public static final int ic_listing_sleep = R.drawable.ic_listing_sleep;
    public static final int ic_listing_staft_time_sheet = R.drawable.ic_listing_staft_time_sheet;
    public static final int ic_listing_sunscreen = R.drawable.ic_listing_sunscreen;
    public static final int ic_listing_thermometer = R.drawable.ic_listing_thermometer;
    /**
     * Single icons that follow the listing run, still in name order.
     */
    public static final int ic_menu_medication = R.drawable.ic_menu_medication;
    public static final int ic_message_new = R.drawable.ic_message_new;
    public static final int ic_parent_view_more = R.drawable.ic_parent_view_more;
    public static final int ic_popup_picture = R.drawable.ic_popup_picture;
    public static final int ic_staff_directory = R.drawable.ic_staff_directory;
    public static final int ic_staff_document = R.drawable.ic_staff_document;
    public static final int ic_trello_board = R.drawable.ic_trello_board;
    /**
     * Two placeholder images, rec and square; the name alone tells a caller which shape it gets.
     */
    public static final int imv_placeholder_rec = R.drawable.imv_placeholder_rec;
    public static final int imv_placeholder_square = R.drawable.imv_placeholder_square;
}
