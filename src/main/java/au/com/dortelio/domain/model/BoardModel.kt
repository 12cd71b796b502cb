package au.com.dortelio.domain.model

import java.util.Date

/**
 * A board, a list on a board or a card in a list: they share one shape. staff are the people a
 * card is assigned to; users are the members of a board.
 */
data class BoardModel(
    @JvmField var id: String = "",
    @JvmField var name: String = "",
    @JvmField var title: String = "",
    @JvmField var description: String = "",
    @JvmField var relevance: String = "",
    @JvmField var images: String = "",
    @JvmField var mediaUrls: String = "",
    @JvmField var listId: String = "",
    @JvmField var listName: String = "",
    @JvmField var createdById: String = "",
    @JvmField var createdBy: String = "",
    @JvmField var dateCreated: Date? = null,
    @JvmField var dueDate: Date? = null,
    @JvmField var staff: List<Staff> = ArrayList(),
    @JvmField var users: List<UserModel> = ArrayList()
) : BaseModel() {
    data class Staff(
        @JvmField var staffId: String = "",
        @JvmField var staffName: String = ""
    )
}
