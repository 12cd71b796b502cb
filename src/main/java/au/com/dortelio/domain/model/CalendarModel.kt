package au.com.dortelio.domain.model

import java.util.Date

/**
 * A calendar event, or one day cell of a month grid with the event that falls on it.
 */
data class CalendarModel(
    @JvmField var id: String = "",
    @JvmField var userId: String = "",
    @JvmField var title: String = "",
    @JvmField var description: String = "",
    @JvmField var planTitle: String = "",
    @JvmField var url: String = "",
    @JvmField var imageUrl: String = "",
    @JvmField var status: String = "",
    @JvmField var date: Date? = null,
    @JvmField var dateFrom: Date? = null,
    @JvmField var startDate: Date? = null,
    @JvmField var endDate: Date? = null,
    @JvmField var locked: Boolean = false,
    @JvmField var rsvpEnabled: Boolean = false,
    @JvmField var rooms: List<RoomModel> = ArrayList(),
    @JvmField var responses: List<CalendarModel> = ArrayList(),
    @JvmField var state: Int = 0,
    @JvmField var day: String = "",
    @JvmField var dayLabel: String = "",
    @JvmField var isBelongsToThisMonth: Boolean = false,
    @JvmField var isSunday: Boolean = false,
    @JvmField var isToday: Boolean = false,
    @JvmField var isEnabled: Boolean = false,
    @JvmField var isHighlighted: Boolean = false,
    @JvmField var isCentreClosed: Boolean = false,
    @JvmField var hasEvent: Boolean = false,
    @JvmField var eventType: Int = 0,
    @JvmField var eventDate: Date? = null,
    @JvmField var eventLabel: String = "",
    @JvmField var eventDetails: String = ""
) : BaseModel()
