/*
 * Implements the suspend-lambda contract by hand. create copies the view model and the outcome
 * list into a new instance bound to the given continuation, and invoke builds that copy and runs
 * its invokeSuspend once. invokeSuspend reads authUser, centreId and session and builds the
 * request around the view model's remoteRequests. It wraps the request in an ActionDispatcher,
 * pairs it with the handler and ties the result to the view model. The body never returns
 * COROUTINE_SUSPENDED, so one call completes it.
 */
package app.dormevia.flow;

import app.dispatch.ActionDispatcher;
import app.sync.OutcomesRequest;
import app.sync.RemoteRequests;

import au.com.dortelio.ui.dormevia.DormeViaViewModel;

import com.google.android.gms.internal.ads.oi_2;

import eq.h0_2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * Coroutine body that sends the outcomes as an OutcomesRequest and passes the results to
 * DormeViaResultHandler.
 */
public final class LoadOutcomesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DormeViaViewModel viewModel;
    public final List outcomes;

    public LoadOutcomesCoroutine(DormeViaViewModel vm, List outcomes, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = vm;
        this.outcomes = outcomes;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadOutcomesCoroutine(this.viewModel, this.outcomes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs a fresh copy made by create, not the instance it is called on. Unit is
        // passed as the resume value, so throwOnFailure lets the body continue.
        LoadOutcomesCoroutine coroutine = (LoadOutcomesCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result, its exception is rethrown here, before any
        // session value is read or any request is built.
        kotlin.ResultKt.throwOnFailure(obj);

        String authUser = oi_2.J();
        String centreId = oi_2.Y();
        String session = oi_2.W();
        DormeViaViewModel viewModel = this.viewModel;
        RemoteRequests remoteRequests = viewModel.remoteRequests;
        List outcomes = this.outcomes;

        OutcomesRequest request = new OutcomesRequest(remoteRequests, authUser, centreId, session, outcomes, null);
        DormeViaResultHandler handler = new DormeViaResultHandler(viewModel, null);
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(request), h0_2.b), handler), com.bumptech.glide.e_2.U(viewModel));
        return kotlin.Unit.INSTANCE;
    }
}
