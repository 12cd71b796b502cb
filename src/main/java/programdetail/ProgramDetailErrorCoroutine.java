/*
 * Coroutine body that reports a failed program-detail request by showing the error_try_again
 * message and hiding the loading indicator on ProgramDetailActivity. invoke creates a new instance
 * for the continuation and runs the body immediately with Unit. The body never suspends.
 */
package programdetail;

import au.com.dortelio.ui.programdetails.ProgramDetailActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import resources.StringRes;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProgramDetailErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgramDetailActivity activity;

    public ProgramDetailErrorCoroutine(ProgramDetailActivity programDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = programDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the activity carries over to the new instance.
        return new ProgramDetailErrorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgramDetailErrorCoroutine errorCoroutine = (ProgramDetailErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProgramDetailActivity programDetailActivity = this.activity;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so neither the message nor hideLoading runs in that
        // case.
        ResultKt.throwOnFailure(obj);
        // The message is shown first, then loading is hidden; ProgramDetailResultCallback.onError
        // runs the same pair.
        programDetailActivity.showErrorRes(StringRes.error_try_again);
        programDetailActivity.hideLoading();
        return Unit.INSTANCE;
    }
}
