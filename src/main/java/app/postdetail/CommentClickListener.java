/*
 * Forwards clicks in a comment row to the adapter's item-action listener. It passes the row's
 * current binding position, the clicked view and the item at that position. The two constructors
 * take their arguments in different orders: the first sets mode 0, and the second takes the mode
 * explicitly. Modes 1 and 2 forward on every click, while mode 0 forwards only when the row's
 * front layout is not selected.
 */
package app.postdetail;

import android.view.View;

import app.listeners.ItemActionListener;
import app.ui.adapter.FeedAdapter;
import app.ui.common.BaseAdapter2;

import com.google.android.gms.internal.ads.ub1;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * The two-argument constructor sets 0; CommentViewHolder passes 1 for the like button and 2
     * for the like count.
     */
    public final int mode;
    public final CommentViewHolder holder;
    public final FeedAdapter adapter;

    public CommentClickListener(CommentViewHolder holder, FeedAdapter adapter) {
        this.mode = 0;
        this.holder = holder;
        this.adapter = adapter;
    }

    public CommentClickListener(FeedAdapter adapter, CommentViewHolder holder, int i) {
        this.mode = i;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int i = mode;
        BaseAdapter2 baseAdapter = adapter;
        CommentViewHolder holder = this.holder;
        ItemActionListener listener;
        switch (i) {
            case 1:
                ub1.o("this$0", baseAdapter);
                ub1.o("this$1", holder);
                listener = baseAdapter.adapterListener;
                // With no listener registered, the click is dropped and nothing happens.
                if (listener != null) {
                    // The position is read when the click happens, not when the holder is built,
                    // so it follows the row after moves and recycling.
                    Object o = baseAdapter.items.get(holder.getBindingAdapterPosition());
                    ub1.l(view);
                    listener.onItemAction(holder.getBindingAdapterPosition(), view, o);
                }
                return;
            case 2:
                ub1.o("this$0", baseAdapter);
                ub1.o("this$1", holder);
                listener = baseAdapter.adapterListener;
                if (listener != null) {
                    Object o = baseAdapter.items.get(holder.getBindingAdapterPosition());
                    ub1.l(view);
                    listener.onItemAction(holder.getBindingAdapterPosition(), view, o);
                }
                return;
            default:
                ub1.o("this$0", holder);
                ub1.o("this$1", baseAdapter);
                // A selected front layout blocks mode 0 clicks, so that target does nothing while
                // the row is in that state.
                if (!holder.frontLayout.isSelected()) {
                    listener = baseAdapter.adapterListener;
                    if (listener != null) {
                        Object o = baseAdapter.items.get(holder.getBindingAdapterPosition());
                        ub1.l(view);
                        listener.onItemAction(holder.getBindingAdapterPosition(), view, o);
                    }
                }
                return;
        }
    }

}
