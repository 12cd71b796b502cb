/*
 * Holds one staff member's timesheet row as parsed from JSON. Every time and hours figure is kept
 * as the string the server sends.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A staff timesheet for the day reportDate.
 */
class TimeSheetEntity : BaseEntity() {
    @SerializedName("staffname")
    var staffName: String? = null
    var avatar: String? = null
    var date: String? = null
    @SerializedName("rosterstart")
    var rosterStart: String? = null
    @SerializedName("rosterend")
    var rosterEnd: String? = null
    /**
     * checkIn, checkInTime and timeIn are three separate keys. Nothing here merges them, and no
     * arithmetic turns them into totalHours or rosteredHours.
     */
    @SerializedName("checkin")
    var checkIn: String? = null
    @SerializedName("checkout")
    var checkOut: String? = null
    @SerializedName("checkintime")
    var checkInTime: String? = null
    @SerializedName("timein")
    var timeIn: String? = null
    @SerializedName("totalhours")
    var totalHours: String? = null
    @SerializedName("rosteredhours")
    var rosteredHours: String? = null
    var note: String? = null
    var notes: String? = null
    @SerializedName("reportdate")
    var reportDate: String? = null
}
