/*
 * Text view that replaces its typeface with a bundled Roboto font picked from the style. BOLD
 * gives robotobold, ITALIC gives robotolightitalic, and any other style gives robotolight; the
 * platform default of that style is used when loading returns null or throws. Constructors and
 * setTextAppearance read the style from the current typeface through applyTextFont, while
 * setTypeface(Typeface, int) routes its style argument through setFont. Both paths do nothing in
 * the layout editor.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.internal.ads.ub1;

import resources.FontRes;

import androidx.core.content.res.ResourcesCompat;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        applyTextFont();
    }

    /**
     * Applies the font for an explicit style rather than the current typeface's. For example,
     * style 3 (BOLD_ITALIC) falls to the default branch and gets robotolight.
     */
    public final void setFont(int style) {
        if (isInEditMode()) {
            return;
        }
        Context context = getContext();
        ub1.n("getContext(...)", context);
        Typeface typeface;
        try {
            switch (style) {
                case Typeface.BOLD:
                    typeface = ResourcesCompat.getFont(context, FontRes.robotobold);
                    if (typeface == null) {
                        typeface = Typeface.defaultFromStyle(style);
                    }
                    break;
                case Typeface.ITALIC:
                    typeface = ResourcesCompat.getFont(context, FontRes.robotolightitalic);
                    if (typeface == null) {
                        typeface = Typeface.defaultFromStyle(style);
                    }
                    break;
                default:
                    typeface = ResourcesCompat.getFont(context, FontRes.robotolight);
                    if (typeface == null) {
                        typeface = Typeface.defaultFromStyle(style);
                    }
                    break;
            }
            ub1.l(typeface);
        } catch (RuntimeException e) {
            // Fall back to the system font of the same style
            typeface = Typeface.defaultFromStyle(style);
            ub1.l(typeface);
        }
        // The one-argument setTypeface is not overridden here, so this call does not come back
        // into setFont.
        setTypeface(typeface);
    }

    /**
     * Re-derives the font from the style of whatever typeface the view currently has, so it must
     * run after the superclass has applied attributes or a text appearance. A null typeface leaves
     * the view untouched.
     */
    public final void applyTextFont() {
        if (isInEditMode()) {
            return;
        }
        Typeface defaultTypeface = getTypeface();
        if (defaultTypeface != null) {
            int style = defaultTypeface.getStyle();
            Context context = getContext();
            ub1.n("getContext(...)", context);
            Typeface typeface2;
            try {
                switch (style) {
                    case Typeface.BOLD:
                        typeface2 = ResourcesCompat.getFont(context, FontRes.robotobold);
                        if (typeface2 == null) {
                            typeface2 = Typeface.defaultFromStyle(style);
                        }
                        break;
                    case Typeface.ITALIC:
                        typeface2 = ResourcesCompat.getFont(context, FontRes.robotolightitalic);
                        if (typeface2 == null) {
                            typeface2 = Typeface.defaultFromStyle(style);
                        }
                        break;
                    default:
                        typeface2 = ResourcesCompat.getFont(context, FontRes.robotolight);
                        if (typeface2 == null) {
                            typeface2 = Typeface.defaultFromStyle(style);
                        }
                        break;
                }
                ub1.l(typeface2);
            } catch (RuntimeException e) {
                // Fall back to the system font of the same style
                typeface2 = Typeface.defaultFromStyle(style);
                ub1.l(typeface2);
            }
            setTypeface(typeface2);
        }
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTextFont();
    }

    @Override
    public void setTextAppearance(int resid) {
        // The appearance may replace the typeface, so the custom font is reapplied after it.
        super.setTextAppearance(resid);
        applyTextFont();
    }

    /**
     * Only the style is used and the passed typeface is dropped, so an arbitrary font can't be set
     * this way. In the layout editor the call does nothing.
     */
    @Override
    public void setTypeface(Typeface typeface, int style) {
        setFont(style);
    }
}
