/*
 * Opens the app's Room database, which holds one accounts table, and hands out its DAOs.
 * createOpenHelper wraps a delegate in a RoomOpenHelper; the delegate creates or drops the table,
 * and on each open it stores the connection and starts the invalidation tracker, which watches the
 * same table. clearAllTables empties the table in one transaction. Each DAO getter builds its DAO
 * once and returns that instance afterwards.
 */
package au.com.dortelio.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.dao.ClearDao;
import app.db.AccountDao;
import app.db.AccountDaoImpl;

/**
 * What Room's compiler would generate for AppDatabase (Room.databaseBuilder finds it by name): one
 * table, accounts, holding DbAccountEntity rows keyed by id.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The table name, columns and primary key here must match the DELETE and DROP statements below
     * and the table name the invalidation tracker watches.
     */
    private static final String ACCOUNTS =
            "CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `firstName` TEXT, `surName` TEXT, "
                    + "`email` TEXT, `password` TEXT, PRIMARY KEY(`id`))";

    private volatile ClearDao clearDao;
    private volatile AccountDao accountDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(ACCOUNTS);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `accounts`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Both steps run on every open, so invalidation tracking always uses the current
                // connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, "accounts-1", "accounts-1");
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "accounts");
    }

    @Override
    public void clearAllTables() {
        // Unless main-thread queries were allowed when the database was built, Room throws here on
        // the main thread, because the delete below does disk work.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `accounts`");
            // Without this mark, endTransaction rolls the delete back. If execSQL throws, the mark
            // is skipped and the finally block undoes the transaction.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ClearDao clearDao() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // DAO, and the second check inside the lock stops two threads from each creating one.
        if (clearDao == null) {
            synchronized (this) {
                if (clearDao == null) {
                    clearDao = new ClearDao(this);
                }
            }
        }
        return clearDao;
    }

    @Override
    public AccountDao accountDao() {
        if (accountDao == null) {
            synchronized (this) {
                if (accountDao == null) {
                    accountDao = new AccountDaoImpl(this);
                }
            }
        }
        return accountDao;
    }
}
