package sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.sync.MediaRequestFactory
import app.sync.jsonBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes

// The signed-in user's new photo, cropped in the settings: the file at path is uploaded under the
// centre's alias, then users/update takes its url as the user's avatar.
class UploadPhotoAction(
    private val factory: MediaRequestFactory, private val path: String, private val alias: String,
    private val userId: String, private val userType: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = suspendCoroutineUninterceptedOrReturn<Any?> { factory.service.uploadPath(path, alias, userId, "users", it) } as String
        // An empty url means the upload failed; the user is not updated.
        if (url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        collector.emit(factory.host.mediaWrapper.api {
            D0(jsonBody("user", "UserId" to userId, "Token" to token, "UserType" to userType, "Avatar" to url), it)
        })
    }
}
