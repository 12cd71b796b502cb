/*
 * Sends a swap shop item and its images through the repository's MediaWrapper, reporting to a flow
 * collector. SwapItemUpload emits an empty request and uploads any images to get a media URL. It
 * then builds a JSON body of item, user and centre fields and runs it as a SwapItemMediaRequest.
 * It ends with an error request or an object request. UpdateMarketItemTask only forwards its
 * arguments to a fresh SwapItemUpload.
 */
package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest as ErrorRequest
import app.api.ObjectRequest
import app.api.BaseRequest as ProgressRequest
import json.JsonRequestFactory
import app.media2.MediaWrapper
import app.media2.SwapItemMediaRequest
import app.res.StringRes
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.entity.BaseEntity
import com.google.android.gms.internal.ads.ub1
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class SwapItemUpload(
    private val itemImages: List<Any>?,
    private val request: ChildRequestFactory,
    private val fileName: String,
    private val userId: String,
    private val token: String,
    private val username: String,
    private val centreId: String,
    private val centre: String,
    private val itemId: String,
    private val status: String,
    private val title: String,
    private val price: String,
    private val category: String,
    private val description: String
) {
    suspend operator fun invoke(pendingResult: FlowCollector<ProgressRequest>) {
        pendingResult.emit(EmptyRequest())

        // This stays empty when there are no images, so the body then carries an empty MediaUrl.
        var mediaUrl = ""

        // Upload the attached images first; their URL goes into MediaUrl.
        if (!itemImages.isNullOrEmpty()) {
            // Unlike the note upload, this call passes false and the "swapshopitems" string. Only
            // the url of the returned request is read.
            val uploadRequest = request.service.uploadFiles(
                fileName,
                false,
                "swapshopitems",
                itemImages,
                ""
            )

            mediaUrl = uploadRequest.url
            // An empty URL counts as a failed upload, and the item body is never built or sent.
            if (mediaUrl.isEmpty()) {
                pendingResult.emit(ErrorRequest(StringRes.upload_fails))
                return
            }
        }

        val content = JsonRequestFactory.baseJson(request.repository)
        content.addProperty("Status", status)
        content.addProperty("Id", itemId)
        content.addProperty("Title", title)
        content.addProperty("Price", price)
        content.addProperty("Category", category)
        content.addProperty("MediaUrl", mediaUrl)
        content.addProperty("Description", description)
        content.addProperty("UserId", userId)
        content.addProperty("Token", token)
        content.addProperty("Username", username)
        content.addProperty("CentreId", centreId)

        // CentreId went in above as a plain property. Centre, and the same content object under
        // "item", are handed to putAndWrap, and its result is what the media request carries.
        val parser = JsonBuilderUtil.putAndWrap(
            content,
            "Centre",
            centre,
            "item",
            content
        )

        // This throws ClassCastException if the repository's data source is not a MediaWrapper.
        val mediaWrapper = request.repository.dataSource as MediaWrapper
        val result = mediaWrapper.execute(SwapItemMediaRequest(mediaWrapper, parser))

        // Every non-object result is reported with both its key and its label.
        if (result !is ObjectRequest) {
            pendingResult.emit(ErrorRequest(result.key, result.label))
            return
        }

        // A null payload is allowed, and the entity's result, which may be null, goes to ub1.b
        // with "updated".
        val entity = result.payload as BaseEntity?
        pendingResult.emit(
            ObjectRequest(ub1.b(entity?.result, "updated"))
        )
    }
}

/**
 * This makes SwapItemUpload usable wherever a suspend (FlowCollector<Any?>) -> Unit value is
 * expected.
 */
class UpdateMarketItemTask(
    private val images: List<Any>?, private val factory: ChildRequestFactory, private val fileName: String,
    private val userId: String, private val token: String, private val username: String, private val centreId: String,
    private val centre: String, private val itemId: String, private val status: String, private val title: String,
    private val price: String, private val category: String, private val description: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * FlowCollector's type parameter is contravariant, so a FlowCollector<Any?> is accepted where
     * SwapItemUpload expects a FlowCollector<ProgressRequest>.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = SwapItemUpload(
        images, factory, fileName, userId, token, username, centreId, centre, itemId, status, title, price, category, description
    ).invoke(collector)
}
