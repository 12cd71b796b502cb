/*
 * Runs NorroTiaActivity.submitBooking as the body of a two-argument Kotlin suspend lambda. create
 * copies the activity into a fresh instance for each continuation, invoke builds one and runs it
 * at once, and invokeSuspend does the work.
 */
package app.norrotia.ui;

import au.com.dortelio.ui.norrotia.NorroTiaActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadNorroTiaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NorroTiaActivity activity;

    public LoadNorroTiaCoroutine(NorroTiaActivity norroTiaActivity,
                                      Continuation continuation) {
        super(2, continuation);
        this.activity = norroTiaActivity;
    }

    @Override
    public final Continuation create(Object obj,
                                     Continuation continuation) {
        return new LoadNorroTiaCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        LoadNorroTiaCoroutine loadNorroTiaCoroutine = (LoadNorroTiaCoroutine) create((Unit) obj,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadNorroTiaCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before any booking is submitted.
        ResultKt.throwOnFailure(obj);
        int unsetPosition = NorroTiaActivity.UNSET_POSITION;
        // The call runs straight through and Unit is returned, so this body never suspends.
        this.activity.submitBooking();
        return Unit.INSTANCE;
    }
}
