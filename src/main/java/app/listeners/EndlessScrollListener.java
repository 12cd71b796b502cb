/*
 * Turns RecyclerView scroll callbacks into paging and scroll events for the screen that owns the
 * listener. onScrolled sorts each callback into one of four cases: top reached, bottom reached,
 * scrolling up or scrolling down. Each handler then casts the instance to TypedTag, reading its
 * index to pick the screen type and its owner as that screen. Only index 6 reacts to the top and
 * direction events. Bottom events start the next page load for indexes 0 to 6, and any other index
 * is handled as the related-posts screen.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity;
import au.com.dortelio.ui.buyswapsell.list.MarketViewModel;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.medicationlist.MedicationListActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity;

import com.google.android.gms.internal.ads.ub1;

import app.binding.MessageListBinding;
import databinding.ActivityBuySwapSellBinding;

import app.ui.common.TypedTag;
import app.ui.common.PagedListHost;

/**
 * Base for list scroll callbacks. Each instance must be a TypedTag, because every
 * handler casts this and dispatches on its type code.
 */
abstract public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Final, so subclasses cannot change how callbacks are classified and select behaviour only
     * through their TypedTag index and owner.
     */
    @Override
    final public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ub1.o("recyclerView", recyclerView);
        // Detect if the first item of the list is visible
        if (!recyclerView.canScrollVertically(-1)) {
            // The top check runs first, so a list too short to scroll either way always lands here
            // and never reaches the bottom branch.
            onFirstItemVisible();
            // Detect if the last item of the list is visible
        } else if (!recyclerView.canScrollVertically(1)) {
            int scrollRange;
            scrollRange = recyclerView.computeVerticalScrollRange();
            // Treats this as the end of the list only when the content height is at least the view
            // height.
            if (scrollRange >= recyclerView.getHeight()) {
                onLastItemVisible();
            }
            // If its not the first or last item
        } else {
            // A dy of 0 calls neither direction handler.
            if (dy < 0) {
                onScrollingUp();
            } else if (dy > 0) {
                onScrollingDown();
            }
        }
    }

    private void onFirstItemVisible() {
        // A subclass that is not a TypedTag throws ClassCastException here; indexes other than 6
        // do nothing.
        TypedTag listener = (TypedTag) this;
        switch (listener.index) {
            case 6:
                MessageListActivity.onListScrolled((MessageListActivity) listener.owner);
                break;
            default:
                break;
        }
    }

    private void onScrollingUp() {
        // Same dispatch as the top handler, so index 6 gets the same callback for upward
        // scrolling.
        TypedTag listener = (TypedTag) this;
        switch (listener.index) {
            case 6:
                MessageListActivity.onListScrolled((MessageListActivity) listener.owner);
                break;
            default:
                break;
        }
    }

    private void onScrollingDown() {
        // Same dispatch again for downward scrolling; other indexes are ignored.
        TypedTag listener = (TypedTag) this;
        switch (listener.index) {
            case 6:
                MessageListActivity.onListScrolled((MessageListActivity) listener.owner);
                break;
            default:
                break;
        }
    }

    // Loads the next page of whichever screen owns this listener
    private void onLastItemVisible() {
        TypedTag listener = (TypedTag) this;
        int type = listener.index;
        Object target = listener.owner;
        switch (type) {
            // Index 0 owners only need to implement PagedListHost, so any such screen can share
            // this case.
            case 0:
                ((PagedListHost) target).loadPage(true);
                break;
            case 1: {
                MarketListingActivity activity = (MarketListingActivity) target;
                // Flags a load-more request and shows the refresh spinner before the request is
                // made.
                activity.setLoadMore(true);
                ((ActivityBuySwapSellBinding) activity.getBinding()).swipeRefresh.setRefreshing(true);
                MarketViewModel model = activity.getViewModel();
                String query = activity.getFilterType();
                // The count of items already shown is the offset for the next page; with 20
                // listings shown, loading starts at offset 20 with the current filter.
                model.loadListings(activity.getItems().size(), query);
                break;
            }
            case 2: {
                ChildrenAttendancesActivity activity = (ChildrenAttendancesActivity) target;
                // Offset is the number of reports already held.
                activity.loadAttendances(activity.reports.size());
                break;
            }
            case 3: {
                ChildCollageActivity activity = (ChildCollageActivity) target;
                activity.loadCollage(true);
                break;
            }
            case 4: {
                LibraryActivity activity = (LibraryActivity) target;
                activity.loadLibrary(true);
                break;
            }
            case 5: {
                MedicationListActivity activity = (MedicationListActivity) target;
                activity.loadMedications(true);
                break;
            }
            case 6: {
                MessageListActivity activity = (MessageListActivity) target;
                // No page is loaded while a filter text is set or the refresh layout is refreshing
                // (a load is already under way).
                if (activity.activeFilter.length() > 0
                        || ((MessageListBinding) activity.getBinding()).refreshLayout.isRefreshing()) {
                    break;
                }
                ((MessageListBinding) activity.getBinding()).refreshLayout.setRefreshing(true);
                // Refreshing was switched on just above, so later bottom events break out at the
                // guard while it stays on; the message count is the next offset.
                int size = activity.messages.size();
                if (((MessageListBinding) activity.getBinding()).searchView.getSearchText().length() > 0) {
                    // searchText is overwritten only by a non-empty search field; an empty field
                    // leaves its previous value in place.
                    activity.searchText = ((MessageListBinding) activity.getBinding()).searchView.getSearchText();
                }
                activity.loadMessages(size, true);
                break;
            }
            default: {
                // Every index outside 0 to 6 falls here, so its owner must be a
                // RelatedPostsActivity or the cast throws.
                RelatedPostsActivity activity = (RelatedPostsActivity) target;
                activity.loadPosts(true);
                break;
            }
        }
    }

}
