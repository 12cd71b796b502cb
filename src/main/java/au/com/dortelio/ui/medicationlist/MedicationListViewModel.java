/*
 * Keeps a NotificationService and one event SharedFlow created by e_2.a(0, null, 7), which is
 * exposed as both mutableEvents and events, the same object under two names.
 */
package au.com.dortelio.ui.medicationlist;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.NotificationService;

import app.ui.common.StateViewModel;

public final class MedicationListViewModel extends StateViewModel {
    public final NotificationService repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public MedicationListViewModel(NotificationService repository) {
        this.repository = repository;
        MutableSharedFlow mutableEvents = e_2.a(0, null, 7);
        this.mutableEvents = mutableEvents;
        this.events = mutableEvents;
    }
}
