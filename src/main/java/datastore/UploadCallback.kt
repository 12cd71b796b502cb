package datastore

import app.imageupload.MediaRepository
import com.google.firebase.storage.UploadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.TransferProgress

/**
 * Progress of one image upload (to url): each snapshot is sent, in scope, to the repository's
 * progress channel as bytes sent so far and in all. kind names the call site and changes nothing.
 */
class UploadCallback(
    private val scope: CoroutineScope,
    private val url: String,
    private val repository: MediaRepository,
    private val kind: Int
) : (UploadTask.TaskSnapshot) -> Unit {
    override fun invoke(snapshot: UploadTask.TaskSnapshot) {
        scope.launch {
            repository.channel.emit(TransferProgress(snapshot.bytesTransferred, snapshot.totalByteCount))
        }
    }
}
