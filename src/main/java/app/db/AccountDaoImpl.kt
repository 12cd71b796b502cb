package app.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import au.com.dortelio.entity.DbAccountEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** AccountDao over the accounts table, as Room's compiler would write it. */
class AccountDaoImpl(@JvmField val database: RoomDatabase) : AccountDao {

    // Saves an account, replacing the one with the same id.
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<DbAccountEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `accounts` (`id`,`firstName`,`surName`,`email`,`password`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DbAccountEntity) {
            listOf(entity.id, entity.firstName, entity.surName, entity.email, entity.password).forEachIndexed { i, v ->
                if (v == null) statement.bindNull(i + 1) else statement.bindString(i + 1, v)
            }
        }
    }

    fun deleteById(id: String?) {
        database.assertNotMainThread()
        val statement = database.compileStatement("DELETE FROM `accounts` WHERE `id` = ?")
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // The accounts as they are when collected.
    override fun getAllAccounts() = flow {
        val accounts = ArrayList<DbAccountEntity>()
        database.query("SELECT * FROM `accounts`", null).use { c ->
            while (c.moveToNext()) {
                accounts.add(DbAccountEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)))
            }
        }
        emit(accounts as List<DbAccountEntity>)
    }.flowOn(Dispatchers.IO)
}
