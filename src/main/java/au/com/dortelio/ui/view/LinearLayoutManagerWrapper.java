package au.com.dortelio.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LinearLayoutManagerWrapper extends LinearLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    /**
     * LinearLayoutManager does not read the context, so none is asked for.
     */
    public LinearLayoutManagerWrapper(int orientation, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
    }
}
