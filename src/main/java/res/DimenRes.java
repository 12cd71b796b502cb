package res;

import au.com.dortelio.R;

/** The R.dimen names the code uses, under this name; each value is R's, so it is a constant. */
public final class DimenRes {
    public static final int auth_edt_text_size = R.dimen.auth_edt_text_size;
    public static final int board_column_width = R.dimen.board_column_width;
    public static final int board_spacing = R.dimen.board_spacing;
    public static final int child_detail_spacing = R.dimen.child_detail_spacing;
    public static final int detail_view_right_column = R.dimen.detail_view_right_column;
    public static final int gallery_image_selected_padding = R.dimen.gallery_image_selected_padding;
    public static final int item_curriculum_avatar_all = R.dimen.item_curriculum_avatar_all;
    public static final int item_refection_member = R.dimen.item_refection_member;
}
