/*
 * State observer that feeds list results into the library activity. With type 0 a result is kept
 * as the activity's filter options. With any other type it is treated as library items: it is
 * appended as a further page when isFilterActive is set, and otherwise it replaces the loaded
 * items. Then the content view or the empty view is shown, and the adapter is updated.
 */
package app.library;

import android.view.View;

import au.com.dortelio.ui.library.listing.LibraryActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.binding.LibraryActivityBinding;

import app.ui.common.StateObserver;

public final class LibraryListCallback extends StateObserver {
    public final int type;
    public final LibraryActivity activity;

    public LibraryListCallback(final LibraryActivity libraryActivity, final int type) {
        super(libraryActivity);
        this.type = type;
        this.activity = libraryActivity;
    }

    @Override
    public final void onGenericError(final Object o) {
        switch (this.type) {
            case 0:
                // Both branches forward the same way, and the type is only checked again in
                // handleItems.
                this.handleItems((List) o);
                return;
            default:
                this.handleItems((List) o);
                return;
        }
    }

    public final void handleItems(final List list) {
        final LibraryActivity activity = this.activity;
        switch (this.type) {
            case 0:
                super.onGenericError(list);
                activity.filterOptions = list;
                return;
            default: {
                super.onGenericError(list);
                if (activity.isFilterActive) {
                    // Append the next page to the items already shown.
                    activity.isFilterActive = false;
                    final Collection collection = (Collection) list;
                    if (collection != null && !collection.isEmpty()) {
                        final List items = activity.loadedItems;
                        if (items != null) {
                            items.addAll(collection);
                        }
                    }
                } else {
                    // A null result sets loadedItems to null, which counts as empty below.
                    activity.loadedItems = (ArrayList) list;
                }
                final Collection loadedItems = (Collection) activity.loadedItems;
                final boolean empty = loadedItems == null || loadedItems.isEmpty();
                final View contentView = ((LibraryActivityBinding) activity.getBinding()).contentView;
                if (empty) {
                    contentView.setVisibility(View.GONE);
                    ((LibraryActivityBinding) activity.getBinding()).emptyView.setVisibility(View.VISIBLE);
                } else {
                    contentView.setVisibility(View.VISIBLE);
                    ((LibraryActivityBinding) activity.getBinding()).emptyView.setVisibility(View.GONE);
                    // The adapter is updated only when there are items, so an empty result leaves
                    // its old rows behind the hidden content view.
                    activity.adapter.updateItems(activity.loadedItems);
                }
                return;
            }
        }
    }
}
