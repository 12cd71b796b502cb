// Stands in for TouchImageView (com.github.MikeOrtiz, not served by the registry): an ImageView
// whose image fits the view and can be pinched, double-tapped and flung to zoom and pan between
// the minimum (L0) and maximum (O0) zoom.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import c8.FlingRunnable;
import kn.ZoomAnimation;
import kn.ZoomState;

/**
 * Unlike the library view, this stub saves neither zoom nor pan in the view's instance state, so
 * both are lost when the view is recreated.
 */
public class TouchImageView extends AppCompatImageView {
    /** Whether a double tap zooms. */
    public boolean E0 = true;
    /** The caller's double-tap listener, asked first. */
    public GestureDetector.OnDoubleTapListener j1;
    public ZoomState J0 = ZoomState.NONE;
    /** Minimum and maximum zoom. */
    public float L0 = 1f;
    public float O0 = 3f;
    /** The fling running now, if any. */
    public FlingRunnable T0;
    private float doubleTapScale;
    private float currentZoom = 1f;
    private final Matrix imageMatrix = new Matrix();
    private final float[] lastTouch = new float[2];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                e(TouchImageView.this, ZoomState.ZOOM);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                e(TouchImageView.this, ZoomState.NONE);
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                boolean handled = j1 != null && j1.onDoubleTap(event);
                if (!E0 || J0 != ZoomState.NONE) {
                    return handled;
                }
                // This stub has no way to set doubleTapScale, so it stays 0 and a double tap at
                // the minimum zoom always goes to O0; the library lets callers set that scale.
                float target = currentZoom == L0 ? (doubleTapScale == 0f ? O0 : doubleTapScale) : L0;
                postOnAnimation(new ZoomAnimation(TouchImageView.this, target, event.getX(), event.getY(), false));
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return j1 != null ? j1.onSingleTapConfirmed(event) : performClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (T0 != null) {
                    T0.scroller.scroller.forceFinished(true);
                }
                T0 = new FlingRunnable(TouchImageView.this, (int) velocityX, (int) velocityY);
                postOnAnimation(T0);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                performLongClick();
            }
        });
    }

    /** setState. */
    public static void e(TouchImageView view, ZoomState state) {
        view.J0 = state;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public float getDoubleTapScale() {
        return doubleTapScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Fits the whole image in the view, centred, at zoom 1. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (imageMatrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        // The image is always fitted with Matrix.ScaleToFit.CENTER, whereas the library keeps a
        // chosen scale type such as CENTER_CROP when it fits the image.
        imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        currentZoom = 1f;
        setImageMatrix(imageMatrix);
    }

    /** Where the image lies in the view now. */
    public RectF imageRect() {
        Drawable drawable = getDrawable();
        RectF rect = drawable == null ? new RectF() : new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        return rect;
    }

    /** Multiplies the zoom by factor about the focus, kept between L0 and O0. */
    public void scaleImage(float factor, float focusX, float focusY) {
        float zoom = Math.max(L0, Math.min(O0, currentZoom * factor));
        factor = zoom / currentZoom;
        currentZoom = zoom;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        translate(0, 0);
    }

    /** Moves the image, keeping it centred where it is smaller than the view and edge to edge where larger. */
    public void translate(float dx, float dy) {
        imageMatrix.postTranslate(dx, dy);
        RectF image = imageRect();
        imageMatrix.postTranslate(fix(image.left, image.right, getWidth()), fix(image.top, image.bottom, getHeight()));
        setImageMatrix(imageMatrix);
    }

    private static float fix(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (J0 == ZoomState.NONE || J0 == ZoomState.DRAG || J0 == ZoomState.FLING) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch[0] = event.getX();
                    lastTouch[1] = event.getY();
                    if (T0 != null) {
                        T0.scroller.scroller.forceFinished(true);
                    }
                    e(this, ZoomState.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (J0 == ZoomState.DRAG) {
                        translate(event.getX() - lastTouch[0], event.getY() - lastTouch[1]);
                        lastTouch[0] = event.getX();
                        lastTouch[1] = event.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    if (J0 == ZoomState.DRAG) {
                        e(this, ZoomState.NONE);
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
