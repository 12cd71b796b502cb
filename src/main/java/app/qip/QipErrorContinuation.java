package app.qip;

import app.res.StringRes;

import au.com.dortelio.ui.qip.QIPActivity;

/**
 * Coroutine body that reports a generic retry error and clears the loading state.
 */
public final class QipErrorContinuation extends op.h_2 implements up.e_2 {
    public final QIPActivity activity;

    public QipErrorContinuation(QIPActivity activity, mp.d_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final mp.d_2 b(Object value, mp.d_2 completion) {
        return new QipErrorContinuation(activity, completion);
    }

    @Override
    public final Object n(Object result) {
        np.a_2 intrinsics = np.a_2.COROUTINE_SUSPENDED;
        ek.b_2.M(result);
        activity.showErrorRes(StringRes.error_try_again);
        activity.hideLoading();
        return ip.l_2.a;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // Builds a fresh instance, runs the body right away with unit, and always returns unit.
        QipErrorContinuation continuation = (QipErrorContinuation)this.b((eq.y_2)object, (mp.d_2)object1);
        ip.l_2 unit = ip.l_2.a;
        continuation.n(unit);
        return unit;
    }
}
