package au.com.dortelio.ui.publicmode;

import app.account.LoginCredentials;
import app.sync.AuthRequests;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.publicmode.PublicModeStateCollector;

import app.ui.common.StateViewModel;

/**
 * Holds a single result event flow for visitor requests made in public mode.
 */
public final class PublicModeViewModel extends StateViewModel
{
    public final AuthRequests authRequests;
    public final MutableSharedFlow mutableResultEvent;
    public final MutableSharedFlow resultEvent;
    // The name the PIN screen gives resultEvent.
    public final MutableSharedFlow searchFlow;
    
    public PublicModeViewModel(final AuthRequests authRequests) {
        this.authRequests = authRequests;
        this.mutableResultEvent = e_2.a(0, null, 7);
        this.resultEvent = this.mutableResultEvent;
        this.searchFlow = this.mutableResultEvent;
    }
    
    public final void submitVisitor(final String visitorId) {
        // The staff user id is read on each call, so the request uses whichever user is stored at
        // that moment.
        final String staffUserId = oi_2.J();
        c_2.H(c_2.K(AuthRequests.sendVisitorRequest(this.authRequests, true, visitorId, staffUserId, null, null, null, 56), new PublicModeStateCollector(this, null)), e_2.U(this));
    }

    /** The PIN form's submit (PIN mode's sign-in screen): signs in with the PIN; the user goes to resultEvent. */
    public final void searchVisitors(final String pin) {
        submitPin(pin);
    }

    /** Signs in with the PIN typed at the kiosk; the user found goes to resultEvent. */
    public final void submitPin(final String pin) {
        final LoginCredentials storedLogin = new LoginCredentials(oi_2.Y(), oi_2.M(), oi_2.V(), oi_2.L(), oi_2.S());
        c_2.H(c_2.K(AuthRequests.loginDefault(this.authRequests, false, null, oi_2.J(), null, pin, storedLogin, 0), new PublicModeStateCollector(this, null)), e_2.U(this));
    }
}
