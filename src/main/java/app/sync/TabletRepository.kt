package app.sync

import android.graphics.Bitmap
import app.api.ApiContext
import app.imageupload.MediaRepository
import app.imageupload.uploadFile
import kotlinx.coroutines.coroutineScope

/** The centre tablet's visitor sign-in: its uploads and its API. */
class TabletRepository(@JvmField val api: ApiContext, @JvmField val media: MediaRepository) {

    suspend fun compressBitmap(bitmap: Bitmap?, filePath: String) = media.compressBitmap(bitmap, filePath)

    // Uploads the visitor's photo (a file on the device) under filePath, named by origin; gives its
    // url, or "" when the upload failed. The token is not sent.
    suspend fun uploadVisitorSignature(picture: String, filePath: String, origin: String, token: String) =
        coroutineScope { uploadFile(media, filePath, origin, "", picture) }
}
