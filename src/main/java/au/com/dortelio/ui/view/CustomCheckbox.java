/*
 * Checkbox that reloads its typeface from bundled font resources, choosing robotobold,
 * robotolightitalic or robotolight by style number, and shows at 0.7 alpha when disabled.
 * Constructors and setTextAppearance run applyFontStyle on the current typeface's style, and
 * setTypeface with a style applies the same mapping. It keeps its own copy of the checked-change
 * listener so setChecked can flip state silently and reattach it.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.gms.internal.ads.ub1;

import au.com.dortelio.R;

import androidx.core.content.res.ResourcesCompat;

public final class CustomCheckbox extends AppCompatCheckBox {
    /**
     * Copy of the listener last given to setOnCheckedChangeListener, used to reattach it after a
     * silent change.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    // Changes the checked state, notifying the listener only when triggerCallback is set.
    public final void setChecked(boolean checked, boolean triggerCallback) {
        if (!triggerCallback) {
            // Detaching through super leaves checkedChangeListener intact so it can be restored
            // right after; going through the override would overwrite the stored copy with null.
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            super.setOnCheckedChangeListener(checkedChangeListener);
        } else {
            super.setChecked(checked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha follows isEnabled read after the super call: 0.7 when disabled, 1.0 when enabled.
        setAlpha(!isEnabled() ? 0.7f : 1.0f);
    }

    @Override
    public void setError(CharSequence error, Drawable errorDrawable) {
        // The error text is not shown; only errorDrawable is placed in the right slot, and the
        // left, top and bottom drawables are cleared.
        super.setCompoundDrawables(null, null, errorDrawable, null);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        // A text appearance can replace the typeface, so the font mapping runs again.
        applyFontStyle();
    }

    public CustomCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ub1.o("context", context);
        applyFontStyle();
    }

    public CustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        ub1.o("context", context);
        applyFontStyle();
    }

    public CustomCheckbox(Context context) {
        super(context);
        ub1.o("context", context);
        applyFontStyle();
    }

    public final void applyFontStyle() {
        // A disabled box only gets 0.7 alpha; its typeface stays unmapped until this runs again
        // while enabled.
        if (!isEnabled()) {
            setAlpha(0.7f);
            return;
        }
        setAlpha(1.0f);
        // In the layout editor font resources are skipped and the current typeface kept.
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
                // Style 1 loads robotobold, 2 loads robotolightitalic, and anything else such as 0
                // or 3 loads robotolight; a null result falls back to Typeface.defaultFromStyle
                // for the same style.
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
            super.setTypeface(tf2);
        }
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // The incoming typeface is not used; only style picks the font, with the same mapping and
        // fallbacks as applyFontStyle.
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
        super.setTypeface(tf2);
    }
}
