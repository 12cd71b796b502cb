/*
 * Backs LibraryActivity. It holds the repository used for the group list, the
 * SessionRequestFactory used to build item page requests, and three shared flows for loading,
 * items and errors. Each flow is exposed a second time under a ...Flow name that refers to the
 * same object.
 */
package au.com.dortelio.ui.library.listing;

import com.bumptech.glide.e_2;

import app.ui.common.StateViewModel;

import app.core.CompositeHolder;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.ScheduleRequests;
import app.sync.SessionRequestFactory;

public final class LibraryViewModel extends StateViewModel {
    public final CompositeHolder savedStateHandle;
    public final ScheduleRequests repository;
    /**
     * LibraryActivity.fetchItems reads this field directly when it builds each
     * LibraryItemsRequest.
     */
    public final SessionRequestFactory preferences;
    public final MutableSharedFlow loadingState;
    public final MutableSharedFlow loadingFlow;
    public final MutableSharedFlow itemsState;
    public final MutableSharedFlow itemsFlow;
    public final MutableSharedFlow errorState;
    public final MutableSharedFlow errorFlow;

    public LibraryViewModel(CompositeHolder compositeHolder, ScheduleRequests scheduleRequests,
        SessionRequestFactory sessionRequestFactory) {
        super();
        this.savedStateHandle = compositeHolder;
        this.repository = scheduleRequests;
        this.preferences = sessionRequestFactory;
        this.loadingState = e_2.a(0, null, 7);
        // Each alias is the same object as its ...State field, so observers of the ...Flow names
        // receive whatever is emitted on the matching state.
        this.loadingFlow = this.loadingState;
        this.itemsState = e_2.a(0, null, 7);
        this.itemsFlow = this.itemsState;
        this.errorState = e_2.a(0, null, 7);
        this.errorFlow = this.errorState;
    }

}
