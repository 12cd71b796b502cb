/*
 * Uploads optional files and then posts a card update whose MediaUrl points at the uploaded file.
 * An EmptyRequest is emitted first, followed by either an upload error or an ObjectRequest success
 * flag.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes

internal suspend fun FlowCollector<BaseRequest>.updateCard(
    files: List<*>?, factory: ChildRequestFactory, commentId: String, body: JsonObject
) {
    this.emit(EmptyRequest())
    // With null or no files nothing is uploaded and MediaUrl is set to "".
    val postFile = if (files == null || files.isEmpty()) "" else {
        val uploadRequest = factory.service.uploadFiles(
            commentId, true, "", files, ""
        )
        // An empty URL means the upload failed; the card update is then never sent.
        if (uploadRequest.url.isEmpty()) {
            this.emit(IdNameRequest(StringRes.upload_fails))
            return
        }
        uploadRequest.url
    }
    // 处理图片
    val cardBody = body.getAsJsonObject("card")
    // The body must already hold a "card" object; the caller's JsonObject is modified in place.
    cardBody.addProperty("MediaUrl", postFile)
    val notification = factory.repository.mediaWrapper.updateCard(body)
    // Here a non-ObjectRequest reply becomes ObjectRequest(false), not an IdNameRequest error.
    if (notification !is ObjectRequest) {
        this.emit(ObjectRequest(false))
        return
    }
    this.emit(ObjectRequest((notification.payload as BaseEntity?)?.result == "card_updated"))
}
