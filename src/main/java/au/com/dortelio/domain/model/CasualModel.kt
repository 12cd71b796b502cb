package au.com.dortelio.domain.model

/**
 * A casual booking or waitlist entry of a child. statusRes is a string resource for the status,
 * or -1 to show status as it came.
 */
data class CasualModel(
    @JvmField var name: String = "",
    @JvmField var room: String = "",
    @JvmField var date: String = "",
    @JvmField var status: String = "",
    @JvmField var statusRes: Int = -1
) : BaseModel()
