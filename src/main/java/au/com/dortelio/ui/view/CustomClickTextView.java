/*
 * Text view that sets its alpha to 0.7 while disabled or pressed and 1.0 otherwise, reapplying the
 * enabled rule from each constructor and each invalidate.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.internal.ads.ub1;

public final class CustomClickTextView extends CustomTextView {
    public CustomClickTextView(Context context) {
        super(context);
        ub1.o("paramContext", context);
        updateAlpha();
    }

    public CustomClickTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ub1.o("paramContext", context);
        updateAlpha();
    }

    public CustomClickTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ub1.o("paramContext", context);
        updateAlpha();
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // Every invalidate restores the alpha matching isEnabled, after the redraw is requested.
        updateAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(!isEnabled() ? 0.7f : 1.0f);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Alpha changes before the super call updates the pressed state.
        setAlpha(pressed ? 0.7f : 1.0f);
        super.setPressed(pressed);
    }

    public final void updateAlpha() {
        setAlpha(!isEnabled() ? 0.7f : 1.0f);
    }
}
