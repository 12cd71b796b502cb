package app.imageupload

import androidx.collection.arrayMapOf
import com.google.firebase.storage.t_2

/**
 * Reports a one-entry map of [id] to [result].
 */
suspend fun MediaRepository.storeMetadata(id: String, result: t_2) = arrayMapOf(id to result).let { map ->
    reportStorageUsage(map, 1)
}
