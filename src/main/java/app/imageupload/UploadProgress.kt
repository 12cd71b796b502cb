package app.imageupload

import android.content.Context
import com.google.firebase.storage.UploadTask
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import model.TransferProgress

/** The context the compressor was made with; the video thumbnail is read through it. */
val MediaRepository.context: Context get() = compressor.context

/** Sends the summed bytes of [map] once [count] uploads have reported (MediaRepository.emitProgress). */
suspend fun MediaRepository.reportStorageUsage(map: Map<String, UploadTask.TaskSnapshot>, count: Int) {
    suspendCoroutineUninterceptedOrReturn<Any?> { MediaRepository.emitProgress(this, map, count, it) }
}

/** Sends the summed percentages of [map] against [count] files still in the batch. */
suspend fun MediaRepository.updateProgress(map: Map<String, Int>, count: Int) {
    channel.emit(TransferProgress(map.values.sum().toLong(), count * 100L))
}

/** The storage key of an upload: [location], then the id and stamp as the file name (a random one when both are empty). */
fun MediaRepository.buildFilePath(location: String, id: String, appendStamp: String): String =
    MediaRepository.buildStoragePath(this, location, (id + appendStamp).ifEmpty { null }, null)
