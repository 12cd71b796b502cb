package sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.imageupload.uploadFile
import app.sync.MediaRequestFactory
import app.sync.jsonBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes

/**
 * Stores the cropped profile photo at path where the avatar is read from
 * ({centre alias}{user type}/{user id}.jpg), then records it on the user (users/update); emits true
 * once both are done, upload_fails when the photo could not be stored.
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
        if (url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        val result = factory.host.mediaWrapper.api {
            D0(jsonBody("user", "UserId" to userId, "Token" to token, "UserType" to userType, "Photo" to url), it)
        }
        collector.emit(if (result is ObjectRequest) ObjectRequest(true) else result)
    }
}
