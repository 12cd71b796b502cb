/*
 * Holds the suspended state of MediaPathResolver.getFilePathFromUri. On resumption it stores the
 * value in result, sets the sign bit of label and re-enters that method with this object.
 */
package app.features;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class LoadStepTwoContinuation extends ContinuationImpl {
    public int label;
    public Ref.ObjectRef sender;
    public Object result;
    public final MediaPathResolver this$0;

    public LoadStepTwoContinuation(MediaPathResolver mediaPathResolver, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaPathResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes null as the first argument, so the method must resume from its saved
        // state.
        return this.this$0.getFilePathFromUri(null, this);
    }
}
