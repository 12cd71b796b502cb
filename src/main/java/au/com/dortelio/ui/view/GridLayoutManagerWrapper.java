/*
 * Grid layout manager with predictive item animations turned off and a default of seven columns
 * when no span count is given.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridLayoutManagerWrapper extends GridLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public GridLayoutManagerWrapper() {
        super(null, 7);

    }

    // GridLayoutManager does not read the context, so it may be null.
    public GridLayoutManagerWrapper(int spanCount) {
        super(null, spanCount);
    }

    public GridLayoutManagerWrapper(Context context) {
        super(context, 7);
    }

    /**
     * Span count and orientation come from the XML attributes here, as GridLayoutManager reads
     * them.
     */
    public GridLayoutManagerWrapper(Context context, AttributeSet attributeSet, int n, int n2) {
        super(context, attributeSet, n, n2);
    }
}
