package app.imageupload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

/**
 * Runs [SaveUrlToGallery] for every URL concurrently, starting the jobs 1 ms apart.
 *
 * @return true once every job has finished
 */
suspend fun CoroutineScope.batchImageUpload(urls: List<String>, mediaRepository: MediaRepository): Boolean = urls.map {
    // The stamp is read before the 1 ms delay, so each job gets a stamp at least 1 ms later than
    // the previous one.
    val timeStamp = System.currentTimeMillis()
    delay(1)
    // Jobs run concurrently, and awaitAll rethrows the first failure.
    async(Dispatchers.IO) { (SaveUrlToGallery(it, timeStamp, mediaRepository, null) as suspend (CoroutineScope) -> Boolean)(this) }
}.awaitAll().all { true }
