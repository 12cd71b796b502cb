/*
 * Holds a library book row, plus a masked copy helper that replaces up to seven string fields.
 * Every other field, from author and status to the borrower and like lists, is always carried over
 * from the model. Bits 6 and 7 are never read, so setting them changes nothing.
 */
package au.com.dortelio.domain.model

import java.util.Date

/**
 * A book of the centre library, or one review, like or borrowing of it by a user.
 */
data class LibraryModel(
    @JvmField var id: String = "",
    @JvmField var title: String = "",
    @JvmField var subtitle: String = "",
    @JvmField var description: String = "",
    @JvmField var imageUrl: String = "",
    @JvmField var code: String = "",
    @JvmField var author: String = "",
    @JvmField var status: String = "",
    @JvmField var userId: String = "",
    @JvmField var userName: String = "",
    @JvmField var review: String = "",
    @JvmField var date: Date? = null,
    @JvmField var likeCount: Int = 0,
    @JvmField var isBorrowed: Boolean = false,
    @JvmField var borrowers: List<LibraryModel>? = null,
    @JvmField var likes: List<LibraryModel>? = null
) : BaseModel() {
    companion object {
        // Each set bit of mask keeps the model's field: bit 0 id, 1 title, 2 subtitle,
        // 3 description, 4 imageUrl, 5 code, 8 userId.
        @JvmStatic
        fun `copy$default`(
            model: LibraryModel, id: String?, title: String?, subtitle: String?, description: String?, imageUrl: String?,
            code: String?, userId: String?, mask: Int
        ): LibraryModel {
            // For mask 259 (binary 100000011), keep(0), keep(1) and keep(8) are true. So id, title
            // and userId stay, and subtitle, description, imageUrl and code take the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // An unkept null argument becomes "". The copy is shallow, so borrowers and likes are
            // the model's own lists, and its inherited row state starts at BaseModel's defaults.
            return model.copy(
                id = if (keep(0)) model.id else id.orEmpty(),
                title = if (keep(1)) model.title else title.orEmpty(),
                subtitle = if (keep(2)) model.subtitle else subtitle.orEmpty(),
                description = if (keep(3)) model.description else description.orEmpty(),
                imageUrl = if (keep(4)) model.imageUrl else imageUrl.orEmpty(),
                code = if (keep(5)) model.code else code.orEmpty(),
                userId = if (keep(8)) model.userId else userId.orEmpty()
            )
        }
    }
}
