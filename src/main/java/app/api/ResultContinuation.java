/*
 * Holds resumption state for owner's v0. invokeSuspend saves the delivered value in result, flags
 * stateFlags, then calls v0 again, passing this object as its second argument.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public com.bumptech.glide.d_2 glideScope;
    public Function1 job;

    public final com.bumptech.glide.d_2 owner;

    public ResultContinuation(com.bumptech.glide.d_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as resumed before the owner is entered again.
        this.stateFlags |= Integer.MIN_VALUE;
        // v0's return value is handed back unchanged as this step's result.
        return this.owner.v0(null, this);
    }
}
