package app.db

import au.com.dortelio.entity.DbAccountEntity
import kotlinx.coroutines.flow.Flow

/** The accounts stored on the device (AppDatabase's accounts table). */
interface AccountDao {
    fun getAllAccounts(): Flow<List<DbAccountEntity>>
}
