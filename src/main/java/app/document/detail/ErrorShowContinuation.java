/*
 * Coroutine body that reports a failed request on the document detail screen: it shows the generic
 * try-again message and hides the loading indicator. It does the same two steps, in the same
 * order, as DocumentDetailResultCallback.onFailure, but as a coroutine it can be launched on a
 * scope. It never suspends and always returns Unit.
 */
package app.document.detail;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;

import app.res.StringRes;

public final class ErrorShowContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DocumentDetailActivity activity;

    public ErrorShowContinuation(DocumentDetailActivity documentDetailActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = documentDetailActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        // Each start gets its own instance bound to the same activity.
        return new ErrorShowContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The scope argument is only used to build the copy; the body never reads it.
        ErrorShowContinuation errorShowContinuation = (ErrorShowContinuation) create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        errorShowContinuation.invokeSuspend(unit);
        return unit;

    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, in which case no message is shown and loading
        // stays visible.
        kotlin.ResultKt.throwOnFailure(object);
        int n = StringRes.error_try_again;
        BaseActivity baseActivity = this.activity;
        baseActivity.showErrorRes(n);
        baseActivity.hideLoading();

        return kotlin.Unit.INSTANCE;

    }
}
