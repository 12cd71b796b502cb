package app.sync

import android.graphics.Bitmap
import app.imageupload.MediaBatchUploadTask
import app.imageupload.MediaRepository
import app.imageupload.bitmapUpload
import app.model.UploadResponse
import au.com.dortelio.domain.model.MediaModel
import kotlinx.coroutines.coroutineScope

/**
 * The sync calls' upload steps (MediaRepository.uploadList and uploadBitmap in Kotlin). Each gives
 * an empty url or path when the upload failed.
 */

// Uploads files (MediaModels) under filePath, then idFieldName, nested as isBase64 says; id tags
// each file. url holds the links joined by commas.
suspend fun MediaRepository.uploadFiles(
    filePath: String,
    isBase64: Boolean,
    idFieldName: String,
    files: List<*>,
    id: String
): UploadResponse = coroutineScope {
    MediaBatchUploadTask(id, files.filterIsInstance<MediaModel>(), this@uploadFiles, idFieldName, filePath, isBase64).run(this)
}

suspend fun MediaRepository.uploadFilesWrapper(
    filePath: String, isBase64: Boolean, idFieldName: String, files: List<*>, id: String
) = uploadFiles(filePath, isBase64, idFieldName, files, id)

suspend fun MediaRepository.onUploadFiles(
    centreId: String, isAppSystem: Boolean, mediaPath: String, listMedia: List<*>, folder: String
) = uploadFiles(centreId, isAppSystem, mediaPath, listMedia, folder)

val UploadResponse.url get() = urls

val UploadResponse.path get() = urls

// Uploads a signature or photo as a JPEG under fileName and gives its url; no bitmap uploads
// nothing and gives "".
suspend fun MediaRepository.compressBitmap(bitmap: Bitmap?, fileName: String) =
    bitmap?.let { bitmapUpload(it, this, fileName, "", "") } ?: ""

suspend fun MediaRepository.uploadMediaBitmap(bitmap: Bitmap?, folder: String) = compressBitmap(bitmap, folder)

val MediaRequestFactory.mediaUploader get() = service
