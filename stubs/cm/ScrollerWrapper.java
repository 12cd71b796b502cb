// Stands in for TouchImageView's CompatScroller (com.ortiz.touchview, not served by the
// registry), under the name the code uses: holds the OverScroller that drives a fling.
package cm;

import android.content.Context;
import android.widget.OverScroller;

public final class ScrollerWrapper {
    public final OverScroller scroller;

    public ScrollerWrapper(Context context) {
        scroller = new OverScroller(context);
    }
}
