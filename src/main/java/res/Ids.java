/*
 * Re-exports fifteen view ids from R.id under the name Ids, each field copying the R.id entry with
 * the same name; nothing here finds or changes views.
 */
package res;

import au.com.dortelio.R;

/** The R.id names the code uses, under this name; each value is R's, so it is a constant. */
public final class Ids {
    /**
     * A field whose R.id entry no longer exists stops the build at its initializer, so removing an
     * id from a layout means removing its field here too.
     */
    public static final int camera_btn_audio = R.id.camera_btn_audio;
    public static final int camera_btn_gallery = R.id.camera_btn_gallery;
    public static final int camera_btn_picture = R.id.camera_btn_picture;
    public static final int camera_btn_video = R.id.camera_btn_video;
    public static final int camera_fm_audio = R.id.camera_fm_audio;
    public static final int camera_fm_camera = R.id.camera_fm_camera;
    public static final int camera_fm_gallery = R.id.camera_fm_gallery;
    public static final int item_nappy_tv_header = R.id.item_nappy_tv_header;
    public static final int item_report_cv_detail = R.id.item_report_cv_detail;
    public static final int item_report_edt_bottle = R.id.item_report_edt_bottle;
    public static final int item_report_imv_avatar = R.id.item_report_imv_avatar;
    public static final int item_report_imv_check = R.id.item_report_imv_check;
    public static final int item_report_tv_name = R.id.item_report_tv_name;
    public static final int layout_toolbar = R.id.layout_toolbar;
    public static final int main_ll_bottom = R.id.main_ll_bottom;
}
