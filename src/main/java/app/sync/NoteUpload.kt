/*
 * Sends a note about a child through a flow collector, which first receives an empty request. Any
 * photos are uploaded first to get a media URL. A centre JSON body is then built with the note
 * fields and run as a NoteMediaRequest through the MediaWrapper. It ends with an error request
 * after a failed upload or a non-object result, and otherwise with an object request.
 */
package app.sync

import kotlin.coroutines.Continuation
import app.api.EmptyRequest
import app.api.IdNameRequest as ErrorRequest
import app.api.ObjectRequest
import app.api.BaseRequest as ProgressRequest
import json.JsonRequestFactory
import app.media2.MediaWrapper
import app.media2.NoteMediaRequest
import app.res.StringRes
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.entity.BaseEntity
import com.google.android.gms.internal.ads.ub1
import kotlinx.coroutines.flow.FlowCollector

class NoteUpload(
    private val photos: List<Any>?,
    private val request: ReflectionJsonBuilder,
    private val fileName: String,
    private val centreId: String,
    private val staffId: String,
    private val token: String,
    private val centre: String,
    private val staff: String,
    private val childId: String,
    private val child: String,
    private val notes: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(pendingResult: FlowCollector<Any?>) {
        pendingResult.emit(EmptyRequest())

        // This stays empty when there are no photos, so the body then carries an empty MediaUrl.
        var mediaUrl = ""

        // Upload the attached photos first; their URL goes into MediaUrl.
        if (!photos.isNullOrEmpty()) {
            val pathRequest = request.service.uploadFiles(
                fileName,
                true,
                "",
                photos,
                ""
            )

            mediaUrl = pathRequest.url
            // An empty URL counts as a failed upload, and the note body is never built or sent.
            if (mediaUrl.isEmpty()) {
                pendingResult.emit(ErrorRequest(StringRes.upload_fails))
                return
            }
        }

        val content = JsonRequestFactory.baseCentreJson(request.centreApi)
        content.addProperty("Token", token)
        content.addProperty("Notes", notes)
        content.addProperty("StaffId", staffId)
        content.addProperty("MediaUrl", mediaUrl)
        content.addProperty("Child", child)
        content.addProperty("ChildId", childId)
        content.addProperty("Staff", staff)
        content.addProperty("Centre", centre)
        // The same content object is passed both as the target and as the value for "notes",
        // together with the CentreId key and value. The result is what the media request carries.
        val parser = JsonBuilderUtil.putAndWrap(content, "CentreId", centreId, "notes", content)
        // This throws ClassCastException if the centre API's data source is not a MediaWrapper.
        val mediaWrapper = request.centreApi.dataSource as MediaWrapper
        val result = mediaWrapper.execute(NoteMediaRequest(mediaWrapper, parser))

        // A non-object result is reported with null as the first argument and the result's label.
        // Its key is dropped.
        if (result !is ObjectRequest) {
            pendingResult.emit(ErrorRequest(null, result.label))
            return
        }

        // A null payload is allowed, and the entity's result, which may be null, goes to ub1.b
        // with "recorded".
        val entity = result.payload as BaseEntity?
        pendingResult.emit(
            ObjectRequest(ub1.b(entity?.result, "recorded"))
        )
    }
}
