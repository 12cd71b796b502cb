package app.db;

import au.com.dortelio.entity.DbAccountEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** The accounts stored on the device (the accounts table of AppDatabase). */
public interface AccountDao {
    Flow<List<DbAccountEntity>> getAllAccounts();
}
