package au.com.dortelio.ui.view.swipelistview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The lists whose rows swipe open (each row's SwipeRevealLayout does the swiping). The swipe mode
 * says which way rows may open: 0 none, 1 both, 2 right, 3 left.
 */
public final class SwipeListView extends RecyclerView {
    public int swipeMode = 1;

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SwipeListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    /** Binds the rows again, so a row left swiped open by an action is drawn afresh. */
    public final void resetSwipe() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** Closes the rows left swiped open, as resetSwipe does. */
    public final void shrink() {
        resetSwipe();
    }

    /** Closes the rows left swiped open, as resetSwipe does. */
    public final void closeOpenedItems() {
        resetSwipe();
    }

    /** Watches the list's scrolling (e.g. to load the next page at its end). */
    public final void addSwipeListener(RecyclerView.OnScrollListener listener) {
        addOnScrollListener(listener);
    }
}
