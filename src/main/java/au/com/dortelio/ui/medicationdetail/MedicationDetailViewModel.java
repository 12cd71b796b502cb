/*
 * Backs the medication detail screen with a state flow and an event flow and submits
 * administered-medication records. mutableState and state are one StateFlow seeded with a fixed
 * UiState, and mutableEvents and events are one SharedFlow from e_2.a(0, null, 7).
 * saveAdministered collects session values, builds a MediaUploadRequest from them and from its own
 * arguments, and starts it through an ActionDispatcher with IoDispatcher.dispatcher and a
 * MedicationDetailStatusCollector bound to this ViewModel.
 */
package au.com.dortelio.ui.medicationdetail;

import android.graphics.Bitmap;

import au.com.dortelio.domain.model.AdministeredModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import app.dispatch.ActionDispatcher;

import coroutines.IoDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.medication.MedicationDetailStatusCollector;

import app.sync.MediaRequestFactory;
import repository.MediaUploadRequest;
import app.sync.RemoteRequests;

import state.UiState;

import app.ui.common.StateViewModel;

public final class MedicationDetailViewModel extends StateViewModel {

    public final MediaRequestFactory administeredRepository;

    public final RemoteRequests medicationRepository;

    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public MedicationDetailViewModel(RemoteRequests medicationRepository, MediaRequestFactory administeredRepository) {
        this.administeredRepository = administeredRepository;
        this.medicationRepository = medicationRepository;
        MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.mutableState = stateFlow;
        this.state = stateFlow;
        MutableSharedFlow mutableEvents = e_2.a(0, null, 7);
        this.mutableEvents = mutableEvents;
        this.events = mutableEvents;
    }

    public final void saveAdministered(String medicationId, AdministeredModel administeredModel, boolean isAdministering, boolean hasSignature, Bitmap thumbnail, Bitmap image, Bitmap image1) {
        ub1.o("medicationId", medicationId);
        // userName comes from the instance held in ub1.i, while token, device id, child id and
        // centre alias come from static oi_2 calls.
        oi_2 session = ub1.i;
        String token = oi_2.Y();
        String deviceId = oi_2.W();
        String childId = oi_2.Z();
        String userName = session.Q();
        String centreAlias = oi_2.H();
        MediaRequestFactory administeredRepository = this.administeredRepository;
        administeredRepository.getClass();
        ub1.o("userName", userName);
        ub1.o("centreAlias", centreAlias);
        // The request carries both flags, all three bitmaps, the session values and medicationId;
        // its final argument is passed as null.
        MediaUploadRequest diaryRemoteDataSource = new MediaUploadRequest(isAdministering, administeredRepository, thumbnail, centreAlias, token, deviceId, userName, medicationId, image, image1, childId, administeredModel, hasSignature, null);
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(diaryRemoteDataSource), IoDispatcher.dispatcher), new MedicationDetailStatusCollector(this, null)), e_2.U(this));
    }
}
