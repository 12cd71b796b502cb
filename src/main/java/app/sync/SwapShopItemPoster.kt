/*
 * Posts user content that may carry attached files. Each class optionally uploads the files first
 * and stops with an upload_fails message when the upload returns an empty URL. Otherwise it builds
 * a JSON body with the returned URL and sends it. SwapShopItemPoster wraps its steps in a cold
 * flow forwarded with emitAll and reports true only for a "recorded" result. ChildRecordSubmitter
 * emits straight into the collector and reports true only for "document_added". Both emit an
 * EmptyRequest before any upload begins.
 */
package app.sync

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper as ApiClient
import app.media2.SwapShopPostRequest
import app.res.StringRes
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SwapShopItemPoster(
    private val repository: ChildRequestFactory,
    private val rootPath: String,
    private val userId: String,
    private val token: String,
    private val username: String,
    private val centreId: String,
    private val centre: String,
    private val title: String,
    private val price: String,
    private val category: String,
    private val description: String,
    private val items: List<Any>?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(flow {
        emit(EmptyRequest())
        // With no items, no upload happens and MediaUrl is sent as an empty string. With items,
        // the flow ends before the item request is built if the upload yields an empty URL.
        val itemUrl = if (items.isNullOrEmpty()) {
            ""
        } else {
            val upload = repository.service.uploadFiles(
                rootPath,
                false,
                "swapshopitems",
                items,
                ""
            )
            if (upload.url.isEmpty()) {
                emit(IdNameRequest(StringRes.upload_fails))
                return@flow
            }
            upload.url
        }
        val request = JsonObject()
        request.addProperty("Title", title)
        request.addProperty("Price", price)
        request.addProperty("Category", category)
        request.addProperty("MediaUrl", itemUrl)
        request.addProperty("Description", description)
        request.addProperty("UserId", userId)
        request.addProperty("Token", token)
        request.addProperty("Username", username)
        request.addProperty("CentreId", centreId)
        request.addProperty("Centre", centre)
        val payload = JsonObject()
        payload.add("item", request)
        val apiClient = repository.repository.apiHelper
        val response = apiClient.safeApiCall(
            SwapShopPostRequest(apiClient, payload)
        )
        if (response !is ObjectRequest) {
            emit(IdNameRequest(response.key, response.label))
            return@flow
        }
        // A missing payload or any other result string gives false. Failed calls arrive earlier as
        // an IdNameRequest with key and label.
        val entity = response.payload as BaseEntity?
        emit(ObjectRequest(entity?.result == "recorded"))
    })
}

// Uploads a child document's files and records the document; emits true when it was added.
class ChildRecordSubmitter(
    private val factory: ChildRequestFactory,
    private val username: String, private val centreId: String, private val centre: String,
    private val userId: String, private val token: String,
    private val childName: String, private val childId: String,
    private val title: String, private val date: String, private val notes: String,
    private val files: List<Any>?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = if (files.isNullOrEmpty()) "" else factory.service.uploadFiles(childId, true, "", files, "").url
        // The repeated emptiness check separates the two causes of an empty URL. With no files,
        // the URL is deliberately "" and the document is still recorded. With files whose upload
        // returned no URL, invoke ends with upload_fails.
        if (!files.isNullOrEmpty() && url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        val document = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("Centre", centre)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Username", username)
            addProperty("ChildId", childId)
            addProperty("Child", childName)
            addProperty("Title", title)
            addProperty("Date", date)
            addProperty("Notes", notes)
            addProperty("MediaUrl", url)
        }
        val result = factory.repository.mediaWrapper.api { o(document.makeJson("document"), it) }
        // A non-ObjectRequest result is emitted unchanged rather than rebuilt into an
        // IdNameRequest, so the collector receives whatever the api call returned.
        collector.emit(if (result is ObjectRequest) ObjectRequest((result.payload as BaseEntity?)?.result == "document_added") else result)
    }
}
