/*
 * Handles taps on a library row for the MultiTypeAdapter: action 0 is the row itself, and any
 * other action is the likes control. Both branches look up the LibraryModel at the holder's
 * current binding position in the adapter's items. They then report the position, view and model
 * to the adapter's ItemActionListener if one is set. The likes branch first toggles the current
 * user's like in the model's likes list and refreshes that row before reporting.
 */
package app.library;

import android.view.View;

import au.com.dortelio.domain.model.LibraryModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.filters.SortKeys;

import app.listeners.ItemActionListener;

import app.ui.adapter.MultiTypeAdapter;

public final class LibraryItemClickListener implements View.OnClickListener {
    public final int action;
    public final MultiTypeAdapter adapter;
    public final LibraryItemViewHolder holder;

    public LibraryItemClickListener(final MultiTypeAdapter adapter, final LibraryItemViewHolder holder, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final LibraryItemViewHolder libraryItemViewHolder = this.holder;
        final MultiTypeAdapter adapter = this.adapter;
        switch (this.action) {
            case 0: {
                ub1.o("this$0", adapter);
                ub1.o("this$1", libraryItemViewHolder);
                // The position is read at click time, so the row's current place in items is used
                // even if rows moved after binding.
                final Object item = adapter.items.get(libraryItemViewHolder.getBindingAdapterPosition());
                ub1.n("get(...)", item);
                final LibraryModel libraryModel = (LibraryModel) item;
                final ItemActionListener listener = adapter.listener;
                if (listener != null) {
                    ub1.l(view);
                    listener.onItemAction(libraryItemViewHolder.getBindingAdapterPosition(), view, libraryModel);
                }
                return;
            }
            default: {
                ub1.o("this$0", adapter);
                ub1.o("this$1", libraryItemViewHolder);
                final Object item = adapter.items.get(libraryItemViewHolder.getBindingAdapterPosition());
                ub1.n("get(...)", item);
                final LibraryModel libraryModel = (LibraryModel) item;
                // Removes the current user's entry if present, otherwise adds one.
                if (MultiTypeAdapter.containsCurrentUser(libraryModel.likes)) {
                    final List likes = libraryModel.likes;
                    if (likes != null) {
                        // Drops the entries matched by SortKeys.CURRENT_USER_LIKE, and a null list
                        // is left alone.
                        CollectionsKt.removeAll(likes, SortKeys.CURRENT_USER_LIKE);
                    }
                } else {
                    final Collection likes = (Collection) libraryModel.likes;
                    // A new ArrayList is set when the list is null or empty, so the add below
                    // always has a list to go into.
                    if (likes == null || likes.isEmpty()) {
                        libraryModel.likes = new ArrayList<>();
                    }
                    // In Kotlin's copy$default convention a set mask bit means the default is
                    // used. 65279 (0xFEFF) clears only bit 8, so one property comes from the
                    // arguments, here oi_2.Y().
                    final LibraryModel like = LibraryModel.copy$default(new LibraryModel(), null, null, null, null, null, null,
                            oi_2.Y(), 65279);
                    final List updatedLikes = libraryModel.likes;
                    if (updatedLikes != null) {
                        updatedLikes.add(like);
                    }
                }
                // The row is redrawn before the listener runs, so it shows the toggled likes even
                // if no listener is set.
                adapter.notifyItemChanged(libraryItemViewHolder.getBindingAdapterPosition());
                final ItemActionListener listener = adapter.listener;
                if (listener != null) {
                    ub1.l(view);
                    listener.onItemAction(libraryItemViewHolder.getBindingAdapterPosition(), view, libraryModel);
                }
                return;
            }
        }
    }
}
