/*
 * Uploads an optional set of files, then registers a document that points at the URL they were
 * uploaded to. The flow emits EmptyRequest first. It then emits either an IdNameRequest carrying
 * an error, or an ObjectRequest holding whether the server replied "document_added". The upload
 * goes through repositoryBundle.service, while the document call goes through
 * repositoryBundle.repository.mediaWrapper.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import com.google.gson.JsonObject
import resources.StringRes
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

internal suspend fun FlowCollector<BaseRequest>.AddDocumentJob(
    uploadFiles: MutableList<Any>?,
    repositoryBundle: ChildRequestFactory,
    fileGroup: String,
    centreId: String,
    centreName: String,
    userId: String,
    token: String,
    title: String,
    caption: String,
    type: String
) {
    emit(EmptyRequest())

    // With no files, no upload happens and MediaUrl is sent as an empty string.
    val filesUrl = if (!uploadFiles.isNullOrEmpty()) {
        val uploadResponse =
            repositoryBundle.service.uploadFiles(fileGroup, true, "", uploadFiles, "")
        // An empty URL from the upload counts as a failed upload.
        if (uploadResponse.url.isEmpty()) {
            emit(
                IdNameRequest(
                    StringRes.upload_fails
                )
            )
            // Ending the flow here after upload_fails means no document is created without its
            // media.
            return
        }
        uploadResponse.url
    } else ""

    val params = JsonObject()
    params.addProperty("StaffId", userId)
    params.addProperty("Token", token)
    params.addProperty("CentreId", centreId)
    params.addProperty("Centre", centreName)
    params.addProperty("Title", title)
    params.addProperty("Notes", caption)
    params.addProperty("Type", type)
    params.addProperty("MediaUrl", filesUrl)
    val request = JsonObject()
    request.add("document", params)

    when (val res = repositoryBundle.repository.mediaWrapper.execute {
        uploadDocumentRequest(
            repositoryBundle.repository.mediaWrapper,
            request
        )
    }) {
        is ObjectRequest -> {
            emit(ObjectRequest((res.payload as BaseEntity?)?.result == "document_added"))
        }

        else -> emit(IdNameRequest(res.key, res.label))
    }
}

class AddDocumentJob(
    private val files: MutableList<Any>?, private val factory: ChildRequestFactory, private val fileGroup: String,
    private val centreId: String, private val centreName: String, private val userId: String, private val token: String,
    private val title: String, private val caption: String, private val type: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.AddDocumentJob(
        files, factory, fileGroup, centreId, centreName, userId, token, title, caption, type
    )
}
