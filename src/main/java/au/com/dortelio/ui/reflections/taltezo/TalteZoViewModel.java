package au.com.dortelio.ui.reflections.taltezo;

import app.dispatch.ActionDispatcher;

import app.taltezo.TalteZoLoader;

import app.sync.CentreRequestFactory;
import app.sync.TalteZoRequest;

import app.ui.common.StateViewModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;

import coroutines.IoDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

/**
 * Keeps the UI state for the staff reflections list. state and mutableState are the same stream
 * object.
 */
public final class TalteZoViewModel extends StateViewModel {
    public final CentreRequestFactory repository;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public TalteZoViewModel(CentreRequestFactory repository) {
        super();

        this.repository = repository;
        // Initial UI state; the arguments are passed to UiState as is.
        MutableStateFlow _stateFlow = qa1.a(
                new UiState(false, true, null, null, null, 29));
        this.mutableState = _stateFlow;
        this.state = mutableState;
    }

    /**
     * Centre id, staff id and token are read on every call rather than at construction, so each
     * reload uses the current values. Results are handed to TalteZoLoader together with
     * this view model.
     */
    public final void loadData() {
        String centreId = oi_2.J();
        String staffId = oi_2.Y();
        String token = oi_2.W();
        CentreRequestFactory centreRequestFactory = this.repository;
        TalteZoRequest request = new TalteZoRequest(centreRequestFactory,
                centreId, staffId, token, null);

        TalteZoLoader collector = new TalteZoLoader(this, null);
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(request), IoDispatcher.IO), collector),
                e_2.U(this));
    }
}
