package au.com.dortelio.domain.model

/**
 * A curriculum program of a room for a week. A non-empty url points at the program as a PDF or
 * web page instead of the fields. items are the experiences of a "Standard Block" program, or
 * of its Monday; the other days have their own lists.
 */
data class ProgramModel(
    @JvmField var id: String = "",
    @JvmField var title: String = "",
    @JvmField var type: String = "",
    @JvmField var url: String = "",
    @JvmField var room: String = "",
    @JvmField var staff: String = "",
    @JvmField var week: String = "",
    @JvmField var goal: String = "",
    @JvmField var reflection: String = "",
    @JvmField var evaluation: String = "",
    @JvmField var staffAvatars: List<String> = ArrayList(),
    @JvmField var reflections: List<ProgramModel>? = null,
    @JvmField var items: MutableList<BaseModel> = ArrayList(),
    @JvmField var tuesdayItems: MutableList<BaseModel> = ArrayList(),
    @JvmField var wednesdayItems: MutableList<BaseModel> = ArrayList(),
    @JvmField var thursdayItems: MutableList<BaseModel> = ArrayList(),
    @JvmField var fridayItems: MutableList<BaseModel> = ArrayList()
) : BaseModel() {
    /** reflections and reflection under the names the program update screen uses. */
    var subPrograms: List<ProgramModel>?
        get() = reflections
        set(value) { reflections = value }

    var note: String
        get() = reflection
        set(value) { reflection = value }
}
