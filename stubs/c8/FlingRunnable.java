// Stands in for TouchImageView's Fling (com.ortiz.touchview, not served by the registry), under
// the name the code uses: moves a zoomed image on with the velocity of a fling until it stops or
// meets the image's edge.
package c8;

import android.graphics.RectF;
import android.widget.OverScroller;

import cm.ScrollerWrapper;
import com.ortiz.touchview.TouchImageView;
import kn.ZoomState;

public final class FlingRunnable implements Runnable {
    public final TouchImageView target;
    public final ScrollerWrapper scroller;
    private int lastX;
    private int lastY;

    public FlingRunnable(TouchImageView target, int velocityX, int velocityY) {
        this.target = target;
        this.scroller = new ScrollerWrapper(target.getContext());
        TouchImageView.e(target, ZoomState.FLING);
        RectF image = target.imageRect();
        // The image's left/top may move between (view size - image size) and 0.
        int minX = Math.min(0, Math.round(target.getWidth() - image.width()));
        int minY = Math.min(0, Math.round(target.getHeight() - image.height()));
        lastX = Math.round(image.left);
        lastY = Math.round(image.top);
        scroller.scroller.fling(lastX, lastY, velocityX, velocityY, minX, 0, minY, 0);
    }

    @Override
    public void run() {
        OverScroller overScroller = scroller.scroller;
        if (target.J0 != ZoomState.FLING || !overScroller.computeScrollOffset()) {
            TouchImageView.e(target, ZoomState.NONE);
            return;
        }
        int x = overScroller.getCurrX();
        int y = overScroller.getCurrY();
        target.translate(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        target.postOnAnimation(this);
    }
}
