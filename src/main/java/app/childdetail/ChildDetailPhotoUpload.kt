/*
 * Uploads a child's picture in two stages: the file at imagePath goes through
 * childRepository.uploadPath, then the returned URL is sent as JSON with the child id and session
 * values through the MediaWrapper service, with progress and outcome reported on
 * mutableLoadEvents.
 */
package app.childdetail

import app.api.BaseRequest
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import app.ui.common.emitState
import app.shimmer.wrap.JsonBuilderUtil
import app.media2.MediaWrapper
import media.UploadRequest
import json.JsonRequestFactory
import au.com.dortelio.R
import state.UiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ChildDetailPhotoUpload(
    private val model: ChildDetailViewModel,
    private val parentId: String,
    private val childId: String,
) {
    @JvmName("upload")
    public suspend fun upload() {
        model.run {
            // Loading is emitted before either stage so that progress covers both; if the first
            // stage fails, the error state below replaces it.
            mutableLoadEvents.emit(
                            UiState(
                                isLoading = true
                            )
                        )
            // Values of the signed-in session
            val centreId: String = oi_2.J()
            val currentUserId: String = oi_2.Y()
            val session: String = oi_2.W()
            val imagePath: String = oi_2.H()
            // Either returns the result at once or suspends until uploadPath resumes it; a
            // non-String result throws ClassCastException at the cast.
            val uploadedUrl: String = suspendCoroutineUninterceptedOrReturn { childRepository.uploadPath(parentId, imagePath, childId,
                        "children", it) } as String
            // An empty URL means the file upload failed: the upload_fails message is emitted and
            // return@run ends upload without sending any JSON.
            if ((uploadedUrl.length == 0)) {
                val resId: Int? = R.string.upload_fails
                mutableLoadEvents.emit(
                                UiState(
                                    errorRes = resId
                                )
                            )
                return@run 
            }

            val requestBody: JsonObject = JsonRequestFactory.createJson(apiContext)
            requestBody.addProperty("Id", childId)
            requestBody.addProperty("Token", session)
            requestBody.addProperty("UserId", currentUserId)
            // finalObj is what gets sent, and requestBody is nested into it under the child key
            // below.
            val finalObj: JsonObject = JsonBuilderUtil.buildPictureJson(requestBody,
                        "Picture", uploadedUrl, "CentreId", centreId)
            finalObj.add("child", requestBody)
            // Any service that is not a MediaWrapper throws ClassCastException here.
            val mediaWrapper: MediaWrapper = apiContext.service as MediaWrapper
            val result: BaseRequest = mediaWrapper.upload(UploadRequest(mediaWrapper, finalObj, null))
            emitState(this, mutableLoadEvents, result)
        }
    }

}

/**
 * The coroutine ChildDetailResultHandler launches once a new profile photo is cropped: it uploads
 * the photo at path for the child through ChildDetailPhotoUpload.
 */
class UploadPhotoCoroutine(
    private val model: ChildDetailViewModel,
    private val path: String,
    private val childId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChildDetailPhotoUpload(model, path, childId).upload()
    }
}
