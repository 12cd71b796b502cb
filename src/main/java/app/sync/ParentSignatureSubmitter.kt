/*
 * Submits a parent's signature on an incident and reports progress to the receiving flow
 * collector. It emits a loading marker, then either a failure message or an UpdateInjuryResult
 * carrying the signature path. An existing path is reused as is, and the bitmap is uploaded only
 * when that path is null or empty. An empty upload result ends the function before any payload is
 * built.
 */
package app.sync

import android.graphics.Bitmap
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.injury.UpdateInjuryResult
import json.JsonRequestFactory
import app.media2.SubmitParentSignatureRequest
import app.res.StringRes
import app.shimmer.wrap.JsonBuilderUtil
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.ParentSignatureSubmitter(
    signMediaPathBasicInfo: String?,
    tokenInfoManager: MediaRequestFactory,
    signMediaPathBase: Bitmap?,
    uploadFolder: String,
    centreId: String,
    userId: String,
    token: String,
    parentId: String?,
    id: String,
    parentName: String,
    incidentType: String,
    parentComments: String,
    isEdit: Boolean
) {
    // This is emitted before any upload or request, so it is the first value the collector
    // receives from this function.
    emit(EmptyRequest())

    // 1) Lấy media path: nếu đã có path thì dùng, nếu không thì upload bitmap
    val mediaPath = if (signMediaPathBasicInfo.isNullOrEmpty()) {
        val location = tokenInfoManager.mediaUploader.uploadMediaBitmap(signMediaPathBase!!, uploadFolder)
        if (location.isEmpty()) {
            emit(IdNameRequest(StringRes.injury_report_media_fails))
            return
        }
        location
    } else {
        signMediaPathBasicInfo
    }

    // 2) Build JSON payload
    val media = tokenInfoManager.host
    val json = JsonRequestFactory.create(media).apply {
        // ParentId is left out when it is null or empty, while every other field is always sent.
        if (!parentId.isNullOrEmpty()) {
            addProperty("ParentId", parentId)
        }
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("Id", id)
        addProperty("ParentName", parentName)
        addProperty("IncidentType", incidentType)
        addProperty("ParentSignature", mediaPath)
    }
    // Adds the parent comments and wraps the payload under "incident"
    val body = JsonBuilderUtil.wrap(json, "ParentComments", parentComments, "incident", json)

    // 3) Call API bằng coroutine
    val response = media.media.execute(
        SubmitParentSignatureRequest(
            media.media,
            body
        )
    )

    // 4) Emit kết quả
    if (response is ObjectRequest) {
        // The returned path is the one actually used, whether it was uploaded or reused, and
        // isEdit is passed along with it.
        emit(
            ObjectRequest(
                UpdateInjuryResult(
                    mediaPath,
                    true,
                    isEdit
                )
            )
        )
    } else {
        // On failure, the response's own key and label are forwarded instead of a fixed string
        // resource.
        emit(IdNameRequest(response.key, response.label))
    }
}
