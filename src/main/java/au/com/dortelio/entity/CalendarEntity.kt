package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A calendar of the centre: its events as a PDF.
 */
class CalendarEntity : BaseEntity() {
    @SerializedName("eventspdf")
    var eventsPdf: String? = null
}
