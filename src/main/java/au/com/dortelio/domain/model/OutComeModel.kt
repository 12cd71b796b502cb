package au.com.dortelio.domain.model

/**
 * A learning outcome that can be tagged, or the header of a group of them. image and imageRes are
 * drawable resources.
 */
data class OutComeModel(
    @JvmField var id: String = "",
    @JvmField var name: String = "",
    @JvmField var title: String = "",
    @JvmField var desc: String = "",
    @JvmField var description: String = "",
    @JvmField var category: String = "",
    @JvmField var headerTitle: String = "",
    @JvmField var image: Int = 0,
    @JvmField var imageRes: Int = 0,
    @JvmField var achievedCount: Int = 0,
    @JvmField var checked: Boolean = false,
    @JvmField var isChecked: Boolean = false
) : BaseModel() {
    /** Set for a goal already chosen that is now completed or archived. */
    @JvmField var isCompleted: Boolean = false

    fun getTitle(): String = title

    companion object {
        // Each set bit of mask keeps the model's field: bit 0 id, 1 name, 3 title,
        // 4 description, 6 imageRes.
        @JvmStatic
        fun copy(model: OutComeModel, id: String?, name: String?, title: String?, description: String?, imageRes: Int, mask: Int) =
            model.copy(
                id = if (mask and 1 != 0) model.id else id.orEmpty(),
                name = if (mask and 2 != 0) model.name else name.orEmpty(),
                title = if (mask and 8 != 0) model.title else title.orEmpty(),
                description = if (mask and 16 != 0) model.description else description.orEmpty(),
                imageRes = if (mask and 64 != 0) model.imageRes else imageRes
            )
    }
}
