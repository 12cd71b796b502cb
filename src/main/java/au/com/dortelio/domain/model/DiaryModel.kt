package au.com.dortelio.domain.model

import android.content.Context
import java.util.Date

/**
 * A diary entry of the staff communication diary, a curriculum program, an event, a notice or an
 * entry of a home menu section. A menu entry may name itself by a string resource (titleResId);
 * one with a webUrl opens that page.
 */
data class DiaryModel(
    @JvmField var id: String = "",
    @JvmField var title: String = "",
    @JvmField var name: String = "",
    @JvmField var description: String = "",
    @JvmField var type: String = "",
    @JvmField var url: String = "",
    @JvmField var webUrl: String = "",
    @JvmField var userId: String = "",
    @JvmField var staffId: String = "",
    @JvmField var staffIds: List<String>? = null,
    @JvmField var staffList: List<String>? = null,
    @JvmField var date: Date? = null,
    @JvmField var startDate: Date? = null,
    @JvmField var endDate: Date? = null,
    @JvmField var planTitle: String = "",
    @JvmField var colorHex: String = "",
    @JvmField var tag: String = "",
    @JvmField var rooms: String = "",
    @JvmField var children: List<String>? = null,
    @JvmField var avatars: List<String>? = null,
    @JvmField var percentage: Float = 0f,
    @JvmField var titleResId: Int = 0,
    @JvmField var flagged: Boolean = false,
    @JvmField var checked: Boolean = false,
    @JvmField var isCompleted: Boolean = false,
    @JvmField var needsCompletion: Boolean = false,
    @JvmField var completions: List<DiaryModel>? = null,
    @JvmField var isGroup: Boolean = false,
    @JvmField var isTrackable: Boolean = false,
    @JvmField var isExternalMenu: Boolean = false,
    @JvmField var isParentNews: Boolean = false,
    @JvmField var isLoyalty: Boolean = false,
    @JvmField var showLoyalty: Boolean = false,
    @JvmField var isLoyaltyPoint: Boolean = false,
    @JvmField var answerOne: String = "",
    @JvmField var answerTwo: String = "",
    @JvmField var answerThree: String = "",
    @JvmField var answerFour: String = "",
    @JvmField var childNames: String = "",
    @JvmField var parentName: String = "",
    @JvmField var signature: String = "",
    @JvmField var cost: String = "",
    @JvmField var media: String = "",
    @JvmField var childIds: List<String> = ArrayList(),
    @JvmField var responses: List<DiaryModel> = ArrayList()
) : BaseModel() {
    val isWebLink: Boolean
        get() = webUrl.isNotEmpty()

    // The name the home menu's parent news entry is marked by (HomeSectionsLoader).
    var isHighlighted: Boolean
        get() = isParentNews
        set(value) {
            isParentNews = value
        }

    fun getTitle(context: Context): String =
        if (title.isEmpty() && titleResId != 0) context.getString(titleResId) else title

    companion object {
        // Each set bit of mask keeps the model's field: bit 1 title, 5 webUrl, 21 titleResId,
        // 23 isGroup, 24 isTrackable.
        @JvmStatic
        fun copyWith(model: DiaryModel, title: String?, webUrl: String?, titleResId: Int, isGroup: Boolean, isTrackable: Boolean, mask: Int) =
            model.copy(
                title = if (mask and (1 shl 1) != 0) model.title else title.orEmpty(),
                webUrl = if (mask and (1 shl 5) != 0) model.webUrl else webUrl.orEmpty(),
                titleResId = if (mask and (1 shl 21) != 0) model.titleResId else titleResId,
                isGroup = if (mask and (1 shl 23) != 0) model.isGroup else isGroup,
                isTrackable = if (mask and (1 shl 24) != 0) model.isTrackable else isTrackable
            )
    }
}
