package au.com.dortelio.domain.model

/**
 * One planned experience of a curriculum program on a day, or a day header row.
 */
data class DailyProgramModel(
    @JvmField var id: String = "",
    @JvmField var day: String = "",
    @JvmField var header: String = "",
    @JvmField var category: String = "",
    @JvmField var experience: String = "",
    @JvmField var evaluation: String = "",
    @JvmField var images: String = "",
    @JvmField var checked: Boolean = false
) : BaseModel()
