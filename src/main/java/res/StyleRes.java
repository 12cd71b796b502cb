package res;

import au.com.dortelio.R;

/** The R.style names the code uses, under this name; each value is R's, so it is a constant. */
public final class StyleRes {
    public static final int Custom_Popup_Background = R.style.Custom_Popup_Background;
    public static final int DialogHomeMenuAnimation = R.style.DialogHomeMenuAnimation;
    public static final int lbFormParagraph = R.style.lbFormParagraph;
    public static final int lbFormTitle = R.style.lbFormTitle;
    public static final int tvFormLabel = R.style.tvFormLabel;
}
