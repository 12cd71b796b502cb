/*
 * Holds a staff meeting as parsed from the server's JSON. toMeeting turns it into the app's
 * MeetingModel and replaces every missing text with an empty string.
 */
package au.com.dortelio.entity

import au.com.dortelio.domain.model.MeetingModel
import com.google.gson.annotations.SerializedName

/**
 * A staff meeting.
 */
class MeetingEntity : BaseEntity() {
    @SerializedName("staffid")
    var staffId: String? = null
    var title: String? = null
    var date: String? = null
    var time: String? = null
    var agenda: String? = null
    var summary: String? = null
    var detail: String? = null
    /**
     * Gson reads either "notes" or "note" into this one field. If a payload carries both, the one
     * read last wins.
     */
    @SerializedName("notes", alternate = ["note"])
    var note: String? = null
    var minute: String? = null
    @SerializedName("nextmeeting")
    var nextMeeting: String? = null
    @SerializedName("mediaurls")
    var mediaUrls: String? = null

    /**
     * Copies the fields one by one, so a field added to this class reaches MeetingModel only if it
     * is also passed in this call.
     */
    fun toMeeting() = MeetingModel(id = id.orEmpty(), staffId = staffId.orEmpty(), title = title.orEmpty(), date = date.orEmpty(),
        time = time.orEmpty(), agenda = agenda.orEmpty(), summary = summary.orEmpty(), detail = detail.orEmpty(), note = note.orEmpty(),
        minute = minute.orEmpty(), nextMeeting = nextMeeting.orEmpty(), mediaUrls = mediaUrls.orEmpty())
}
