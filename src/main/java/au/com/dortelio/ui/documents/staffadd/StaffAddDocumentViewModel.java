/*
 * Gives StaffAddDocumentActivity the injected repository, a progressState flow and an events flow;
 * events and sharedEvents are the same object, created in the constructor.
 */
package au.com.dortelio.ui.documents.staffadd;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.ChildRequestFactory;

import app.ui.common.StateViewModel;

public final class StaffAddDocumentViewModel extends StateViewModel {

    public final ChildRequestFactory repository;
    public final MutableSharedFlow    progressState;
    public final MutableSharedFlow       sharedEvents;
    public final MutableSharedFlow       events;

    public StaffAddDocumentViewModel(ChildRequestFactory repository) {
        this.repository = repository;
        // progressState is the repository's own dispatcher flow, not a copy, so what that flow
        // emits reaches the activity's progress observer.
        this.progressState = repository.dispatcher;
        this.sharedEvents = e_2.a(0, null, 7);
        this.events = this.sharedEvents;
    }
}
