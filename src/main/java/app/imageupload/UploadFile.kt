package app.imageupload

import android.net.Uri
import app.compose.runtime.MetadataBuilder
import com.google.firebase.storage.UploadTask
import datastore.UploadCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import java.io.File

/**
 * Uploads an image file to firebase storage
 * @param imagePath Local device path to image
 * @param mediaRepository DI ref to class for firebase storage information
 * @param location String used when naming images to differentiate them
 * @param id String id used in file naming
 * @param appendStamp String time stamp used to differentiate file names
 * @return the image's storage url, or an empty string if the upload failed
 */
suspend fun CoroutineScope.uploadFile(
    mediaRepository: MediaRepository,
    location: String,
    id: String,
    appendStamp: String,
    imagePath: String
): String = try {
    val filePath = mediaRepository.buildFilePath(location, id, appendStamp)
    val metaData = MetadataBuilder(10)
        .apply {
            put("cacheControl", "private,max-age=300")
        }
        .build()

    val imgPath = mediaRepository.storage.reference.child("image").child(filePath)
    // The path is wrapped as a file Uri and is not checked for existence here.
    val file = Uri.fromFile(File(imagePath))
    val url = "https://storage.googleapis.com/example-bucket/image/$filePath"
    // The listener is attached to the task before it is awaited.
    val callback: UploadTask = imgPath.putFile(file, metaData).apply {
        // listener on the running upload task
        addOnProgressListener(IndexedCallback(0, UploadCallback(this@uploadFile, url, mediaRepository, 3)))
    }
    // A failing await throws, and the catch turns that into an empty string.
    val response: UploadTask.TaskSnapshot = callback.await()
    // The url counts as uploaded only when error is null.
    if (response.error == null)
        url
    else ""
} catch (ex: CancellationException) {
    throw ex
} catch (ex: Exception) {
    ""
}
