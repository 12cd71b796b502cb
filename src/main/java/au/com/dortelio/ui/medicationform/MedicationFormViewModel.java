/*
 * Holds the medication form's state and event flows and exposes the repository's dispatcher flow
 * as medications. Each form-named field is another reference to one of these flows, not a flow of
 * its own.
 */
package au.com.dortelio.ui.medicationform;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.ChildRequestFactory;
import app.sync.WeekRequests;

import state.UiState;

import app.ui.common.StateViewModel;

public final class MedicationFormViewModel extends StateViewModel {

    public final ChildRequestFactory repository;

    public final WeekRequests useCase;

    public final MutableSharedFlow medications;

    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    // The form's names for these flows: the children and the services it lists, and the
    // attachments' upload progress.
    public final MutableStateFlow childList;
    public final MutableSharedFlow serviceList;
    public final MutableSharedFlow updateDocUrl;

    public MedicationFormViewModel(ChildRequestFactory repository, WeekRequests useCase) {
        this.repository = repository;
        this.useCase = useCase;
        // This is the same object as repository.dispatcher, so emissions made through the
        // repository reach collectors of both medications and updateDocUrl.
        this.medications = repository.dispatcher;
        MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.mutableState = stateFlow;
        this.state = stateFlow;
        MutableSharedFlow mutableEvents = e_2.a(0, null, 7);
        this.mutableEvents = mutableEvents;
        this.events = mutableEvents;
        // childList is state, serviceList is events and updateDocUrl is medications. So, for
        // example, emitting to mutableEvents also reaches serviceList collectors.
        this.childList = stateFlow;
        this.serviceList = mutableEvents;
        this.updateDocUrl = this.medications;
    }
}
