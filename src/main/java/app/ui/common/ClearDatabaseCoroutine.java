/*
 * Clears stored data in the app's Room database as the body of a suspend lambda run from a
 * coroutine scope. The body opens a new database instance from the application context, runs the
 * DAO's shared delete statement inside a transaction and then closes the database. It has no
 * suspension point, so invoke completes in one call and returns Unit.
 */
package app.ui.common;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.ClearDao;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.ub1;

public final class ClearDatabaseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BaseActivity activity;

    public ClearDatabaseCoroutine(BaseActivity baseActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearDatabaseCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; the body does not read it.
        ClearDatabaseCoroutine clearDatabaseCoroutine = (ClearDatabaseCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        clearDatabaseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.activity;
        ub1.o("context", context);
        Context applicationContext = context.getApplicationContext();
        ub1.n("getApplicationContext(...)", applicationContext);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ClearDao clearDao = (ClearDao) database(applicationContext).clearDao();
        RoomDatabase roomDatabase = clearDao.db;
        // Room throws here on the main thread, and the builder below does not allow main-thread
        // queries, so this coroutine must run on a background thread.
        roomDatabase.assertNotMainThread();
        SharedSQLiteStatement entityDeletionAdapter = clearDao.deleteAdapter;
        // acquire hands out the DAO's compiled statement, and release in the finally block returns
        // it for reuse.
        SupportSQLiteStatement acquire = entityDeletionAdapter.acquire();
        roomDatabase.beginTransaction();
        // endTransaction() and release(acquire) are in the finally block, so they run even when
        // the delete throws. setTransactionSuccessful() is reached only after it returns normally.
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return unit;
        } finally {
            roomDatabase.endTransaction();
            entityDeletionAdapter.release(acquire);
            // The instance built by database() is closed on every path, so each run opens and
            // closes its own instance.
            roomDatabase.close();
        }
    }

    /** The app's on-device database, opened from the application context. */
    public static AppDatabase database(Context applicationContext) {
        // Each call builds a new instance of the named database file; the caller owns it and must
        // close it.
        return (AppDatabase) Room.databaseBuilder(applicationContext, AppDatabase.class, "OwnaDb").build();
    }
}
