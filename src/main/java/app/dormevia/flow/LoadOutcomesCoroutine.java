package app.dormevia.flow;

import app.dispatch.ActionDispatcher;
import app.sync.OutcomesRequest;
import app.sync.RemoteRequests;

import au.com.dortelio.ui.dormevia.DormeViaViewModel;

import com.google.android.gms.internal.ads.oi_2;

import eq.h0_2;
import eq.y_2;

import java.util.List;

/**
 * Coroutine body that sends the outcomes as an OutcomesRequest and passes the results to
 * DormeViaResultHandler.
 */
public final class LoadOutcomesCoroutine extends op.h_2 implements up.e_2 {
    public final DormeViaViewModel viewModel;
    public final List outcomes;

    public LoadOutcomesCoroutine(DormeViaViewModel vm, List outcomes, mp.d_2 continuation) {
        super(2, continuation);
        this.viewModel = vm;
        this.outcomes = outcomes;
    }

    @Override
    public final mp.d_2 b(Object obj, mp.d_2 continuation) {
        // Returns a fresh instance with the same view model and outcomes. obj is ignored.
        return new LoadOutcomesCoroutine(this.viewModel, this.outcomes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy with unit as its input and always returns unit.
        LoadOutcomesCoroutine coroutine = (LoadOutcomesCoroutine) b((y_2) obj, (mp.d_2) obj2);
        ip.l_2 unit = ip.l_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        np.a_2 coroutineSingletons = np.a_2.COROUTINE_SUSPENDED;
        ek.b_2.M(obj);

        // The auth, centre and session values are read when the body runs, not when the coroutine
        // is created.
        String authUser = oi_2.J();
        String centreId = oi_2.Y();
        String session = oi_2.W();
        DormeViaViewModel viewModel = this.viewModel;
        RemoteRequests remoteRequests = viewModel.remoteRequests;
        List outcomes = this.outcomes;

        // The outcomes list is passed to the request as stored, and the last argument is null.
        OutcomesRequest request = new OutcomesRequest(remoteRequests, authUser, centreId, session, outcomes, null);
        DormeViaResultHandler handler = new DormeViaResultHandler(viewModel, null);
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(request), h0_2.b), handler), com.bumptech.glide.e_2.U(viewModel));
        // The body only returns unit and never returns COROUTINE_SUSPENDED.
        return ip.l_2.a;
    }
}
