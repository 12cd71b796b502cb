/*
 * Coroutine body that writes the signed-in credentials into the local account table and then
 * removes the account row keyed by the user's id. The insert runs inside a Room transaction that
 * commits only if insert returns without throwing; endTransaction in the finally block either
 * commits or rolls back. The delete runs afterwards even when no credentials were given.
 */
package app.sync;

import app.account.LoginCredentials;
import app.sync.AuthRequests;
import app.db.AccountDao;
import app.db.AccountDaoImpl;

import au.com.dortelio.entity.DbAccountEntity;
import au.com.dortelio.entity.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveAccountJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final LoginCredentials account;
	public final AuthRequests store;
	public final UserEntity user;

	public SaveAccountJob(LoginCredentials credentials, AuthRequests authRequests, UserEntity userEntity, Continuation continuation) {
		super(2, continuation);
		this.account = credentials;
		this.store = authRequests;
		this.user = userEntity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Copies the three fields into a new job for each launch. The scope argument is discarded.
		AuthRequests requests = this.store;
		UserEntity userEntity = this.user;
		return new SaveAccountJob(this.account, requests, userEntity, continuation);
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ( (SaveAccountJob) create((CoroutineScope) coroutineScope, (Continuation) continuation) ).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		AuthRequests requests = this.store;
		LoginCredentials credentials = this.account;
		// With null credentials the insert is skipped and only the delete below runs.
		if (credentials != null) {
			AccountDao accountDao = (AccountDao) requests.dao;
			DbAccountEntity dbAccountEntity = new DbAccountEntity(credentials.id, credentials.firstName, credentials.surname, credentials.email, credentials.password);
			AccountDaoImpl accountDaoImpl = (AccountDaoImpl) accountDao;
			androidx.room.RoomDatabase roomDatabase = accountDaoImpl.database;
			// Room throws here when called on the main thread, so this job must run on a
			// background dispatcher.
			roomDatabase.assertNotMainThread();
			roomDatabase.beginTransaction();
			try {
				accountDaoImpl.insertAdapter.insert(dbAccountEntity);
				// Marking success before endTransaction is what makes the insert commit. An
				// exception from insert skips this line, so the transaction rolls back and the
				// exception propagates.
				roomDatabase.setTransactionSuccessful();
			} finally {
				roomDatabase.endTransaction();
			}
		}
		AccountDao accountDao2 = (AccountDao) requests.dao;
		// This runs outside the transaction above and whether or not credentials were present.
		// user must be non-null, because getId is called on it unconditionally.
		String id = this.user.getId();
		((AccountDaoImpl) accountDao2).deleteById(id);
		return Unit.INSTANCE;
	}
}
