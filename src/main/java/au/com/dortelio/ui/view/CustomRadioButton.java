/*
 * Radio button that swaps its typeface for a bundled Roboto font chosen by style, dims itself to
 * 70% opacity when disabled, and can change its checked state without notifying its listener. Each
 * constructor and setTextAppearance run applyFont, which reads the style of the current typeface.
 * setTypeface(Typeface, int) does the same mapping, but from its style argument. The listener is
 * also kept in checkedListener so that setChecked(checked, false) can detach it and put it back.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.gms.internal.ads.ub1;

import resources.FontRes;

import androidx.core.content.res.ResourcesCompat;

public final class CustomRadioButton extends AppCompatRadioButton {

    /**
     * Copy of the listener last passed to setOnCheckedChangeListener, kept so that
     * setChecked(checked, false) can reattach it after a silent change.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener;

    public CustomRadioButton(Context context) {
        super(context);
        applyFont();
    }

    /**
     * A disabled button gets alpha 0.7 and keeps its typeface. An enabled one gets alpha 1 and,
     * outside the layout editor, the font for its current style.
     */
    public final void applyFont() {
        if (!isEnabled()) {
            setAlpha(0.7f);
        } else {
            setAlpha(1.0f);
            if (isInEditMode()) {
                return;
            }
            Typeface defaultTypeface = getTypeface();
            // A null typeface leaves the font unchanged.
            if (defaultTypeface != null) {
                int style = defaultTypeface.getStyle();
                Context ctx = getContext();
                ub1.n("getContext(...)", ctx);
                Typeface typeface;
                try {
                    // Style 1 (BOLD) maps to robotobold and 2 (ITALIC) to robotolightitalic. Every
                    // other style maps to robotolight.
                    switch (style) {
                        case Typeface.BOLD:
                            typeface = ResourcesCompat.getFont(ctx, FontRes.robotobold);
                            // getFont may return null, in which case the system font with the same
                            // style is used instead.
                            if (typeface == null) {
                                typeface = Typeface.defaultFromStyle(style);
                            }
                            break;
                        case Typeface.ITALIC:
                            typeface = ResourcesCompat.getFont(ctx, FontRes.robotolightitalic);
                            if (typeface == null) {
                                typeface = Typeface.defaultFromStyle(style);
                            }
                            break;
                        // Covers NORMAL and BOLD_ITALIC alike, so a bold-italic button gets the
                        // light font.
                        default:
                            typeface = ResourcesCompat.getFont(ctx, FontRes.robotolight);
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
                setTypeface(typeface);
            }
        }
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * When animate is false, the listener is removed around the call so the change is silent. The
     * super method is used so checkedListener is not overwritten with null, and the saved listener
     * is put back afterwards. With animate true, the listener fires as usual.
     */
    public final void setChecked(boolean checked, boolean animate) {
        if (!animate) {
            super.setOnCheckedChangeListener(null);
            setChecked(checked);
            super.setOnCheckedChangeListener(checkedListener);
        } else {
            setChecked(checked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only alpha follows the enabled state here; applyFont is not re-run, so the typeface is
        // not reloaded.
        setAlpha(!isEnabled() ? 0.7f : 1.0f);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        if (error != null) {
            ub1.o("error", error);
            ub1.o("icon", icon);
        }
        // The icon goes in the right-hand slot and the other three slots are set to null.
        // setCompoundDrawables draws with the drawable's existing bounds, so icon needs its bounds
        // set beforehand.
        setCompoundDrawables(null, null, icon, null);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
        // Records the listener before handing it to the superclass, so setChecked(checked, false)
        // restores this one.
        this.checkedListener = l;
        super.setOnCheckedChangeListener(l);
    }

    @Override
    public void setTextAppearance(int resid) {
        super.setTextAppearance(resid);
        applyFont();
    }

    /**
     * The typeface argument is ignored: only style selects the font, with the same mapping and
     * fallbacks as applyFont. Unlike applyFont, this runs even in the layout editor and on
     * disabled buttons.
     */
    @Override
    public void setTypeface(Typeface typeface, int style) {
        Typeface typeface2;
        Context ctx = getContext();
        ub1.n("getContext(...)", ctx);
        try {
            switch (style) {
                case Typeface.ITALIC:
                    typeface2 = ResourcesCompat.getFont(ctx, FontRes.robotolightitalic);
                    if (typeface2 == null) {
                        typeface2 = Typeface.defaultFromStyle(style);
                    }
                    break;
                case Typeface.BOLD:
                    typeface2 = ResourcesCompat.getFont(ctx, FontRes.robotobold);
                    if (typeface2 == null) {
                        typeface2 = Typeface.defaultFromStyle(style);
                    }
                    break;
                default:
                    typeface2 = ResourcesCompat.getFont(ctx, FontRes.robotolight);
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
        // Ends in the one-argument setTypeface, which this class does not override.
        setTypeface(typeface2);
    }
}
