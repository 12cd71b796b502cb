package app.ui.common;

import android.content.Context;

import app.dao.ClearDao;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.ub1;

/**
 * Coroutine body that empties the database through ClearDao's delete adapter for the given
 * activity.
 */
public final class ClearDatabaseCoroutine extends op.h_2 implements up.e_2 {
    public final BaseActivity activity;

    public ClearDatabaseCoroutine(BaseActivity baseActivity, mp.d_2 continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final mp.d_2 b(Object obj, mp.d_2 continuation) {
        return new ClearDatabaseCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through b and runs it once; n never returns the suspension
        // marker.
        ClearDatabaseCoroutine clearDatabaseCoroutine = (ClearDatabaseCoroutine) b((eq.y_2) obj, (mp.d_2) obj2);
        ip.l_2 unit = ip.l_2.a;
        clearDatabaseCoroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        np.a_2 coroutineSingletons = np.a_2.COROUTINE_SUSPENDED;
        ek.b_2.M(obj);
        Context context = this.activity;
        ub1.o("context", context);
        Context applicationContext = context.getApplicationContext();
        ub1.n("getApplicationContext(...)", applicationContext);
        ip.l_2 unit = ip.l_2.a;
        // Opened from the application context under the name "OwnaDb".
        ClearDao clearDao = (ClearDao) ((AppDatabase) wh.f_2.c(applicationContext, AppDatabase.class, "OwnaDb").b()).clearDao();
        b7.c0_2 roomDatabase = clearDao.db;
        roomDatabase.b();
        o.e_2 entityDeletionAdapter = clearDao.deleteAdapter;
        g7.i_2 acquire = entityDeletionAdapter.c();
        roomDatabase.c();
        // f() and s(acquire) are in the finally block, so they run even when y() throws. q() is
        // reached only after y() returns normally.
        try {
            acquire.y();
            roomDatabase.q();
            return unit;
        } finally {
            roomDatabase.f();
            entityDeletionAdapter.s(acquire);
        }
    }
}
