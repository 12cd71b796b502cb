/*
 * Gathers the storage, compressor, Glide and content resolver handles that the upload and download
 * coroutine bodies read, and publishes upload progress through a shared flow. A static helper
 * builds the .jpg object path, and another sums per-task snapshots into one progress event on that
 * flow. Each upload method runs its suspend body inside coroutineScope.
 */
package app.imageupload;

import android.content.ContentResolver;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;

import compress.ImageCompressor;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import model.TransferProgress;

import text.StringHelper;

public final class MediaRepository {
    public final FirebaseStorage storage;
    public final ImageCompressor compressor;
    public final RequestManager glide;
    public final ContentResolver contentResolver;
    /**
     * No replay and no buffer with SUSPEND overflow, so each emit waits until every current
     * subscriber has taken the value and returns at once if there are none; sharedChannel is this
     * same object.
     */
    public final MutableSharedFlow<TransferProgress> channel;
    public final MutableSharedFlow<TransferProgress> sharedChannel;

    public MediaRepository(FirebaseStorage firebaseStorage, ImageCompressor imageCompressor, RequestManager c, ContentResolver contentResolver) {
        this.storage = firebaseStorage;
        this.compressor = imageCompressor;
        this.glide = c;
        this.contentResolver = contentResolver;
        this.channel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.sharedChannel = this.channel;
    }

    public static final String buildStoragePath(MediaRepository mediaRepository, String seed, String fileName, String folder) {
        if (fileName == null) {
            fileName = UUID.randomUUID().toString();
        }
        // A null or empty folder adds nothing, otherwise the folder and a slash go between seed
        // and name; e.g. seed "u1/", folder "pics" and name "a" give "u1/pics/a.jpg", and a null
        // name becomes a random UUID.
        return seed + ((folder != null && folder.length() != 0 ? 0 : 1) != 0 ? "" : StringHelper.concat(folder, "/")) + fileName + ".jpg";
    }

    // emits the summed transferred and total bytes once every expected task has reported, else zeros
    public static final Object emitProgress(MediaRepository mediaRepository, Map map, int expectedCount, Continuation continuation) {
        int size = map.size();
        long totalBytes = 0L;
        long total;
        // Until the map holds one snapshot per expected task the event is (0, 0); e.g. two tasks
        // at 50 of 100 and 20 of 200 bytes give transferred 70 and total 300, with transferred
        // passed first to TransferProgress.
        if (size == expectedCount) {
            long transferredBytes = 0L;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                totalBytes += ((UploadTask.TaskSnapshot) entry.getValue()).getTotalByteCount();
                transferredBytes += ((UploadTask.TaskSnapshot) entry.getValue()).getBytesTransferred();
            }
            total = totalBytes;
            totalBytes = transferredBytes;
        } else {
            total = 0L;
        }
        Object result = mediaRepository.channel.emit(new TransferProgress(totalBytes, total), continuation);
        // Passing COROUTINE_SUSPENDED through tells the caller to suspend until emit resumes; any
        // other result means the emit has finished, and Unit is returned.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    public final Object uploadPath(String str, String str1, String str2, String str3, Continuation continuation) {
        // coroutineScope returns only after every child coroutine started by the body has
        // finished; note that this method's first argument is passed to PathUpload last.
        return CoroutineScopeKt.coroutineScope(new PathUpload(this, str1, str2, str3, str, null), continuation);
    }

    public final Object uploadList(String str, boolean z, String str1, List list, String str2, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(new MetadataPutRetry(str2, list, this, str1, str, z, null), continuation);
    }

    public final Object uploadBitmap(Bitmap bitmap, String str, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(new BitmapUpload(bitmap, this, str, null, null, null), continuation);
    }
}
