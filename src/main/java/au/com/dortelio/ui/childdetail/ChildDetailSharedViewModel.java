/*
 * Passes events between child detail screens through two MutableSharedFlow objects made in the
 * constructor. Every other flow field is a second name for one of those two objects. As a result,
 * eventFlow and mutableRefreshEvents share privateEvents' stream.
 */
package au.com.dortelio.ui.childdetail;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.PostDetailRequestFactory;

import app.ui.common.StateViewModel;

public final class ChildDetailSharedViewModel extends StateViewModel {

    public final PostDetailRequestFactory postDetailRequestFactory;
    public final MutableSharedFlow privateEvents;
    public final MutableSharedFlow mutableSharedEvents;
    public final MutableSharedFlow sharedEvents;
    // Other names the screens and collectors give these: the note result and the refreshed detail.
    public final MutableSharedFlow stateFlow, selectionEvents, mutableSelectionEvents, eventFlow, mutableRefreshEvents;

    public ChildDetailSharedViewModel(PostDetailRequestFactory repository) {
        postDetailRequestFactory = repository;
        privateEvents = com.bumptech.glide.e_2.a(0, null, 7);
        mutableSharedEvents = com.bumptech.glide.e_2.a(0, null, 7);
        sharedEvents = mutableSharedEvents;
        // The chained assignment gives stateFlow, selectionEvents and mutableSelectionEvents the
        // same object as sharedEvents. A value emitted through any of these names reaches
        // collectors of all four.
        stateFlow = selectionEvents = mutableSelectionEvents = mutableSharedEvents;
        eventFlow = mutableRefreshEvents = privateEvents;
    }
}
