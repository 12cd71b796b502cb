package resources;

import au.com.dortelio.R;

/** The R.layout names the code uses, under this name; each value is R's, so it is a constant. */
public final class LayoutRes {
    public static final int activity_add_private_note = R.layout.activity_add_private_note;
    public static final int activity_add_staff_meeting = R.layout.activity_add_staff_meeting;
    public static final int activity_market_item_detail = R.layout.activity_market_item_detail;
    public static final int activity_private_notes = R.layout.activity_private_notes;
    public static final int activity_statement_invoices = R.layout.activity_statement_invoices;
    public static final int activity_sunscreen_detail = R.layout.activity_sunscreen_detail;
    public static final int activity_tag_staff = R.layout.activity_tag_staff;
    public static final int activity_update_program = R.layout.activity_update_program;
    public static final int dialog_change_child_room = R.layout.dialog_change_child_room;
    public static final int fragment_public_mode = R.layout.fragment_public_mode;
    public static final int fragment_visitor_sign_in = R.layout.fragment_visitor_sign_in;
    public static final int item_nappy_detail = R.layout.item_nappy_detail;
    public static final int item_sleep_check_detail = R.layout.item_sleep_check_detail;
    public static final int layout_drawable_edt = R.layout.layout_drawable_edt;
    public static final int layout_tablet = R.layout.layout_tablet;
}
