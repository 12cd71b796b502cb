/*
 * Coroutine body that hands three jobs to ub1.F in the scope it was given: SaveAccountJob,
 * UpdateUserJob and SyncUserJob, each built from this job's fields. The scope is set only by
 * create, so invoke must go through create before invokeSuspend reads it. The value of the third
 * ub1.F call is what the body returns.
 */
package app.sync;

import app.account.LoginCredentials;
import app.sync.AuthRequests;

import au.com.dortelio.entity.UserEntity;

import com.google.android.gms.internal.ads.ub1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SyncAccountJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final LoginCredentials account;
	/**
	 * Set only in create. It holds the receiver the job was launched with and stays null on an
	 * instance made by the constructor alone.
	 */
	public Object scope;
	public final AuthRequests store;
	public final UserEntity user;

	public SyncAccountJob(LoginCredentials credentials, AuthRequests authRequests, UserEntity userEntity, Continuation continuation) {
		super(2, continuation);
		this.account = credentials;
		this.store = authRequests;
		this.user = userEntity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		AuthRequests requests = this.store;
		UserEntity userEntity = this.user;
		SyncAccountJob syncAccountJob = new SyncAccountJob(this.account, requests, userEntity, continuation);
		// Storing the receiver here is what gives invokeSuspend a scope to pass on; without it the
		// cast below yields null.
		syncAccountJob.scope = obj;
		return syncAccountJob;
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ( (SyncAccountJob) create((CoroutineScope) coroutineScope, (Continuation) continuation) ).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		CoroutineScope coroutineScope = (CoroutineScope) this.scope;
		AuthRequests requests = this.store;
		UserEntity userEntity = this.user;
		// Each job gets a null continuation. The same requests object goes to SaveAccountJob and
		// SyncUserJob, and the same user to all three.
		ub1.F(coroutineScope, null, 0, new SaveAccountJob(this.account, requests, userEntity, null), 3);
		ub1.F(coroutineScope, null, 0, new UpdateUserJob(userEntity, null), 3);
		// The third call's return value becomes this body's result, and the first two results are
		// discarded.
		return ub1.F(coroutineScope, null, 0, new SyncUserJob(requests, userEntity, null), 3);
	}
}
