/*
 * Image view base that reports state through alpha: 0.5 when disabled, 0.7 while pressed and 1.0
 * otherwise, with the most recent call deciding.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.ads.ub1;

public class CustomImageButton extends AppCompatImageView {
    public CustomImageButton(Context context) {
        super(context);
        ub1.o("context", context);
    }

    public CustomImageButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ub1.o("context", context);
    }

    public CustomImageButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ub1.o("context", context);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Alpha is set from the argument before super.setEnabled runs.
        setAlpha(enabled ? 1.0f : 0.5f);
        super.setEnabled(enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Alpha is set before super.setPressed runs, 0.7 while pressed and 1.0 on release.
        setAlpha(pressed ? 0.7f : 1.0f);
        super.setPressed(pressed);
    }
}
