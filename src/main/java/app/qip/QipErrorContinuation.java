/*
 * Coroutine body that reports a failed QIP operation: when run, it shows the error_try_again
 * message on the activity and then hides its loading indicator. invoke builds a fresh copy through
 * create and runs it straight away with Unit, so each call works on its own instance.
 */
package app.qip;

import app.res.StringRes;

import au.com.dortelio.ui.qip.QIPActivity;

public final class QipErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final QIPActivity activity;

    public QipErrorContinuation(QIPActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new QipErrorContinuation(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons intrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any UI call is made.
        kotlin.ResultKt.throwOnFailure(result);
        activity.showErrorRes(StringRes.error_try_again);
        activity.hideLoading();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // The scope argument is only passed through to create, which keeps just the activity and
        // the completion.
        QipErrorContinuation continuation = (QipErrorContinuation)this.create((kotlinx.coroutines.CoroutineScope)object, (kotlin.coroutines.Continuation)object1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
}
