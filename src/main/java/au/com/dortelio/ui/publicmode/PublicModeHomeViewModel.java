/*
 * Keeps the screen state: three MutableStateFlows that each start from a UiState built with the
 * same arguments, and four MutableSharedFlows made by e_2.a. The methods start requests or submit
 * objects and hand them this model, so results come back through collectors and submit classes
 * that hold it; loadStatus only calls loadUpdates. Each flow is exposed under a mutable field and
 * a public field that point to the same object, and three of the shared flows have a third name.
 */
package au.com.dortelio.ui.publicmode;

import android.graphics.Bitmap;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import app.convert.AppPreferences;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import media.PhotoRepository;

import app.publicmode.PublicModeHomeUpdatesCollector;
import app.publicmode.PublicModeSignedPinSubmit;
import app.publicmode.PublicModeStaffSignInSubmit;
import publicmode.PublicModeUploadCollector;

import app.sync.MediaRequestFactory;
import app.sync.PostDetailRequestFactory;
import app.sync.RemoteRequests;

import state.UiState;

import app.api.ApiContext;

import app.ui.common.StateViewModel;

public final class PublicModeHomeViewModel extends StateViewModel
{
    public final AppPreferences settings;
    public final ApiContext apiContext;
    public final RemoteRequests remoteRequests;
    public final MediaRequestFactory mediaRequestFactory;
    public final PhotoRepository photoRepository;
    public final ApiContext centreRequests;
    public final PostDetailRequestFactory postDetailRequestFactory;
    public final MutableStateFlow mutableListState;
    public final MutableStateFlow listState;
    public final MutableStateFlow mutableStatusState;
    public final MutableStateFlow statusState;
    public final MutableStateFlow mutableUploadState;
    public final MutableStateFlow uploadState;
    public final MutableSharedFlow mutablePinEvent;
    public final MutableSharedFlow pinEvent;
    public final MutableSharedFlow mutableSignInEvent;
    public final MutableSharedFlow signInEvent;
    public final MutableSharedFlow mutableMessageEvent;
    public final MutableSharedFlow messageEvent;
    public final MutableSharedFlow mutableNavigationEvent;
    public final MutableSharedFlow navigationEvent;
    // The names the PIN screen gives these: the signature sign-in result, the room list and the
    // staff sign-in result.
    public final MutableSharedFlow toastFlow, errorFlow, navigationFlow;
    
    public PublicModeHomeViewModel(final AppPreferences settings, final ApiContext apiContext, final RemoteRequests remoteRequests, final MediaRequestFactory mediaRequestFactory, final PhotoRepository photoRepository, final ApiContext centreRequests, final PostDetailRequestFactory postDetailRequestFactory) {
        this.settings = settings;
        this.apiContext = apiContext;
        this.remoteRequests = remoteRequests;
        this.mediaRequestFactory = mediaRequestFactory;
        this.photoRepository = photoRepository;
        this.centreRequests = centreRequests;
        this.postDetailRequestFactory = postDetailRequestFactory;
        // Each state gets its own UiState instance built with identical arguments.
        this.mutableListState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.listState = this.mutableListState;
        this.mutableStatusState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.statusState = this.mutableStatusState;
        this.mutableUploadState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uploadState = this.mutableUploadState;
        this.mutablePinEvent = e_2.a(0, null, 7);
        this.pinEvent = this.mutablePinEvent;
        this.mutableSignInEvent = e_2.a(0, null, 7);
        this.signInEvent = this.mutableSignInEvent;
        this.mutableMessageEvent = e_2.a(0, null, 7);
        this.messageEvent = this.mutableMessageEvent;
        this.mutableNavigationEvent = e_2.a(0, null, 7);
        this.navigationEvent = this.mutableNavigationEvent;
        // These are not new flows: toastFlow is signInEvent, errorFlow is messageEvent and
        // navigationFlow is pinEvent, so an emission under either name reaches observers of both.
        this.toastFlow = this.mutableSignInEvent;
        this.errorFlow = this.mutableMessageEvent;
        this.navigationFlow = this.mutablePinEvent;
    }
    
    public final void loadUpdates() {
        // The ids are read as centre, staff user, staff, but photoRepository.loadUpdates takes
        // them as staffUserId, centreId, staffId; results go to a PublicModeHomeUpdatesCollector
        // over this model.
        final String centreId = oi_2.Y();
        final String staffUserId = oi_2.J();
        final String staffId = oi_2.W();
        c_2.H(c_2.K(this.photoRepository.loadUpdates(staffUserId, centreId, staffId), new PublicModeHomeUpdatesCollector(this, null)), e_2.U(this));
    }
    
    /** Another name the screens use for loadUpdates: the rooms for the staff check-in. */
    public final void loadStatus() {
        loadUpdates();
    }

    public final void uploadSignature(final String name, final Bitmap bitmap) {
        // The factory call takes true first, then name, centreId, staffId, staffUserId, the
        // authorization value from oi_2.H and the bitmap; a PublicModeUploadCollector over this
        // model receives the result.
        final String staffUserId = oi_2.J();
        final String centreId = oi_2.Y();
        final String staffId = oi_2.W();
        final String authorization = oi_2.H();
        c_2.H(c_2.K(this.mediaRequestFactory.uploadSignature(true, name, centreId, staffId, staffUserId, authorization, bitmap), new PublicModeUploadCollector(this, null)), e_2.U(this));
    }
    
    public final void submitStaffSignIn(final String staffId, final String name, final String pin) {
        // staffId, name and pin fill PublicModeStaffSignInSubmit's three string slots in that
        // order before it is passed to ub1.F with this model's e_2.U value.
        ub1.F(e_2.U(this), null, 0, new PublicModeStaffSignInSubmit(this, staffId, name, pin, null), 3);
    }

    /**
     * A staff member signs in or out at the kiosk with their PIN; roomId and room go with it when
     * a room was chosen (none from the PIN dialogs).
     */
    public final void submitPin(final String pin, final String roomId, final String room) {
        // Reuses PublicModeStaffSignInSubmit with pin, roomId and room in those slots; a null
        // roomId becomes an empty string, but room stays as given. For example, submitPin("1234",
        // null, null) builds it with "1234", "" and null.
        ub1.F(e_2.U(this), null, 0, new PublicModeStaffSignInSubmit(this, pin, roomId == null ? "" : roomId, room, null), 3);
    }

    /** The PIN and the signature together, from the kiosk's signature dialogs. */
    public final void signWithPin(final String pin, final Bitmap bitmap) {
        // PublicModeSignedPinSubmit gets this model, the pin and the bitmap, and is started the
        // same way as the two staff submits.
        ub1.F(e_2.U(this), null, 0, new PublicModeSignedPinSubmit(this, pin, bitmap, null), 3);
    }
}
