package app.imageupload

import android.graphics.Bitmap
import app.compose.runtime.MetadataBuilder
import com.google.firebase.storage.UploadTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Uploads a bitmap, scaled to 80% of its height, to firebase storage
 * @param bitmap Original bitmap
 * @param mediaRepository DI ref to class for firebase storage information
 * @param location String used when naming images to differentiate them
 * @param id String id used in file naming
 * @param appendStamp String time stamp used to differentiate file names
 * @return the image's storage url, or an empty string if the upload failed
 */
suspend fun bitmapUpload(
    bitmap: Bitmap,
    mediaRepository: MediaRepository,
    location: String,
    id: String,
    appendStamp: String
): String = try {
    // Integer math: a 1000x800 bitmap gives a height of 640 and a width of 1000*640/800 = 800. A
    // bitmap too small to scale throws, and the catch turns that into an empty string.
    val scaledHeight = bitmap.height * 80 / 100
    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width * scaledHeight / bitmap.height, scaledHeight, false)

    //compress bitmap
    val byteArrayOutputStream = ByteArrayOutputStream()
    // Only the scaled copy is compressed, at JPEG quality 90.
    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)

    val metaData = MetadataBuilder(10)
        .apply {
            // Lets only private caches keep the image, for at most 300 seconds.
            put("cacheControl", "private,max-age=300")
        }
        .build()

    //set location and start upload
    val filePath = mediaRepository.buildFilePath(location, id, appendStamp)
    val imagePath = mediaRepository.storage.reference.child("image").child(filePath)
    // The url is built before uploading and is returned only on success.
    val url = "https://storage.googleapis.com/example-bucket/image/$filePath"
    val response: UploadTask.TaskSnapshot

    ByteArrayInputStream(byteArrayOutputStream.toByteArray()).let { byteArrayInputStream ->
        response = imagePath.putStream(byteArrayInputStream, metaData).await()
    }
    // The caller's bitmap is recycled here, so it must not be drawn after a url is returned.
    bitmap.recycle()

    // Anything other than a null error is reported like an exception, as an empty string.
    if (response.error == null)
        url
    else ""
} catch (ex: CancellationException) {
    throw ex
} catch (ex: Exception) {
    ""
}
