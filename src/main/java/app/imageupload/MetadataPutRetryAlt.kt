package app.imageupload

import android.util.ArrayMap
import com.google.firebase.storage.UploadTask
import timber.log.Timber
import java.util.ConcurrentModificationException

/**
 * Puts [storage] into [map] under [id] and reports the map with [count];
 * a concurrent modification of the map is logged instead.
 *
 * @param map Map of ids to upload results
 * @param id Key under which [storage] is stored
 * @param storage Storage information obtained from Firebase upload call
 * @param count Value reported together with the map
 */
suspend fun MediaRepository.metadataPutRetryAlt(
    map: ArrayMap<String, UploadTask.TaskSnapshot>,
    id: String,
    storage: UploadTask.TaskSnapshot,
    count: Int
) {
    // Unlike metadataPutRetry, this returns Unit whichever path runs.
    try {
        // Putting a duplicate id overwrites the earlier result before reporting.
        map[id] = storage
        reportStorageUsage(map, count)
    } catch (consumed: ConcurrentModificationException) {
        // A concurrent modification from the put or the report is logged, not rethrown.
        Timber.e(consumed.message)
    }
}
