package au.com.dortelio.domain.model

/**
 * A casual booking or waitlist entry of a child. statusRes is a string resource for the status,
 * or -1 to show status as it came. childId and roomId name the row's child and room when a
 * casual day is requested for it, with the parent's note (none is sent as "").
 */
data class CasualModel(
    @JvmField var name: String = "",
    @JvmField var room: String = "",
    @JvmField var date: String = "",
    @JvmField var status: String = "",
    @JvmField var statusRes: Int = -1,
    @JvmField var childId: String = "",
    @JvmField var roomId: String = "",
    @JvmField var note: String? = null
) : BaseModel()
