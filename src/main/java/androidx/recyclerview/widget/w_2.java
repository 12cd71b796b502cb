package androidx.recyclerview.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;


/**
 * The home feed's second scroll listener (kind 1, target the HomeFragment): once the user drags
 * the list, the keyboard of the feed's search field is put away.
 */
public final class w_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public w_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 1 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            InputMethodManager manager = (InputMethodManager) recyclerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
        }
    }
}
