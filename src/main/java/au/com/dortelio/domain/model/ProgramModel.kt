package au.com.dortelio.domain.model

/**
 * A curriculum program of a room for a week. A non-empty url points at the program as a PDF or
 * web page instead of the fields.
 */
data class ProgramModel(
    @JvmField var id: String = "",
    @JvmField var title: String = "",
    @JvmField var url: String = "",
    @JvmField var room: String = "",
    @JvmField var staff: String = "",
    @JvmField var week: String = "",
    @JvmField var goal: String = "",
    @JvmField var reflection: String = "",
    @JvmField var evaluation: String = "",
    @JvmField var staffAvatars: List<String> = ArrayList(),
    @JvmField var reflections: List<ProgramModel>? = null
) : BaseModel()
