/*
 * Holds a RecyclerView of private notes and a SwipeRefreshLayout under a root LinearLayout;
 * getView returns the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

/**
 * Binding of the activity_private_notes layout.
 */
public final class PrivateNoteBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView privateNoteRecyclerView;
    public final SwipeRefreshLayout privateNoteRefresh;

    /**
     * Both views are stored as passed; the binding starts no refresh and sets no adapter.
     */
    public PrivateNoteBinding(LinearLayout rootView, RecyclerView privateNoteRecyclerView,
            SwipeRefreshLayout privateNoteRefresh) {
        this.rootView = rootView;
        this.privateNoteRecyclerView = privateNoteRecyclerView;
        this.privateNoteRefresh = privateNoteRefresh;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
