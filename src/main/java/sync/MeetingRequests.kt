/*
 * Creates and updates staff meetings. Each request first uploads any attached media through
 * meetingMedia, then posts a JSON body to the centre API and emits true on success. A failed
 * upload stops the request before the meeting call and emits upload_fails instead.
 */
package sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.res.StringRes
import app.sync.ReflectionJsonBuilder
import app.sync.jsonBody
import app.sync.uploadFiles
import app.sync.url
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// Uploads a meeting's media, if any, and gives back their URL ("" when there are none, null when
// the upload failed).
private suspend fun ReflectionJsonBuilder.meetingMedia(alias: String, media: List<Any>?): String? {
    if (media.isNullOrEmpty()) return ""
    // An empty URL from uploadFiles counts as a failure and becomes null, which lets callers tell
    // it apart from the "" of the no-media case.
    return service.uploadFiles(alias, true, "", media, "").url.ifEmpty { null }
}

/** Adds a staff meeting: params are its title, date, time, agenda and note. */
class CreateMeetingRequest(
    private val media: List<Any>?, private val builder: ReflectionJsonBuilder, private val alias: String,
    private val centreId: String, private val centreName: String, private val userId: String,
    private val staffName: String, private val token: String, private val staffs: List<*>?,
    private val params: Array<String>,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        // The elvis return emits the upload error and ends invoke, so no meeting is created
        // without its media.
        val url = builder.meetingMedia(alias, media) ?: return collector.emit(IdNameRequest(StringRes.upload_fails))
        val result = builder.centreApi.mediaWrapper.api {
            // params needs at least five entries, or indexing throws
            // ArrayIndexOutOfBoundsException. Each staff entry must be a UserModel, and a null
            // staffs list sends null StaffIds.
            C0(jsonBody("norroVik", "CentreId" to centreId, "Centre" to centreName, "UserId" to userId, "Token" to token,
                "Staff" to staffName, "StaffIds" to staffs?.map { (it as UserModel).id }, "Title" to params[0],
                "Date" to params[1], "Time" to params[2], "Agenda" to params[3], "Note" to params[4], "MediaUrl" to url), it)
        }
        // The server's payload is dropped; success is reported only as true.
        collector.emit(if (result is ObjectRequest) ObjectRequest(true) else result)
    }
}

/**
 * Updates a staff meeting. With no params only the staff's agenda is sent; otherwise params are
 * its title, date, time, note, agenda, minute and next meeting.
 */
class SendMeetingRequest(
    private val media: List<Any>?, private val builder: ReflectionJsonBuilder, private val alias: String,
    private val centreId: String, private val userId: String, private val token: String,
    private val staffName: String, private val staffType: String, private val meetingId: String,
    private val staffs: List<*>?, private val staffAgenda: String?, private val params: Array<String>,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = builder.meetingMedia(alias, media) ?: return collector.emit(IdNameRequest(StringRes.upload_fails))
        val fields = mutableListOf<Pair<String, Any?>>("Id" to meetingId, "CentreId" to centreId, "UserId" to userId,
            "Token" to token, "Staff" to staffName, "StaffType" to staffType,
            "StaffIds" to staffs?.map { (it as UserModel).id }, "StaffAgenda" to staffAgenda, "MediaUrl" to url)
        // An empty params array sends only the base fields, as in an agenda-only update. Any
        // non-empty array adds all seven keys.
        if (params.isNotEmpty()) {
            // getOrNull pads a short array. For example, three params fill Title, Date and Time,
            // and Note through NextMeeting go out as null.
            listOf("Title", "Date", "Time", "Note", "Agenda", "Minute", "NextMeeting").forEachIndexed { i, key ->
                fields.add(key to params.getOrNull(i))
            }
        }
        val result = builder.centreApi.mediaWrapper.api { i3(jsonBody("norroVik", *fields.toTypedArray()), it) }
        collector.emit(if (result is ObjectRequest) ObjectRequest(true) else result)
    }
}
