/*
 * Gives the layout resource ids that code reaches through this class a second name, each the int R
 * assigns, which a caller passes to an inflater or to setContentView to build the views.
 */
package app.res;

import au.com.dortelio.R;

/** The R.layout names the code uses, under this name; each value is R's, so it is a constant. */
public final class LayoutRes {
    /**
     * Grouped by the prefix R uses: activity_, dialog_, fragment_, item_ and two layout_ entries.
     * Only the layouts named here can be reached through this class; others, such as
     * item_setting_account, are taken straight from R.layout.
     */
    public static final int activity_event_details = R.layout.activity_event_details;
    public static final int activity_staff_profile = R.layout.activity_staff_profile;
    public static final int dialog_centre_check_out_note = R.layout.dialog_centre_check_out_note;
    public static final int dialog_nappy_change = R.layout.dialog_nappy_change;
    public static final int dialog_rsvp_people = R.layout.dialog_rsvp_people;
    public static final int fragment_camera = R.layout.fragment_camera;
    public static final int fragment_child_daily_info = R.layout.fragment_child_daily_info;
    public static final int fragment_forgot_password = R.layout.fragment_forgot_password;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragment_pin = R.layout.fragment_pin;
    public static final int fragment_report_listing = R.layout.fragment_report_listing;
    /**
     * item_home and its four suffixed variants are five separate ids; nothing here links them, so
     * code that picks one of them names it directly.
     */
    public static final int item_bottle_milk_type = R.layout.item_bottle_milk_type;
    public static final int item_child_detail = R.layout.item_child_detail;
    public static final int item_document_detail_medias = R.layout.item_document_detail_medias;
    public static final int item_home = R.layout.item_home;
    public static final int item_home_in_app_ads = R.layout.item_home_in_app_ads;
    public static final int item_home_native_ads = R.layout.item_home_native_ads;
    public static final int item_home_rp = R.layout.item_home_rp;
    public static final int item_home_shimmer_layout = R.layout.item_home_shimmer_layout;
    public static final int item_listing_option = R.layout.item_listing_option;
    public static final int item_media_view = R.layout.item_media_view;
    public static final int item_message_board = R.layout.item_message_board;
    public static final int item_popup_home_filter = R.layout.item_popup_home_filter;
    public static final int item_post_feedback = R.layout.item_post_feedback;
    public static final int item_sleep_spinner_drop_down = R.layout.item_sleep_spinner_drop_down;
    public static final int item_spn_belvelix = R.layout.item_spn_belvelix;
    public static final int item_staff_news = R.layout.item_staff_news;
    /**
     * Names are kept as R spells them, including item_spn_belvelix above, so an edit to the layout
     * files shows up here as a compile error.
     */
    public static final int layout_popup_home_parent = R.layout.layout_popup_home_parent;
    public static final int layout_tablet = R.layout.layout_tablet;
}
