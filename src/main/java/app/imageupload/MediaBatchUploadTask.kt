/*
 * Uploads a list of media items to Firebase Storage, starting one async coroutine per item in the
 * caller's scope and then awaiting them in list order. Each item either reuses its existing url,
 * yields an empty link when it has no path, or is uploaded; images over 2,000,000 bytes are
 * compressed and sent as bytes, and videos also get a JPEG thumbnail. The coroutines share type
 * flags, a progress map and a remaining count, and each progress event pushes the map and count to
 * the repository's updateProgress. The result pairs a combined media-type label with the
 * comma-joined links, or two empty strings if any item yields an empty link.
 */
package app.imageupload

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.ArrayMap
import app.model.UploadResponse
import app.ui.helper.UiHelper
import au.com.dortelio.domain.model.MediaModel
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Uploads one batch of media files to Firebase Storage concurrently and
 * reports the batch's media type together with the comma-separated links.
 *
 * @param tag         Value stored under the `tags` custom metadata key.
 * @param mediaModels Files to upload, one per entry.
 * @param folder      Folder segment of the storage key; may be null or empty.
 * @param rootPath    Prefix of the storage key.
 * @param nested      Whether the root path is kept in front of a non-empty folder.
 */
class MediaBatchUploadTask(
    private val tag: String,
    private val mediaModels: List<MediaModel>,
    private val storageContext: MediaRepository,
    private val folder: String?,
    private val rootPath: String,
    private val nested: Boolean
) {

    /**
     * With an empty mediaModels list nothing is uploaded and the result is ("text", "").
     */
    suspend fun run(scope: CoroutineScope): UploadResponse {
        // [0] video, [1] image, [2] pdf
        val uploadedVideo: BooleanArray = BooleanArray(3)
        // Built once and passed to every file upload in the batch; thumbnail uploads are sent
        // without it.
        val metaData: StorageMetadata = StorageMetadata.Builder().setCustomMetadata("tags", tag).build()

        // Maps each file's download link to its latest whole percentage, so the whole map is
        // reported on every event.
        val iosFileNameMap = ArrayMap<String, Int>()
        // Decremented only for items that are reused or skipped, never for uploaded files; with
        // three items and one existing url, reports carry 2.
        var mediaProgress: Int = mediaModels.size

        suspend fun uploadSingleBatchMediaViaFirebase(model: MediaModel): String {
            // An existing url wins even when a path is also set, and anything not detected as
            // "video" or "pdf" counts as an image.
            if (model.url.isNotEmpty()) {
                // Already uploaded: only record its media type.
                when (UiHelper.detectMediaType(model.url)) {
                    "video" -> uploadedVideo[0] = true
                    "pdf" -> uploadedVideo[2] = true
                    else -> uploadedVideo[1] = true
                }
                mediaProgress -= 1
                return model.url
            }
            // This empty link makes run return an empty response for the whole batch.
            if (model.path.isEmpty()) {
                mediaProgress -= 1
                return ""
            }
            var localFile: File = File(model.path)
            val mediaType: String = model.type
            val rawUri: String = model.uri
            // Set when this file was replaced by a compressed copy.
            var iosHeicJpegFlag = false
            var extension: String
            val extensionPath: String
            // PDFs are chosen by model.type, always get the "pdf" extension whatever
            // model.extension holds, and go under image/staffdocuments/.
            if (mediaType == "pdf") {
                uploadedVideo[2] = true
                extensionPath = "image/staffdocuments/"
                extension = "pdf"
            } else {
                val video = model.isVideo()
                extension = model.extension
                if (video) {
                    uploadedVideo[0] = true
                    // Falls back to the file's own extension, e.g. "/x/clip.mp4" gives "mp4".
                    extension = if (extension.isEmpty()) localFile.extension else extension
                    extensionPath = "video/"
                } else {
                    uploadedVideo[1] = true
                    if (extension.isEmpty()) {
                        extension = localFile.extension
                    }
                    // Large images are compressed before upload.
                    if (localFile.length() > 2000000L) {
                        // The compressor is taken from the shared repository and its settings are
                        // set again by each large image.
                        val compressor = storageContext.compressor
                        compressor.maxWidth = 1200.0f
                        compressor.maxHeight = 1400.0f
                        compressor.quality = 90
                        try {
                            val name: String
                            val source: Any
                            // A uri starting with "/storage/" is read as a file path; any other
                            // uri is parsed and compressed as a Uri, keeping the local file's
                            // name.
                            if (rawUri.startsWith("/storage/")) {
                                source = localFile
                                name = localFile.name
                            } else {
                                source = Uri.parse(rawUri)
                                name = localFile.name
                            }
                            localFile = compressor.compress(name, source)
                            iosHeicJpegFlag = true
                        } catch (e: Exception) {
                            // On failure the original file is uploaded through putFile; on success
                            // the extension is left unchanged.
                            iosHeicJpegFlag = false
                        }
                    }
                    extensionPath = "image/"
                }
            }
            try {
                val iosFileId: String = UUID.randomUUID().toString()
                // With rootPath "media/", a null folder gives "media/<uuid>", folder "team" with
                // nested gives "media/team/<uuid>", and without nested gives "team/<uuid>";
                // rootPath is joined without a separator.
                val locationKey: String = when {
                    folder.isNullOrEmpty() -> "$rootPath$iosFileId"
                    nested -> "$rootPath$folder/$iosFileId"
                    else -> "$folder/$iosFileId"
                }
                val storagePath: String = "$locationKey.$extension"
                // The full key is extensionPath plus storagePath, e.g.
                // "video/media/team/<uuid>.mp4".
                val storageRef: StorageReference =
                    storageContext.storage.reference.child(extensionPath).child(storagePath)
                // Built from the same key instead of being fetched from Firebase; it is also the
                // progress map key.
                val downloadLink: String =
                    "https://storage.googleapis.com/example-media/$extensionPath$storagePath"
                val uploadedSnapshot: UploadTask.TaskSnapshot
                if (iosHeicJpegFlag) {
                    // Reads the whole compressed file into memory with one read call.
                    val bytes = ByteArray(localFile.length().toInt())
                    withContext(Dispatchers.IO) {
                        FileInputStream(localFile).use { it.read(bytes) }
                    }
                    val uploadTask = storageRef.putBytes(bytes, metaData)
                    uploadTask.addOnProgressListener { taskSnapshot ->
                        val progress = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
                        iosFileNameMap[downloadLink] = progress.toInt()
                        // Each event launches a separate coroutine in the caller's scope to report
                        // the shared state.
                        scope.launch {
                            storageContext.updateProgress(iosFileNameMap, mediaProgress)
                        }
                    }
                    uploadedSnapshot = uploadTask.await()
                } else {
                    // Uses the same "/storage/" rule as compression to choose between a file Uri
                    // and a parsed one.
                    val imageUri: Uri = if (rawUri.startsWith("/storage/")) {
                        Uri.fromFile(localFile)
                    } else {
                        Uri.parse(rawUri)
                    }
                    val uploadTask = storageRef.putFile(imageUri, metaData)
                    uploadTask.addOnProgressListener { taskSnapshot ->
                        val progress = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
                        iosFileNameMap[downloadLink] = progress.toInt()
                        scope.launch {
                            storageContext.updateProgress(iosFileNameMap, mediaProgress)
                        }
                    }
                    uploadedSnapshot = uploadTask.await()
                    // Videos also get a JPEG thumbnail stored next to the file.
                    if (model.isVideo()) {
                        // Frame extraction runs on the IO dispatcher, and the retriever is
                        // released even when it throws; a failure is only logged and skips the
                        // thumbnail.
                        var thumbnail: Bitmap? = try {
                            withContext(Dispatchers.IO) {
                                val retriever = MediaMetadataRetriever()
                                try {
                                    retriever.setDataSource(storageContext.context, imageUri)
                                    retriever.frameAtTime
                                } finally {
                                    retriever.release()
                                }
                            }
                        } catch (e: Exception) {
                            Timber.e(e.message)
                            null
                        }
                        if (thumbnail != null) {
                            val thumbRef: StorageReference =
                                storageContext.storage.reference.child(extensionPath).child("$locationKey.jpg")
                            val stream = ByteArrayOutputStream()
                            thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                            // An exception here reaches the outer catch, so the item returns an
                            // empty link even though the video itself was uploaded.
                            thumbRef.putBytes(stream.toByteArray()).await()
                            thumbnail = null
                        }
                    }
                }
                // The link is returned only when the snapshot reports no error.
                return if (uploadedSnapshot.error == null) downloadLink else ""
            } catch (e: Exception) {
                Timber.e(e.message)
                return ""
            }
        }

        // All uploads are started before any is awaited, so they run concurrently.
        val deferredUploads: MutableList<Deferred<String>> = ArrayList()
        for (model in mediaModels) {
            deferredUploads.add(
                scope.async {
                    uploadSingleBatchMediaViaFirebase(model)
                }
            )
        }
        // Any failed upload fails the whole batch.
        val uploadedVideoFlags = ArrayList<String>()
        for (deferred in deferredUploads) {
            val url = deferred.await()
            // Returns at the first empty link met in list order, with both fields empty.
            if (url.isEmpty()) return UploadResponse("", "")
            uploadedVideoFlags.add(url)
        }

        // Video and image together give "multi"; video outranks pdf, and image plus pdf gives
        // "image"; "pdf" needs neither video nor image.
        val remoteMediaType: String = when {
            uploadedVideo[0] && uploadedVideo[1] -> "multi"
            uploadedVideo[0] -> "video"
            uploadedVideo[1] -> "image"
            uploadedVideo[2] -> "pdf"
            else -> "text"
        }
        // Links appear in the order of mediaModels because the deferred uploads are awaited in
        // that order.
        return UploadResponse(remoteMediaType, uploadedVideoFlags.joinToString(","))
    }
}
