package au.com.dortelio.ui.childdetail;

import flow.CalendarFlow;

import app.sync.PostDetailRequestFactory;

import app.ui.common.StateViewModel;

public final class ChildDetailSharedViewModel extends StateViewModel {

    public final PostDetailRequestFactory postDetailRequestFactory;
    public final CalendarFlow privateEvents;
    public final CalendarFlow mutableSharedEvents;
    public final CalendarFlow sharedEvents;

    public ChildDetailSharedViewModel(PostDetailRequestFactory repository) {
        postDetailRequestFactory = repository;
        privateEvents = com.bumptech.glide.e_2.a(0, null, 7);
        mutableSharedEvents = com.bumptech.glide.e_2.a(0, null, 7);
        // sharedEvents is the same object as mutableSharedEvents. privateEvents is a separate
        // instance.
        sharedEvents = mutableSharedEvents;
    }
}
