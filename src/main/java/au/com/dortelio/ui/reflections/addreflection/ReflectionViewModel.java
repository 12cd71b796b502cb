/*
 * Backs the reflection screen with two jobs and the flows the screen observes. saveReflection
 * reads the current session values, wraps them with the form data in a ReflectionSaveSync, moves
 * that work onto the IO dispatcher and feeds its results to a ReflectionCollector. loadMembers
 * fetches the centre's users from staffRepository and feeds them to a ReflectionItemsCollector.
 * eventsFlow and uiStateFlow are the same objects as events and uiState, and centreFlow is the
 * repository's own dispatcher.
 */
package au.com.dortelio.ui.reflections.addreflection;

import app.dispatch.ActionDispatcher;

import au.com.dortelio.domain.model.ReflectionModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import coroutines.IoDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.reflection.ReflectionCollector;
import app.reflection.ReflectionItemsCollector;

import java.util.ArrayList;
import java.util.Arrays;

import app.sync.AccountRequests;
import app.sync.ReflectionJsonBuilder;
import app.sync.ReflectionSaveSync;

import app.ui.common.StateViewModel;

import state.UiState;

public final class ReflectionViewModel extends StateViewModel {
    public final ReflectionJsonBuilder reflectionRepository;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsFlow;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;
    public final MutableSharedFlow centreFlow;
    /**
     * params is copied with Arrays.copyOf, so a caller changing its array afterwards does not
     * alter the queued save; positions keep the order ReflectionActivity sends them in.
     */
    public final void saveReflection(ReflectionModel reflectionModel, ArrayList memberIds, boolean isDraft, ArrayList aboriginal, ArrayList media, String... params) {
        ub1.o("aboriginal", aboriginal);
        // Session values are read at call time, so a save uses whichever user, centre and token
        // are current at that moment.
        oi_2 session = ub1.i;
        String userId = oi_2.Y();
        String centreId = oi_2.J();
        String token = oi_2.W();
        String staffId = oi_2.K();
        String staffName = session.Q();
        String centreAlias = oi_2.H();
        String[] paramsCopy = Arrays.copyOf(params, params.length);
        ReflectionJsonBuilder repository = this.reflectionRepository;
        ub1.o("staffName", staffName);
        ub1.o("centreAlias", centreAlias);
        ub1.o("params", paramsCopy);
        ReflectionSaveSync saveSync = new ReflectionSaveSync(media, repository, centreAlias, reflectionModel, centreId, userId, token, staffId, staffName, isDraft, memberIds, aboriginal, paramsCopy, null);
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(saveSync), IoDispatcher.io), new ReflectionCollector(this, null)), e_2.U(this));
    }
    public final void loadMembers() {
        // Uses the same centre id, user id and token getters as saveReflection, read again on each
        // call.
        c_2.H(c_2.K(staffRepository.fetchCentreUser((String) oi_2.J(), (String) oi_2.Y(), (String) oi_2.W()), new ReflectionItemsCollector(this, null)), e_2.U(this));
    }
    public final AccountRequests staffRepository;
    public ReflectionViewModel(ReflectionJsonBuilder json, AccountRequests accountRequests) {
        this.reflectionRepository = json;
        this.staffRepository = accountRequests;
        // centreFlow is the repository's dispatcher itself, so the screen observes what the
        // repository emits, with no copy held here.
        this.centreFlow = json.dispatcher;
        this.events = e_2.a(0, null, 7);
        this.eventsFlow = events;
        this.uiState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiStateFlow = uiState;
    }
}
