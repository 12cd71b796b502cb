package au.com.dortelio.domain.model

/**
 * A staff member's timesheet for a day: rostered start and end, check-in and check-out, and the
 * hours as "Hh Mm" text.
 */
data class TimeSheetModel(
    @JvmField var staffName: String = "",
    @JvmField var avatar: String = "",
    @JvmField var date: String = "",
    @JvmField var rosterStart: String = "",
    @JvmField var rosterEnd: String = "",
    @JvmField var checkIn: String = "",
    @JvmField var checkOut: String = "",
    @JvmField var checkInTime: String = "",
    @JvmField var timeIn: String = "",
    @JvmField var totalHours: String = "",
    @JvmField var rosteredHours: String = "",
    @JvmField var note: String = "",
    @JvmField var notes: String = ""
) : BaseModel()
