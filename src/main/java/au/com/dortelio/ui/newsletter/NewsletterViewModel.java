/*
 * Holds one UiState state flow for a newsletter screen, exposed as newsletterState and
 * newsletterStateFlow, which refer to the same object, plus the injected RosterRequestFactory.
 */
package au.com.dortelio.ui.newsletter;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.RosterRequestFactory;

import app.ui.common.StateViewModel;

public final class NewsletterViewModel extends StateViewModel {
    public final MutableStateFlow newsletterState;
    public final MutableStateFlow newsletterStateFlow;
    public final RosterRequestFactory repository;

    public NewsletterViewModel(RosterRequestFactory rosterRequestFactory) {
        this.repository = rosterRequestFactory;
        // Starts from the same UiState values the details screen uses.
        MutableStateFlow createStateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.newsletterState = createStateFlow;
        this.newsletterStateFlow = createStateFlow;
    }
}
