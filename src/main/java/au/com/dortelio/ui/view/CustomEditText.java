/*
 * Editable text field that reloads its typeface from bundled font resources, choosing robotobold,
 * robotolightitalic or robotolight by style number with the platform default as fallback, and
 * shows at 0.7 alpha when disabled. Constructors and setTextAppearance run applyFontStyle, and
 * setTypeface with a style applies the same mapping; the class is not final, so it can be
 * extended.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.internal.ads.ub1;

import au.com.dortelio.R;

import androidx.core.content.res.ResourcesCompat;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ub1.o("context", context);
        // Fonts are mapped at construction, so a style set in XML is converted as soon as the view
        // exists.
        applyFontStyle();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        ub1.o("context", context);
        applyFontStyle();
    }

    public CustomEditText(Context context) {
        super(context);
        ub1.o("context", context);
        applyFontStyle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(!isEnabled() ? 0.7f : 1.0f);
    }

    /**
     * Only errorDrawable is shown, in the right slot with the other three cleared; the error text
     * is dropped.
     */
    @Override
    public void setError(CharSequence error, Drawable errorDrawable) { setCompoundDrawables(null, null, errorDrawable, null); }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        // Reapplied because a text appearance can swap the typeface.
        applyFontStyle();
    }

    public final void applyFontStyle() {
        // Disabled fields get 0.7 alpha and keep their current typeface.
        if (!isEnabled()) {
            setAlpha(0.7f);
            return;
        }
        setAlpha(1.0f);
        // Layout-editor previews skip loading font resources.
        if (isInEditMode()) {
            return;
        }
        Typeface tf = getTypeface();
        if (tf != null) {
            int style = tf.getStyle();
            Context ctx = getContext();
            ub1.n("getContext(...)", ctx);
            Typeface tf2;
            try {
                // Style 1 becomes robotobold and 2 robotolightitalic, while 0 or 3 fall to
                // robotolight; a null font or a thrown RuntimeException gives
                // Typeface.defaultFromStyle for the same style.
                switch (style) {
                    case 1: {
                        tf2 = ResourcesCompat.getFont(ctx, R.font.robotobold);
                        if (tf2 == null) {
                            tf2 = Typeface.defaultFromStyle(style);
                            ub1.l(tf2);
                        }
                        break;
                    }
                    case 2: {
                        tf2 = ResourcesCompat.getFont(ctx, R.font.robotolightitalic);
                        if (tf2 == null) {
                            tf2 = Typeface.defaultFromStyle(style);
                            ub1.l(tf2);
                        }
                        break;
                    }
                    default:
                        tf2 = ResourcesCompat.getFont(ctx, R.font.robotolight);
                        if (tf2 == null) {
                            tf2 = Typeface.defaultFromStyle(style);
                            ub1.l(tf2);
                        }
                        break;
                }
            } catch (RuntimeException e) {
                tf2 = Typeface.defaultFromStyle(style);
                ub1.l(tf2);
            }
            // The single-argument setTypeface is called here, not the two-argument override below.
            setTypeface(tf2);
        }
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        Context ctx = getContext();
        ub1.n("getContext(...)", ctx);
        Typeface tf2;
        try {
            switch (style) {
                case 1: {
                    tf2 = ResourcesCompat.getFont(ctx, R.font.robotobold);
                    if (tf2 == null) {
                        tf2 = Typeface.defaultFromStyle(style);
                        ub1.l(tf2);
                    }
                    break;
                }
                case 2: {
                    tf2 = ResourcesCompat.getFont(ctx, R.font.robotolightitalic);
                    if (tf2 == null) {
                        tf2 = Typeface.defaultFromStyle(style);
                        ub1.l(tf2);
                    }
                    break;
                }
                default:
                    tf2 = ResourcesCompat.getFont(ctx, R.font.robotolight);
                    if (tf2 == null) {
                        tf2 = Typeface.defaultFromStyle(style);
                        ub1.l(tf2);
                    }
                    break;
            }
        } catch (RuntimeException e) {
            tf2 = Typeface.defaultFromStyle(style);
            ub1.l(tf2);
        }
        setTypeface(tf2);
    }
}
