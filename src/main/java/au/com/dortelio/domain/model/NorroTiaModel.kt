package au.com.dortelio.domain.model

/**
 * A casual booking of a room on a day, with the excursion or form that goes with it.
 */
data class NorroTiaModel(
    @JvmField var roomId: String = "",
    @JvmField var room: String = "",
    @JvmField var roomName: String = "",
    @JvmField var date: String = "",
    @JvmField var attendanceDate: String = "",
    @JvmField var excursionId: String = "",
    @JvmField var excursionName: String = "",
    @JvmField var excursionDetail: String = "",
    @JvmField var formId: String = "",
    @JvmField var primaryNote: String = "",
    @JvmField var secondaryNote: String = ""
) : BaseModel()
