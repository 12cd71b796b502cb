/*
 * Passes each touch event on a view to a `GestureDetector`, so that the detector's
 * `MediaGestureListener` can turn the events into taps and double taps. Every mode forwards in the
 * same way. `MediaPagerAdapter` builds this listener with mode 0.
 */
package app.media.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import au.com.dortelio.ui.view.thumbmediaview.CustomGridMediaView;
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView;

import com.google.android.gms.internal.ads.ub1;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int mode;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(final GestureDetector gestureDetector, final int mode) {
        this.mode = mode;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.mode) {
            case 1: {
                final GestureDetector e = this.gestureDetector;
                final int default_INDEX = CustomGridMediaView.DEFAULT_INDEX;
                ub1.o("$gestureDetector", e);
                // The detector's result is returned as this listener's result. When it is true,
                // the view treats the event as consumed and skips its own touch handling for it.
                return e.onTouchEvent(motionEvent);
            }
            case 0: {
                final GestureDetector e2 = this.gestureDetector;
                ub1.o("$gestureDetector", e2);
                return e2.onTouchEvent(motionEvent);
            }
            default: {
                final GestureDetector e3 = this.gestureDetector;
                final int default_INDEX = ThumbMediaView.DEFAULT_INDEX;
                ub1.o("$gestureDetector", e3);
                return e3.onTouchEvent(motionEvent);
            }
        }
    }
}
