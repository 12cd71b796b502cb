/*
 * Holds the news screen's UI state and starts a news load when asked. loadNews wraps an
 * RssFeedLoader over the injected RosterRequestFactory in an ActionDispatcher. It pairs that with
 * IoDispatcher.io and a CalveLixLoader that receives this view model, then passes the chain to
 * c_2.H with e_2.U(this).
 */
package au.com.dortelio.ui.calvelix;

import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.qa1;

import app.calvelix.CalveLixLoader;

import app.ui.common.StateViewModel;

import coroutines.IoDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.RosterRequestFactory;
import app.sync.RssFeedLoader;

public final class CalveLixViewModel extends StateViewModel {
    public final RosterRequestFactory repository;
    public final MutableStateFlow uiState = qa1.a(new UiState(false, true, null, null, null, 29));
    public final MutableStateFlow uiStateFlow;

    public CalveLixViewModel(RosterRequestFactory rosterRequestFactory) {
        this.repository = rosterRequestFactory;
        // Field initializers run before this body, so uiState is already built here and both
        // fields name the same flow object.
        this.uiStateFlow = uiState;
    }

    public final void loadNews() {
        RosterRequestFactory repository = this.repository;
        // Each call builds a new RssFeedLoader and ActionDispatcher, so repeated calls start
        // separate chains.
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(new RssFeedLoader(repository, null)), IoDispatcher.io), new CalveLixLoader(this, null)), com.bumptech.glide.e_2.U(this));
    }
}
