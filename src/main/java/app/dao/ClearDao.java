package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Empties the accounts table of AppDatabase: ClearDatabaseCoroutine runs deleteAdapter inside a
 * transaction of db.
 */
public final class ClearDao {
    public final RoomDatabase db;
    public final SharedSQLiteStatement deleteAdapter;

    public ClearDao(RoomDatabase db) {
        this.db = db;
        this.deleteAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM accounts";
            }
        };
    }
}
