/*
 * Loads pages of market listings and publishes them through one shared flow. loadListings builds a
 * ListingRequest from the repository, the current centre and user IDs, the filter and the page. It
 * wraps that request in an ActionDispatcher paired with the IO dispatcher, combines it with a
 * PageCollector bound to this view model, and ties the pipeline to the scope from e_2.U(this).
 */
package au.com.dortelio.ui.buyswapsell.list;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.ui.common.StateViewModel;

import coroutines.IoDispatcher;

import app.dispatch.ActionDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;

import listing.PageCollector;

import sync.ListingRequest;
import app.sync.PostDetailRequestFactory;

public final class MarketViewModel extends StateViewModel {
    /**
     * pageChannel and pageFlow hold the same flow object, so anything emitted through one is seen
     * by collectors of the other.
     */
    public final MutableSharedFlow pageChannel;
    public final MutableSharedFlow pageFlow;
    public final PostDetailRequestFactory repository;

    public MarketViewModel(PostDetailRequestFactory postDetailRequestFactory) {
        this.repository = postDetailRequestFactory;
        MutableSharedFlow sharedFlow = e_2.a(0, null, 7);
        this.pageChannel = sharedFlow;
        this.pageFlow = sharedFlow;
    }

    public final void loadListings(int page, String filter) {
        ub1.o("filter", filter);
        PostDetailRequestFactory postDetailRequestFactory = this.repository;
        // The centre and user IDs are read again on every call, so a change between calls is
        // picked up by the next request.
        String centreId = oi_2.Y();
        String userId = oi_2.W();
        postDetailRequestFactory.getClass();
        // Requests pages of 20 listings
        ListingRequest listingRequest = new ListingRequest(postDetailRequestFactory, centreId, userId, filter, 20, page, null);
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(listingRequest), IoDispatcher.IO), new PageCollector(this, null)), e_2.U(this));
    }
}
