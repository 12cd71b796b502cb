/*
 * Gesture listener shared by three kinds of target, chosen by type. Type 0 toggles the reflection
 * screen's check box on a double tap and updates visibility. Type 1 flips the upload screen's
 * overlay on a double tap. Type 2 drives a TouchImageView: a double tap can zoom, a fling starts a
 * scroll animation, and long press and single tap become clicks or go to j1. For types 0 and 1,
 * every other gesture uses the base SimpleOnGestureListener behaviour.
 */
package app.reflection;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.OverScroller;

import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import au.com.dortelio.ui.upload.UploadActivity;

import c8.FlingRunnable;
import cm.ScrollerWrapper;

import com.google.android.gms.internal.ads.ub1;
import com.ortiz.touchview.TouchImageView;

import kn.ZoomAnimation;
import kn.ZoomState;

import app.binding.ActivityReflectionBinding;
import app.binding.ActivityUploadBinding;

public final class ReflectionGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it. Each branch casts it
     * to the class its type expects, so a mismatched type and target fails with
     * ClassCastException.
     */
    public final KeyEvent.Callback target;

    public ReflectionGestureListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ub1.o("e", motionEvent);
                int i3 = ReflectionActivity.DEFAULT_ID;
                ((ActivityReflectionBinding) ((ReflectionActivity) obj).getBinding()).checkBox.setChecked(!((ActivityReflectionBinding) ((ReflectionActivity) obj).getBinding()).checkBox.isChecked());
                ((ReflectionActivity) obj).updateVisibility();
                return true;
            case 1:
                ub1.o("e", motionEvent);
                int i4 = UploadActivity.DEFAULT_INT3;
                UploadActivity uploadActivity = (UploadActivity) obj;
                int visibility = ((ActivityUploadBinding) uploadActivity.getBinding()).overlayView.getVisibility();
                ((ActivityUploadBinding) uploadActivity.getBinding()).overlayView.setVisibility(visibility == 0 ? 8 : 0);
                return true;
            default:
                boolean handled = false;
                // Type 2 handles the double tap only when E0 is set. j1 is always told first, but
                // its answer counts only when J0 is not NONE; otherwise the zoom runs and the tap
                // counts as handled.
                if (motionEvent != null) {
                    TouchImageView touchImageView = (TouchImageView) obj;
                    if (touchImageView.E0) {
                        boolean listenerHandled = touchImageView.j1 != null ? touchImageView.j1.onDoubleTap(motionEvent) : false;
                        if (touchImageView.J0 == ZoomState.NONE) {
                            // A zero double-tap scale falls back to O0 as the zoom target.
                            float doubleTapScale = touchImageView.getDoubleTapScale() == 0.0f ? touchImageView.O0 : touchImageView.getDoubleTapScale();
                            // Zoom in from the minimum zoom, otherwise zoom back out to it
                            if (touchImageView.getCurrentZoom() != touchImageView.L0) {
                                doubleTapScale = touchImageView.L0;
                            }
                            // The zoom is posted as an animation, not applied inline, and it
                            // receives the tap's x and y.
                            touchImageView.postOnAnimation(new ZoomAnimation(touchImageView, doubleTapScale, motionEvent.getX(), motionEvent.getY(), false));
                            handled = true;
                        } else {
                            handled = listenerHandled;
                        }
                    }
                }
                return handled;
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        Object obj = this.target;
        if (this.type != 2) {
            return super.onDoubleTapEvent(motionEvent);
        }
        // Only type 2 forwards this event, and only to j1. Without j1 it reports the event as
        // unhandled.
        return ((TouchImageView) obj).j1 != null ? ((TouchImageView) obj).j1.onDoubleTapEvent(motionEvent) : false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        int i = this.type;
        Object obj = this.target;
        if (i != 2) {
            return super.onFling(motionEvent, motionEvent2, f, f2);
        }
        TouchImageView touchImageView = (TouchImageView) obj;
        // A running fling is stopped first: its target's state is set to NONE and its scroller is
        // forced to finish, so two flings never run together.
        FlingRunnable previousFling = touchImageView.T0;
        if (previousFling != null) {
            TouchImageView.e((TouchImageView) previousFling.target, ZoomState.NONE);
            ((OverScroller) ((ScrollerWrapper) previousFling.scroller).scroller).forceFinished(true);
        }
        // The velocities are truncated to int. The runnable is stored in T0 so the next fling can
        // stop it, and the base result is still returned.
        FlingRunnable flingRunnable = new FlingRunnable(touchImageView, (int) f, (int) f2);
        touchImageView.postOnAnimation(flingRunnable);
        touchImageView.T0 = flingRunnable;
        return super.onFling(motionEvent, motionEvent2, f, f2);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Object obj = this.target;
        if (this.type != 2) {
            super.onLongPress(motionEvent);
        } else {
            ((TouchImageView) obj).performLongClick();
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Object obj = this.target;
        if (this.type != 2) {
            return super.onSingleTapConfirmed(motionEvent);
        }
        // When j1 is not set, a single tap becomes performClick on the view.
        return ((TouchImageView) obj).j1 != null ? ((TouchImageView) obj).j1.onSingleTapConfirmed(motionEvent) : ((TouchImageView) obj).performClick();
    }
}
