// Stands in for material-scrollbar's DragScrollBar (com.turingtechnologies.materialscrollbar,
// not served by the registry): a bar whose handle is dragged from where it was grabbed; it dims
// when let go.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DragScrollBar extends MaterialScrollBar {
    /** Read by the code; carries nothing. */
    public static int a1;
    /** Held: the drag began on the handle. */
    public boolean Z0;
    /** Offsets of the grab point from the handle (X0) and from its centre (Y0). */
    public float X0;
    public float Y0;

    public DragScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener((view, event) -> {
            if (I0) {
                return false;
            }
            boolean onHandle = k(event);
            if (event.getAction() == MotionEvent.ACTION_DOWN && !onHandle) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Z0 = true;
                Y0 = event.getY() - z0.getY() - z0.getHeight() / 2f;
                X0 = event.getY() - z0.getY();
            }
            if ((event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) && Z0) {
                d(event);
                a();
            } else {
                f();
                Z0 = false;
                b();
            }
            performClick();
            return true;
        });
    }

    @Override
    float touchOffset() {
        return X0;
    }

    @Override
    public void b() {
        D0 = true;
        animate().alpha(0.5f).setDuration(150);
    }
}
