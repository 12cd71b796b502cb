/*
 * Coroutine body that queries the MediaStore for the given Uri using the resolver's context and
 * hands the resulting Cursor back through a shared Ref.ObjectRef. create builds a fresh instance
 * with the same captured ref, resolver and Uri, and invoke runs that copy's invokeSuspend with
 * Unit. The return value is always Unit, so callers must read the cursor from the ref's element
 * after the body completes.
 */
package app.features;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class MediaStoreQueryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef $this_loadImages;
    public final MediaPathResolver this$0;
    public final Uri uri;

    public MediaStoreQueryContinuation(Ref.ObjectRef objectRef, MediaPathResolver mediaPathResolver, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$this_loadImages = objectRef;
        this.this$0 = mediaPathResolver;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaStoreQueryContinuation(this.$this_loadImages, this.this$0, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaStoreQueryContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any query is made.
        ResultKt.throwOnFailure(obj);
        String[] strArr = {"_data", "_id"};
        // Asks only for the _data and _id columns, applies no selection and sorts by DATE_ADDED
        // descending, newest first. ContentResolver.query can return null, so the ref's element
        // may end up null.
        this.$this_loadImages.element = this.this$0.context.getContentResolver().query(this.uri, strArr, null, null, "DATE_ADDED DESC");
        return Unit.INSTANCE;
    }
}
