/*
 * Holds static int copies of layout resource ids, one field per layout, with no methods or state;
 * code reads them in place of the R.layout fields.
 */
package h8;

import au.com.dortelio.R;

/** The R.layout names the code uses, under this name; each value is R's, so it is a constant. */
public final class LayoutRes {
    /**
     * Each field bears the same name as its R.layout entry and holds the same id, so reading
     * either gives one value.
     */
    public static final int activity_add_sell_item = R.layout.activity_add_sell_item;
    public static final int activity_medication_form = R.layout.activity_medication_form;
    public static final int activity_parent_tag_children = R.layout.activity_parent_tag_children;
    public static final int item_add_sell_item_media = R.layout.item_add_sell_item_media;
    public static final int item_bottles_detail = R.layout.item_bottles_detail;
    public static final int item_learning_outcome = R.layout.item_learning_outcome;
    public static final int item_reflection_member = R.layout.item_reflection_member;
    public static final int item_spn_daily = R.layout.item_spn_daily;
    public static final int item_spn_input_style = R.layout.item_spn_input_style;
    public static final int item_spn_reflection = R.layout.item_spn_reflection;
    public static final int layout_medication_admin = R.layout.layout_medication_admin;
    public static final int layout_tablet = R.layout.layout_tablet;
}
