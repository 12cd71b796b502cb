/*
 * View model for a library item's details. It holds a loading state flow that starts from a
 * UiState, plus shared flows for the item, likes and comments. Its one action, updateLikeStatus,
 * builds a LibraryLikeRequest from repository and the item id, then runs it through the c_2 chain
 * with a LibraryEventCollector that is given this view model.
 */
package au.com.dortelio.ui.library.details;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import app.ui.common.StateViewModel;

import app.core.CompositeHolder;

import app.dispatch.ActionDispatcher;

import eq.h0_2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.library.details.LibraryEventCollector;

import state.UiState;

import app.sync.EventRequests;
import sync.LibraryLikeRequest;

public final class LibraryDetailsViewModel extends StateViewModel {
    public final EventRequests repository;
    public final EventRequests libraryRepository;
    public final CompositeHolder savedStateHandle;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow loadingFlow;
    public final MutableSharedFlow itemState;
    public final MutableSharedFlow itemFlow;
    public final MutableSharedFlow likeState;

    public final MutableSharedFlow commentState;
    public final MutableSharedFlow commentFlow;

    public LibraryDetailsViewModel(EventRequests repository, EventRequests libraryRepository, CompositeHolder savedStateHandle) {
        super();
        this.repository = repository;
        this.libraryRepository = libraryRepository;
        this.savedStateHandle = savedStateHandle;
        this.loadingState = qa1.a(new UiState(false, true, null, null, null, 29));
        // Each ...Flow field is the same object as its ...State field, so emitting through one is
        // seen through the other.
        this.loadingFlow = this.loadingState;
        this.itemState = com.bumptech.glide.e_2.a(0, null, 7);
        this.itemFlow = this.itemState;
        this.likeState = com.bumptech.glide.e_2.a(0, null, 7);
        this.commentState = com.bumptech.glide.e_2.a(0, null, 7);
        this.commentFlow = this.commentState;
    }

    public final void updateLikeStatus(String itemId, boolean isLiked) {
        // itemId is passed to ub1.o together with its parameter name before use; isLiked is
        // forwarded unchanged.
        ub1.o("itemId", itemId);
        String yValue = oi_2.Y();
        String wValue = oi_2.W();
        String jValue = oi_2.J();
        // The three oi_2 values are read in Y, W, J order but passed as J, Y, W. The request is
        // built with repository, not libraryRepository, and its last argument is null.
        LibraryLikeRequest request = new LibraryLikeRequest(this.repository, jValue, yValue, wValue, itemId, isLiked, null);
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(request), h0_2.b), new LibraryEventCollector(this, null)), com.bumptech.glide.e_2.U(this));
    }

}
