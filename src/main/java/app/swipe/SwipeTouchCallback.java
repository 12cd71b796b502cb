/*
 * ItemTouchHelper callback for the edit media list that lets rows be swiped away or dragged to new
 * places. getMovementFlags picks the allowed directions from the layout manager. onChildDraw moves
 * the row, fading it on swipe or raising it on drag, and clearView undoes those visual changes
 * when the gesture ends. onMove and onSwiped cast the stored adapter back to EditMediaAdapter,
 * edit its items list directly and notify the adapter after each change.
 */
package app.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.editmedia.EditMediaAdapter;
import app.editmedia.EditMediaViewHolder;

import androidx.recyclerview.R;

import com.google.android.gms.internal.ads.ub1;

import androidx.core.view.ViewCompat;

/**
 * Touch callback for the edit media list. The adapter passed in serves as the listener.
 */
public final class SwipeTouchCallback extends ItemTouchHelper.Callback {

    public final DragAdapter callback;

    public SwipeTouchCallback(EditMediaAdapter editMediaAdapter) {
        callback = editMediaAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        ub1.o("recyclerView", recyclerView);
        ub1.o("viewHolder", viewHolder);

        // The elevation saved by onChildDraw is restored and the tag cleared, so the next drag
        // saves a fresh value.
        int key = R.id.item_touch_helper_previous_elevation;
        View view = viewHolder.itemView;
        Object tag = view.getTag(key);
        if (tag instanceof Float f) {
            ViewCompat.setElevation(view, f);
        }
        view.setTag(key, null);

        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);

        // The cast assumes every DragViewHolder here is an EditMediaViewHolder.
        if (viewHolder instanceof DragViewHolder)
            ((EditMediaViewHolder) (DragViewHolder) viewHolder).previewImage.setPadding(0, 0, 0, 0);
    }

    @Override
    public int getMovementFlags(
        RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder
    ) {
        ub1.o("recyclerView", recyclerView);
        ub1.o("viewHolder", viewHolder);

        // In a list, drag is UP|DOWN and swipe is START|END. In a grid, drag adds LEFT|RIGHT and
        // swiping is turned off, so sideways movement drags instead.
        int dragFlag = 3;
        int swipeFlag = 48;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlag = 15;
            swipeFlag = 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public void onChildDraw(
        Canvas canvas,
        RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder,
        float dX,
        float dY,
        int actionState,
        boolean isCurrentlyActive
    ) {
        ub1.o("c", canvas);
        ub1.o("recyclerView", recyclerView);
        ub1.o("viewHolder", viewHolder);

        View view = viewHolder.itemView;

        // State 1 is ItemTouchHelper's swipe state, and since super is not called, these lines
        // alone move the row. Alpha falls with distance: a dX of -200 on a 400 px wide row gives 1
        // - 200/400 = 0.5, reaching 0 at the full width.
        if (actionState == 1) {
            view.setAlpha(1 - Math.abs(dX) / view.getWidth());
            view.setTranslationX(dX);
        } else {
            int key = R.id.item_touch_helper_previous_elevation;
            // Only the first frame of an active drag saves the elevation, because the tag stays
            // set until clearView. The boxed Float matches the instanceof check there.
            if (isCurrentlyActive && view.getTag(key) == null) {
                Float f = ViewCompat.getElevation(view);
                // The row is placed one above its highest sibling: with siblings at elevations 2
                // and 4 it gets 5.
                int childCount = recyclerView.getChildCount();
                float max = 0.0f;
                for (int i = 0; i < childCount; i++) {
                    View view2 = recyclerView.getChildAt(i);
                    if (view2 != view) {
                        float i2 = ViewCompat.getElevation(view2);
                        if (i2 > max)
                            max = i2;
                    }
                }
                // lift the dragged view above all its siblings
                ViewCompat.setElevation(view, max + 1.0f);
                view.setTag(key, f);
            }
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }

    /** A dragged row takes the place of the one it is dropped on. */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        EditMediaAdapter adapter = (EditMediaAdapter) callback;
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // getBindingAdapterPosition gives -1 for a row that is no longer bound, so a negative or
        // out-of-range position refuses the move.
        if (from < 0 || to < 0 || from >= adapter.items.size() || to >= adapter.items.size()) {
            return false;
        }
        java.util.Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /** A row swiped away (faded out by onChildDraw) leaves the list. */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        EditMediaAdapter adapter = (EditMediaAdapter) callback;
        int position = viewHolder.getBindingAdapterPosition();
        // A stale position from an unbound row is ignored instead of removing the wrong item.
        if (position >= 0 && position < adapter.items.size()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
