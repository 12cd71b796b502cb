package sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.imageupload.uploadFile
import app.sync.MediaRequestFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes

/**
 * Stores the cropped profile photo at path where the avatar is read from
 * ({centre alias}{user type}/{user id}.jpg); emits true once stored, upload_fails otherwise.
 */
class UploadPhotoAction(
    private val factory: MediaRequestFactory, private val path: String,
    private val centreAlias: String, private val userId: String, private val userType: String,
    private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = coroutineScope { uploadFile(factory.service, "$centreAlias$userType/", userId, "", path) }
        collector.emit(if (url.isEmpty()) IdNameRequest(StringRes.upload_fails) else ObjectRequest(true))
    }
}
