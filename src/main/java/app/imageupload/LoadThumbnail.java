/*
 * Loads the image at a Uri as a bitmap through the repository's Glide manager, scaled down and
 * centre-cropped, and returns it from a coroutine body.
 */
package app.imageupload;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.FutureTarget;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadThumbnail extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {
    public final MediaRepository this$0;
    public final Uri $uri;

    public LoadThumbnail(MediaRepository mediaRepository, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaRepository;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadThumbnail(this.this$0, this.$uri, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Bitmap> continuation) {
        // Builds a fresh copy bound to the caller's continuation and runs it; there is no
        // suspension point, so the body finishes within this one call.
        return ((LoadThumbnail) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            RequestManager requestManager = this.this$0.glide;
            // With submit() and no size given, the target is the original size, so the 0.4
            // multiplier yields roughly 400 by 320 from a 1000 by 800 source.
            RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().sizeMultiplier(0.4F);
            RequestBuilder<Bitmap> request = requestBuilder.transform(new CenterCrop()).load(this.$uri);
            // Glide rejects this blocking get on the main thread, so the body has to run on a
            // background dispatcher; a failed load surfaces as an exception thrown out of the
            // coroutine through rethrow.
            FutureTarget<Bitmap> futureTarget = request.submit();
            // blocks until the bitmap is loaded
            return futureTarget.get();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
