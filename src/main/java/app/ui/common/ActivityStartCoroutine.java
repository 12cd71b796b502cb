/*
 * Runs the host activity's hideKeyboardAndFinish as the body of a Kotlin suspend lambda. invoke
 * makes a fresh instance through create and runs its invokeSuspend directly. The body never
 * suspends, so each call completes at once and returns Unit.
 */
package app.ui.common;

import au.com.dortelio.ui.base.BaseActivity;

public final class ActivityStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BaseActivity activity;

    public ActivityStartCoroutine(BaseActivity baseActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets its own instance bound to the same activity, so one run's continuation is
        // not shared with another.
        return new ActivityStartCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an kotlin.Unit or the cast throws; b then ignores it.
        ActivityStartCoroutine activityStartCoroutine = (ActivityStartCoroutine) create((kotlin.Unit) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        activityStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda is resumed with a failed Result, before the activity
        // is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        this.activity.hideKeyboardAndFinish();
        return kotlin.Unit.INSTANCE;
    }
}
