/*
 * Reads a file's bytes into a byte array supplied by the caller, as a coroutine body that returns
 * Unit; the caller gets the bytes by reading that same array afterwards.
 */
package app.imageupload;

import java.io.File;
import java.io.FileInputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class ReadFileBytes extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The file is taken from the reference when the body runs, not when it is built, so the caller
     * may set it after construction.
     */
    public final Ref.ObjectRef $file;
    public final byte[] $baos;

    public ReadFileBytes(Ref.ObjectRef file, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
        this.$baos = bArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ReadFileBytes(this.$file, this.$baos, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReadFileBytes) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            FileInputStream fileInputStream = new FileInputStream((File) this.$file.element);
            try {
                // One read call fills at most the array's length, so the caller decides how many
                // bytes are read by sizing the array; the finally closes the stream even when read
                // throws.
                fileInputStream.read(this.$baos);
            } finally {
                fileInputStream.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from opening or reading the file, propagates
            // unchanged and fails the coroutine.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
