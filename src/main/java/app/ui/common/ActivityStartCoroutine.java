package app.ui.common;

import au.com.dortelio.ui.base.BaseActivity;

/**
 * Coroutine body that hides the keyboard and finishes the activity. It never suspends, so n always
 * returns the unit value.
 */
public final class ActivityStartCoroutine extends op.h_2 implements up.e_2 {
    public final BaseActivity activity;

    public ActivityStartCoroutine(BaseActivity baseActivity, mp.d_2 continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final mp.d_2 b(Object obj, mp.d_2 continuation) {
        return new ActivityStartCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ip.l_2 or the cast throws; b then ignores it.
        ActivityStartCoroutine activityStartCoroutine = (ActivityStartCoroutine) b((ip.l_2) obj, (mp.d_2) obj2);
        ip.l_2 unit = ip.l_2.a;
        activityStartCoroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        np.a_2 coroutineSingletons = np.a_2.COROUTINE_SUSPENDED;
        ek.b_2.M(obj);
        this.activity.hideKeyboardAndFinish();
        return ip.l_2.a;
    }
}
