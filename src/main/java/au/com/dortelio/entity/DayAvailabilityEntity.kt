/*
 * Describes one day of a room's casual availability as Gson reads it. booking and roomCasual reuse
 * the domain NorroTiaModel type directly instead of an entity.
 */
package au.com.dortelio.entity

import au.com.dortelio.domain.model.NorroTiaModel
import com.google.gson.annotations.SerializedName

/**
 * The casual availability of a room on a day.
 */
class DayAvailabilityEntity : BaseEntity() {
    @SerializedName("daylabel")
    var dayLabel: String? = null
    /**
     * date is a Long, not a Date, and defaults to 0L when the key is missing, so 0 can't be told
     * apart from a missing date.
     */
    var date: Long = 0L
    @SerializedName("isavailable")
    var isAvailable: Boolean = false
    @SerializedName("isallowed")
    var isAllowed: Boolean = false
    @SerializedName("hasbooking")
    var hasBooking: Boolean = false
    @SerializedName("isbooked")
    var isBooked: Boolean = false
    /**
     * availabilityCasual and vacancies are separate counts, and both are 0 when their keys are
     * absent.
     */
    @SerializedName("availabilitycasual")
    var availabilityCasual: Int = 0
    var vacancies: Int = 0
    var fee: Float = 0f
    var booking: NorroTiaModel? = null
    @SerializedName("roomcasual")
    var roomCasual: NorroTiaModel? = null
    @SerializedName("bookingstatus")
    var bookingStatus: String? = null
    @SerializedName("bookinginfo")
    var bookingInfo: String? = null
    @SerializedName("bookingdetails")
    var bookingDetails: String? = null
    @SerializedName("bookingitems")
    var bookingItems: List<String>? = null
    @SerializedName("childcasuallist")
    var childCasualList: List<String>? = null
}
