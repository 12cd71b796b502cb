/*
 * Coroutine body that stores a UserEntity as a local account row. Null first name, surname, email
 * or password become empty strings before the DbAccountEntity is built, and the row is inserted
 * through addAdapter inside a Room transaction. It reports failure by returning the caught
 * Exception instead of throwing, and returns null on success.
 */
package app.sync;

import app.db.AccountDao;
import app.db.AccountDaoImpl;
import app.sync.AuthRequests;

import au.com.dortelio.entity.DbAccountEntity;
import au.com.dortelio.entity.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveUserJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final UserEntity user;
	public final AuthRequests database;

	public SaveUserJob(UserEntity userEntity, AuthRequests authStore, Continuation continuation) {
		super(2, continuation);
		this.user = userEntity;
		this.database = authStore;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new SaveUserJob(this.user, this.database, continuation);
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ( (SaveUserJob) create((CoroutineScope) coroutineScope, (Continuation) continuation) ).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		UserEntity userEntity = this.user;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		// The try covers everything, including a null user and Room's main-thread assertion, so
		// any such exception becomes the return value.
		try {
			// The id is passed through as is, with no empty-string default, unlike the other four
			// fields.
			String id = userEntity.getId();
			String firstName = userEntity.getFirstName();
			if (firstName == null) {
				firstName = "";
			}
			String surname = userEntity.getSurname();
			if (surname == null) {
				surname = "";
			}
			String email = userEntity.getEmail();
			if (email == null) {
				email = "";
			}
			String password = userEntity.getPassword();
			if (password == null) {
				password = "";
			}
			DbAccountEntity accountDB = new DbAccountEntity(id, firstName, surname, email, password);
			AccountDao accountDao = (AccountDao) this.database.dao;
			AccountDaoImpl accountDaoImpl = (AccountDaoImpl) accountDao;
			androidx.room.RoomDatabase roomDatabase = accountDaoImpl.database;
			roomDatabase.assertNotMainThread();
			roomDatabase.beginTransaction();
			try {
				accountDaoImpl.addAdapter.insert(accountDB);
				roomDatabase.setTransactionSuccessful();
				// Returning inside the try still runs the finally, so endTransaction commits
				// before null reaches the caller.
				return null;
			} finally {
				roomDatabase.endTransaction();
			}
		} catch (Exception e) {
			// An exception from insert skips setTransactionSuccessful, so the finally rolls back
			// before the exception is returned here.
			return e;
		}
	}
}
