package app.res;

import au.com.dortelio.R;

/** The R.style names the code uses, under this name; each value is R's, so it is a constant. */
public final class StyleRes {
    public static final int Custom_Popup_Background = R.style.Custom_Popup_Background;
    public static final int edtExcursion = R.style.edtExcursion;
    public static final int edtFormInput = R.style.edtFormInput;
    public static final int lbFormParagraph = R.style.lbFormParagraph;
    public static final int tvNum = R.style.tvNum;
}
