// Stands in for material-scrollbar's TouchScrollBar (com.turingtechnologies.materialscrollbar,
// not served by the registry): a bar that jumps to where it is touched and, when X0 is set,
// fades out Y0 ms after the touch ends.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchScrollBar extends MaterialScrollBar {
    /** Read by the code; carries nothing. */
    public static int d1;
    /** Fades out after a touch. */
    public boolean X0 = true;
    public long Y0 = 2500;
    public final Handler Z0 = new Handler(Looper.getMainLooper());
    public final Runnable c1 = this::b;

    public TouchScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener((view, event) -> {
            if (I0 || (event.getAction() == MotionEvent.ACTION_DOWN && !k(event))) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                f();
                if (X0) {
                    Z0.removeCallbacks(c1);
                    Z0.postDelayed(c1, Y0);
                }
            } else if (!D0 || a1) {
                d(event);
                if (X0) {
                    Z0.removeCallbacks(c1);
                    a();
                }
            }
            performClick();
            return true;
        });
    }

    @Override
    public boolean k(MotionEvent event) {
        return true;
    }

    @Override
    float touchOffset() {
        return z0.getHeight() / 2f;
    }
}
