/*
 * Sends a progress note for a staff member and reports the outcome as a flow of requests. It first
 * emits an EmptyRequest, then builds a JSON object of token, staff and centre fields. That object
 * is wrapped with the note text under the key ProgressNotes and sent as a ProgressNoteCall. The
 * result is emitted as either a boolean ObjectRequest or an IdNameRequest carrying the failure's
 * key and label.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.ProgressNoteCall
import json.JsonRequestFactory
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.addProgressNote(
    postDetailRequestFactory: PostDetailRequestFactory,
    centreId: String,
    staffId: String,
    token: String,
    staff: String,
    id: String,
    status: String,
    other: String,
) {
    emit(EmptyRequest())
    val mediaWrapper = postDetailRequestFactory.repository.mediaWrapper

    val jsonNoAds = JsonRequestFactory.create(postDetailRequestFactory.repository).also { jsonObject ->
        jsonObject.addProperty("Token", token)
        jsonObject.addProperty("StaffId", staffId)
        jsonObject.addProperty("Id", id)
        jsonObject.addProperty("Status", status)
        jsonObject.addProperty("Staff", staff)
        jsonObject.addProperty("CentreId", centreId)
    }

    val json = JsonBuilderUtil.buildPayload(
        jsonObject = jsonNoAds,
        keyName = "ProgressNotes",
        value = other,
        tag = "log",
        rawJson = jsonNoAds
    )

    val response = mediaWrapper.execute(ProgressNoteCall(mediaWrapper, json))

    when (response) {
        is ObjectRequest -> {
            // A null payload or any result other than "added" yields false, so the collector
            // receives a plain boolean rather than the entity itself.
            emit(ObjectRequest((response.payload as BaseEntity?)?.result == "added"))
        }

        else -> emit(
            IdNameRequest(response.key, response.label)
        )
    }
}
