/*
 * Gson maps a board, list or card reply onto these nullable fields, with multi-word JSON keys
 * given in lower case by @SerializedName. The nested lists and cards reuse this class, so a board
 * holds lists that hold cards.
 */
package au.com.dortelio.entity

import au.com.dortelio.domain.model.BoardModel
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A board, list or card.
 */
class BoardEntity : BaseEntity() {
    var name: String? = null
    var title: String? = null
    var description: String? = null
    var relevance: String? = null
    var images: String? = null
    @SerializedName("mediaurls")
    var mediaUrls: String? = null
    @SerializedName("listid")
    var listId: String? = null
    @SerializedName("listname")
    var listName: String? = null
    @SerializedName("createdbyid")
    var createdById: String? = null
    @SerializedName("createdby")
    var createdBy: String? = null
    @SerializedName("datecreated")
    var dateCreated: Date? = null
    @SerializedName("duedate")
    var dueDate: Date? = null
    /**
     * Staff entries use the domain model's type directly, not an entity.
     */
    var staff: List<BoardModel.Staff>? = null
    var users: List<UserEntity>? = null
    // A board's lists, and a list's cards.
    var lists: List<BoardEntity>? = null
    var cards: List<BoardEntity>? = null
}
