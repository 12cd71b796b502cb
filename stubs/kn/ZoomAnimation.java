// Stands in for TouchImageView's DoubleTapZoom (com.ortiz.touchview, not served by the
// registry), under the name the code uses: eases the zoom to the target over 500 ms, about the
// point that was tapped.
package kn;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.ortiz.touchview.TouchImageView;

public final class ZoomAnimation implements Runnable {
    private static final float DURATION = 500f;
    private final TouchImageView view;
    private final long startTime = System.currentTimeMillis();
    private final float startZoom;
    private final float targetZoom;
    private final float focusX;
    private final float focusY;
    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view = view;
        this.startZoom = view.getCurrentZoom();
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        TouchImageView.e(view, ZoomState.ANIMATE_ZOOM);
    }

    @Override
    public void run() {
        float t = interpolator.getInterpolation(Math.min(1f, (System.currentTimeMillis() - startTime) / DURATION));
        float zoom = startZoom + t * (targetZoom - startZoom);
        view.scaleImage(zoom / view.getCurrentZoom(), focusX, focusY);
        if (t < 1f) {
            view.postOnAnimation(this);
        } else {
            TouchImageView.e(view, ZoomState.NONE);
        }
    }
}
