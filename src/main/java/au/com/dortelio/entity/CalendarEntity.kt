package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A calendar of the centre: its events as a PDF; or one event of it.
 */
class CalendarEntity : BaseEntity() {
    @SerializedName("eventspdf")
    var eventsPdf: String? = null
    var title: String? = null
    var description: String? = null
    var url: String? = null
    @SerializedName("startdate")
    var startDate: java.util.Date? = null
    @SerializedName("enddate")
    var endDate: java.util.Date? = null
}
