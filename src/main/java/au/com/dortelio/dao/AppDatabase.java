package au.com.dortelio.dao;

import androidx.room.RoomDatabase;

import app.dao.ClearDao;
import app.db.AccountDao;

/**
 * The app's on-device database: the accounts signed in on this device, so a user can
 * pick one again from the login screen. Room builds it through AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    /** Empties the stored accounts (on sign-out of everyone). */
    public abstract ClearDao clearDao();

    /** Reads, saves and removes stored accounts. */
    public abstract AccountDao accountDao();
}
