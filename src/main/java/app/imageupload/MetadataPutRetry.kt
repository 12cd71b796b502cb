package app.imageupload

import android.util.ArrayMap
import com.google.firebase.storage.UploadTask
import timber.log.Timber
import java.util.ConcurrentModificationException

/**
 * Puts [storage] into [map] under [id] and reports the map with [count];
 * a concurrent modification of the map is logged instead.
 */
suspend fun MediaRepository.metadataPutRetry(
    map: ArrayMap<String, UploadTask.TaskSnapshot>,
    id: String,
    storage: UploadTask.TaskSnapshot,
    count: Int,
) = try {
    // An existing entry for the same id is replaced.
    map[id] = storage
    reportStorageUsage(map, count)
} catch (consumed: ConcurrentModificationException) {
    // Only a concurrent modification is logged; other exceptions propagate.
    Timber.e(consumed.message)
}
