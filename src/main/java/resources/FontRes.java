package resources;

import au.com.dortelio.R;

/** The R.font names the code uses, under this name; each value is R's, so it is a constant. */
public final class FontRes {
    public static final int robotobold = R.font.robotobold;
    public static final int robotolight = R.font.robotolight;
    public static final int robotolightitalic = R.font.robotolightitalic;
}
