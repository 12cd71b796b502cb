/*
 * Both insertion adapters bind the same five columns and differ only on conflict: insertAdapter
 * replaces a conflicting row, while addAdapter aborts. deleteById runs its own transaction off the
 * main thread. getAllAccounts builds a cold flow that queries the table on the IO dispatcher each
 * time it is collected.
 */
package app.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import au.com.dortelio.entity.DbAccountEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * AccountDao over the accounts table, as Room's compiler would write it: the save jobs insert
 * through insertAdapter (an account added from the settings through addAdapter) inside their own
 * transaction of database.
 */
class AccountDaoImpl(@JvmField val database: RoomDatabase) : AccountDao {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<DbAccountEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `accounts` (`id`,`firstName`,`surName`,`email`,`password`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DbAccountEntity) {
            // Values bind in the query's column order to 1-based placeholders, hence i + 1; a null
            // field, such as a null password, binds NULL to parameter 5.
            listOf(entity.id, entity.firstName, entity.surName, entity.email, entity.password)
                .forEachIndexed { i, value -> if (value == null) statement.bindNull(i + 1) else statement.bindString(i + 1, value) }
        }
    }

    // An account added from the settings: Room's default insert, so one already kept fails.
    @JvmField
    val addAdapter = object : EntityInsertionAdapter<DbAccountEntity>(database) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `accounts` (`id`,`firstName`,`surName`,`email`,`password`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DbAccountEntity) {
            listOf(entity.id, entity.firstName, entity.surName, entity.email, entity.password)
                .forEachIndexed { i, value -> if (value == null) statement.bindNull(i + 1) else statement.bindString(i + 1, value) }
        }
    }

    private val deleteById = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM accounts WHERE id = ?"
    }

    fun deleteById(id: String?) {
        // This throws on the main thread; a null id binds NULL, which id = ? never matches, so
        // nothing is deleted.
        database.assertNotMainThread()
        val statement = deleteById.acquire()
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        // The delete commits only if setTransactionSuccessful is reached; finally ends the
        // transaction and releases the shared statement even when the update throws.
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteById.release(statement)
        }
    }

    /** Every stored account, read once per collection. */
    override fun getAllAccounts(): Flow<List<DbAccountEntity>> = flow {
        val accounts = ArrayList<DbAccountEntity>()
        database.query("SELECT * FROM accounts", null).use { c ->
            while (c.moveToNext()) {
                // A missing column (index -1) or a SQL NULL reads as null rather than failing.
                fun text(column: String) = c.getColumnIndex(column).let { if (it < 0 || c.isNull(it)) null else c.getString(it) }
                accounts.add(DbAccountEntity(text("id"), text("firstName"), text("surName"), text("email"), text("password")))
            }
        }
        // One list is emitted and then the flow completes, so later table changes are not emitted
        // to that collector.
        emit(accounts)
    }.flowOn(Dispatchers.IO)
}
