/*
 * Holds the suspended state of MediaPathResolver.getFilePath. invokeSuspend stores the resumed
 * value in result, sets the sign bit of label and calls getFilePath again with this same object as
 * its continuation.
 */
package app.features;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class LoadStepOneContinuation extends ContinuationImpl {
    public int label;
    public Ref.ObjectRef sender;
    public Object result;
    public final MediaPathResolver this$0;

    public LoadStepOneContinuation(MediaPathResolver mediaPathResolver, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaPathResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFilePath(this);
    }
}
