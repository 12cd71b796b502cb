/*
 * Adapts a single-argument Kotlin function to Firebase Storage's progress listener, handing each
 * progress snapshot to it and discarding its result.
 */
package app.imageupload;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final int index;
    public final Function1 callback;

    public IndexedCallback(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onProgress(UploadTask.TaskSnapshot snapshot) {
        callback.invoke(snapshot);
    }
}
