/*
 * Coroutine body that passes one UserEntity to UiHelper.saveUserPrefs and returns Unit. create
 * copies the user into a fresh job for each launch and ignores the scope argument.
 */
package app.sync;

import app.ui.helper.UiHelper;

import au.com.dortelio.entity.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateUserJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final UserEntity user;

	public UpdateUserJob(UserEntity userEntity, Continuation continuation) {
		super(2, continuation);
		this.user = userEntity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new UpdateUserJob(this.user, continuation);
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ( (UpdateUserJob) create((CoroutineScope) coroutineScope, (Continuation) continuation) ).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		// Nothing here catches an exception from saveUserPrefs, so it propagates out of
		// invokeSuspend. A null user is passed on unchanged.
		UiHelper.saveUserPrefs(this.user);
		return Unit.INSTANCE;
	}
}
