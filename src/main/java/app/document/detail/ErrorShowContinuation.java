package app.document.detail;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;

import app.res.StringRes;

/**
 * Coroutine body that reports a generic error on the activity. Each run shows error_try_again and
 * hides loading.
 */
public final class ErrorShowContinuation extends op.h_2 implements up.e_2 {

    public final DocumentDetailActivity activity;

    public ErrorShowContinuation(DocumentDetailActivity documentDetailActivity, mp.d_2 continuation) {
        super(2, continuation);
        this.activity = documentDetailActivity;
    }

    @Override
    public final mp.d_2 b(Object object, mp.d_2 continuation) {
        // Builds a fresh instance per invocation that keeps only the activity.
        return new ErrorShowContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ErrorShowContinuation errorShowContinuation = (ErrorShowContinuation) b((eq.y_2) object, (mp.d_2) object2);
        ip.l_2 unit = ip.l_2.a;
        errorShowContinuation.n(unit);
        return unit;

    }

    @Override
    public final Object n(Object object) {
        np.a_2 coroutineSingletons = np.a_2.COROUTINE_SUSPENDED;
        ek.b_2.M(object);
        int n = StringRes.error_try_again;
        BaseActivity baseActivity = this.activity;
        // The message comes before hiding loading, and both always run.
        baseActivity.showErrorRes(n);
        baseActivity.hideLoading();

        return ip.l_2.a;

    }
}
