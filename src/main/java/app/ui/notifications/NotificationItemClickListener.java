/*
 * Forwards clicks from a notification row's views to the adapter's ItemActionListener, passing the
 * row's position, the clicked view and the item at that position. All three kind values run
 * identical code, so the listener tells the views apart by the View argument, not by kind.
 */
package app.ui.notifications;

import android.view.View;

import app.listeners.ItemActionListener;

import app.ui.recycler.MultiTypeAdapter;

import com.google.android.gms.internal.ads.ub1;

public final class NotificationItemClickListener implements View.OnClickListener {
    // Which of the item's clickable views this listener is attached to.
    public final int kind;
    /**
     * Asked for its adapter position at click time, not when this listener was made, so moves and
     * removals after binding are followed.
     */
    public final NotificationViewHolder holder;
    /**
     * Supplies both the item list and the listener; both are read fresh on each click, so changes
     * made after this listener was created take effect.
     */
    public final MultiTypeAdapter adapter;

    public NotificationItemClickListener(NotificationViewHolder notificationViewHolder, MultiTypeAdapter multiTypeAdapter, int kind) {
        this.kind = kind;
        this.holder = notificationViewHolder;
        this.adapter = multiTypeAdapter;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        NotificationViewHolder notificationViewHolder = this.holder;
        switch (this.kind) {
            case 0:
                ub1.o("this$0", notificationViewHolder);
                ub1.o("this$1", multiTypeAdapter);
                // getBindingAdapterPosition() returns RecyclerView.NO_POSITION (-1) while a row is
                // being removed or is not bound, so such clicks are dropped instead of indexing
                // the list with -1.
                if (notificationViewHolder.getBindingAdapterPosition() >= 0) {
                    ItemActionListener itemActionListener = multiTypeAdapter.adapterListener;
                    // With no listener set, clicks are ignored. Example: a tap on a view in the
                    // third row calls onItemAction(2, view, items.get(2)).
                    if (itemActionListener != null) {
                        Object obj = multiTypeAdapter.items.get(notificationViewHolder.getBindingAdapterPosition());
                        ub1.l(view);
                        itemActionListener.onItemAction(notificationViewHolder.getBindingAdapterPosition(), view, obj);
                    }
                }
                break;
            case 1:
                ub1.o("this$0", notificationViewHolder);
                ub1.o("this$1", multiTypeAdapter);
                if (notificationViewHolder.getBindingAdapterPosition() >= 0) {
                    ItemActionListener itemActionListener2 = multiTypeAdapter.adapterListener;
                    if (itemActionListener2 != null) {
                        Object obj2 = multiTypeAdapter.items.get(notificationViewHolder.getBindingAdapterPosition());
                        ub1.l(view);
                        itemActionListener2.onItemAction(notificationViewHolder.getBindingAdapterPosition(), view, obj2);
                    }
                }
                break;
            default:
                ub1.o("this$0", notificationViewHolder);
                ub1.o("this$1", multiTypeAdapter);
                if (notificationViewHolder.getBindingAdapterPosition() >= 0) {
                    ItemActionListener itemActionListener3 = multiTypeAdapter.adapterListener;
                    if (itemActionListener3 != null) {
                        Object obj3 = multiTypeAdapter.items.get(notificationViewHolder.getBindingAdapterPosition());
                        ub1.l(view);
                        itemActionListener3.onItemAction(notificationViewHolder.getBindingAdapterPosition(), view, obj3);
                    }
                }
                break;
        }
    }
}
