/*
 * Wraps a comment row: bind casts the given root to FrameLayout and finds the SwipeRevealLayout by
 * id. Callers reach the swipe layout through swipeLayout and the row itself through rootView. A
 * root of another type, or an id that resolves to another view type, makes the casts throw.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import au.com.dortelio.R;

import views.ViewFinder;

/**
 * Binding of item_comment, a comment row that swipes to reveal its actions.
 */
public final class ItemCommentBinding {
    public final FrameLayout rootView;
    public final SwipeRevealLayout swipeLayout;

    public ItemCommentBinding(FrameLayout rootView, SwipeRevealLayout swipeLayout) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
    }

    public static ItemCommentBinding bind(View rootView) {
        return new ItemCommentBinding((FrameLayout) rootView,
                (SwipeRevealLayout) ViewFinder.require(R.id.item_comment_swipe_layout, rootView));
    }
}
