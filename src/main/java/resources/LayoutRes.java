/*
 * Re-exports thirty layout ids from R.layout under the name LayoutRes so a caller can inflate any
 * of them through this class; each field is the R.layout entry of the same name, and nothing here
 * inflates.
 */
package resources;

import au.com.dortelio.R;

/** The R.layout names the code uses, under this name; each value is R's, so it is a constant. */
public final class LayoutRes {
    /**
     * The fields fall into two alphabetical runs, the first ending at layout_drawable_edt; no name
     * appears in both, so each layout has exactly one field here.
     */
    public static final int activity_add_private_note = R.layout.activity_add_private_note;
    public static final int activity_add_staff_meeting = R.layout.activity_add_staff_meeting;
    public static final int activity_market_item_detail = R.layout.activity_market_item_detail;
    public static final int activity_private_notes = R.layout.activity_private_notes;
    public static final int activity_statement_invoices = R.layout.activity_statement_invoices;
    public static final int activity_tag_staff = R.layout.activity_tag_staff;
    public static final int activity_update_program = R.layout.activity_update_program;
    public static final int fragment_public_mode = R.layout.fragment_public_mode;
    public static final int fragment_visitor_sign_in = R.layout.fragment_visitor_sign_in;
    public static final int layout_drawable_edt = R.layout.layout_drawable_edt;
    public static final int activity_excursion = R.layout.activity_excursion;
    public static final int activity_sunscreen_detail = R.layout.activity_sunscreen_detail;
    public static final int dialog_change_child_room = R.layout.dialog_change_child_room;
    public static final int fragment_menu = R.layout.fragment_menu;
    public static final int fragment_parent_sign_child = R.layout.fragment_parent_sign_child;
    public static final int item_casual_detail = R.layout.item_casual_detail;
    public static final int item_detail_view_header = R.layout.item_detail_view_header;
    public static final int item_message_comment = R.layout.item_message_comment;
    public static final int item_nappy_detail = R.layout.item_nappy_detail;
    public static final int item_public_mode_visitor = R.layout.item_public_mode_visitor;
    public static final int item_reflection_staff = R.layout.item_reflection_staff;
    /**
     * ChildRoomAdapter inflates R.layout.item_room directly; that entry and this field hold the
     * same id, so both inflate one layout.
     */
    public static final int item_room = R.layout.item_room;
    public static final int item_sleep_check_detail = R.layout.item_sleep_check_detail;
    public static final int item_view_daily_detail_info = R.layout.item_view_daily_detail_info;
    public static final int layout_bar_horizontal = R.layout.layout_bar_horizontal;
    public static final int layout_bar_vertical = R.layout.layout_bar_vertical;
    public static final int layout_item_home_post = R.layout.layout_item_home_post;
    public static final int layout_message_view = R.layout.layout_message_view;
    public static final int layout_tablet = R.layout.layout_tablet;
    /**
     * Removing a layout file from the resources stops the build at its field, so a field has to go
     * together with its layout.
     */
    public static final int view_daily_detail = R.layout.view_daily_detail;
}
