/*
 * Holds the injected notification service and an events flow that DocumentQuestionActivity
 * observes. events and sharedEvents are the same flow object, created once in the constructor.
 */
package au.com.dortelio.ui.documents.questions;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.NotificationService;

import app.ui.common.StateViewModel;

public final class DocumentQuestionViewModel extends StateViewModel {

    public final NotificationService repository;
    public final MutableSharedFlow sharedEvents;
    public final MutableSharedFlow events;

    public DocumentQuestionViewModel(NotificationService repository) {
        this.repository = repository;
        this.sharedEvents = e_2.a(0, null, 7);
        this.events = this.sharedEvents;
    }
}
