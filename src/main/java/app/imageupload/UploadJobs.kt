package app.imageupload

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The scope blocks that MediaRepository hands to coroutineScope.

// One file at a path; its storage url, or "" when the upload failed.
class PathUpload(
    private val repository: MediaRepository, private val location: String, private val id: String,
    private val appendStamp: String, private val imagePath: String, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope) = scope.uploadFile(repository, location, id, appendStamp, imagePath)
}

// A batch of media (MediaBatchUploadTask).
class MetadataPutRetry(
    private val tag: String, private val mediaModels: List<au.com.dortelio.domain.model.MediaModel>,
    private val repository: MediaRepository, private val folder: String?, private val rootPath: String,
    private val nested: Boolean, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> app.model.UploadResponse {
    override suspend fun invoke(scope: CoroutineScope) =
        MediaBatchUploadTask(tag, mediaModels, repository, folder, rootPath, nested).run(scope)
}

// One bitmap, under a random name in [location].
class BitmapUpload(
    private val bitmap: Bitmap, private val repository: MediaRepository, private val location: String,
    private val id: String?, private val appendStamp: String?, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope) =
        bitmapUpload(bitmap, repository, location, id ?: "", appendStamp ?: "")
}

// A progress snapshot of one upload of a batch (DispatchCallback mode 0); count is the batch's
// running count, read when the snapshot is handled.
class ProgressSnapshotUpdate(
    private val map: android.util.ArrayMap<String, com.google.firebase.storage.UploadTask.TaskSnapshot>, private val id: String,
    private val snapshot: com.google.firebase.storage.UploadTask.TaskSnapshot, private val repository: MediaRepository,
    private val count: kotlin.jvm.internal.Ref.IntRef, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.metadataPutRetry(map, id, snapshot, count.element)
    }
}

// The same, for the other modes.
class ProgressSnapshotRecord(
    private val map: android.util.ArrayMap<String, com.google.firebase.storage.UploadTask.TaskSnapshot>, private val id: String,
    private val snapshot: com.google.firebase.storage.UploadTask.TaskSnapshot, private val repository: MediaRepository,
    private val count: kotlin.jvm.internal.Ref.IntRef, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.metadataPutRetryAlt(map, id, snapshot, count.element)
}
