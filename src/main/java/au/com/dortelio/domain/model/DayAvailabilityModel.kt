package au.com.dortelio.domain.model

/**
 * One day of casual availability: the vacancies and fee of a room, the children already booked,
 * and, in a month grid, the day cell itself.
 */
data class DayAvailabilityModel(
    @JvmField var day: String = "",
    @JvmField var dayLabel: String = "",
    @JvmField var date: Long = 0L,
    @JvmField var timeInMillis: Long = 0L,
    @JvmField var isCurrentMonth: Boolean = false,
    @JvmField var isSunday: Boolean = false,
    @JvmField var isEnabled: Boolean = false,
    @JvmField var isHighlighted: Boolean = false,
    @JvmField var isAvailable: Boolean = false,
    @JvmField var isAllowed: Boolean = false,
    @JvmField var hasEvent: Boolean = false,
    @JvmField var hasBooking: Boolean = false,
    @JvmField var isBooked: Boolean = false,
    @JvmField var availabilityCasual: Int = 0,
    @JvmField var vacancies: Int = 0,
    @JvmField var fee: Float = 0f,
    @JvmField var booking: NorroTiaModel? = null,
    @JvmField var roomCasual: NorroTiaModel? = null,
    @JvmField var bookingStatus: String = "",
    @JvmField var bookingInfo: String = "",
    @JvmField var bookingDetails: String = "",
    @JvmField var bookingItems: List<String> = ArrayList(),
    @JvmField var childCasualList: ArrayList<String>? = null
) : BaseModel() {
    // True when the child is among those booked on this day.
    fun isBookedBy(childId: String?) = childCasualList?.contains(childId) == true

    fun isBooked(childId: String?) = isBookedBy(childId)
}
