package app.res;

import au.com.dortelio.R;

/** The R.color names the code uses, under this name; each value is R's, so it is a constant. */
public final class AppColors {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorSigned = R.color.colorSigned;
    public static final int excursion_edt_hint = R.color.excursion_edt_hint;
    public static final int item_list_content = R.color.item_list_content;
    public static final int red = R.color.red;
    public static final int screen_bg = R.color.screen_bg;
    public static final int upload_edt_hint = R.color.upload_edt_hint;
}
