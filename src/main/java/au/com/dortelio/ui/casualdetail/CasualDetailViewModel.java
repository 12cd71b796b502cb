/*
 * Holds a casual detail screen's state and one-off events, and starts a schedule fetch on request.
 * Each public flow field refers to the same object as its underscored partner. loadDetail passes
 * the user id, centre id and token to repository.fetchSchedule, then hands the result and a
 * CasualDetailLoadHandler built on this view model to c_2.K and c_2.H, together with e_2.U(this).
 */
package au.com.dortelio.ui.casualdetail;

import app.casual.CasualDetailLoadHandler;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.ScheduleRequests;
import app.sync.SessionRequestFactory;

public final class CasualDetailViewModel extends StateViewModel {

    public final ScheduleRequests repository;
    public final SessionRequestFactory preferences;
    public final MutableStateFlow _detailState;
    public final MutableStateFlow detailState;

    public final MutableSharedFlow _eventChannel;
    public final MutableSharedFlow eventFlow;

    public CasualDetailViewModel(ScheduleRequests repository, SessionRequestFactory preferences) {
        this._detailState = qa1.a(new UiState(false,true,null,null,null,29));
        this.detailState = _detailState;
        this._eventChannel = e_2.a(0, null, 7);
        this.eventFlow = _eventChannel;
        this.repository = repository;
        this.preferences = preferences;
    }

    public final void loadDetail() {
        // The ids and token are read on every call rather than kept in fields, so each load uses
        // whatever oi_2 returns at that moment.
        String userId = oi_2.J();
        String centreId = oi_2.Y();
        String token = oi_2.W();

        c_2.H(
                c_2.K(
                        repository.fetchSchedule(userId, centreId, token),
                        new CasualDetailLoadHandler(this, null)
                ),
                e_2.U(this)
        );
    }
}
