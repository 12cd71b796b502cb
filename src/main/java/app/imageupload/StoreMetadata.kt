package app.imageupload

import androidx.collection.arrayMapOf
import com.google.firebase.storage.UploadTask

/**
 * Reports a one-entry map of [id] to [result].
 */
suspend fun MediaRepository.storeMetadata(id: String, result: UploadTask.TaskSnapshot) = arrayMapOf(id to result).let { map ->
    reportStorageUsage(map, 1)
}
