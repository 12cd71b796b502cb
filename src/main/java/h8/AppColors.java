package h8;

import au.com.dortelio.R;

/** The R.color names the code uses, under this name; each value is R's, so it is a constant. */
public final class AppColors {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int green = R.color.green;
    public static final int orange = R.color.orange;
    public static final int screen_bg = R.color.screen_bg;
    public static final int white = R.color.white;
}
