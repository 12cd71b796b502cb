package au.com.dortelio.domain.model

import java.util.Date

/**
 * A document, policy or helpful website of the centre, or an entry of an options list. Documents
 * with no title or category fall back to fallbackTitle and fallbackCategory. An options entry
 * names itself by resNameId and may show the icon iconResId.
 */
data class SettingModel(
    @JvmField var id: String = "",
    @JvmField var name: String = "",
    @JvmField var title: String = "",
    @JvmField var description: String = "",
    @JvmField var note: String = "",
    @JvmField var category: String = "",
    @JvmField var fallbackTitle: String = "",
    @JvmField var fallbackCategory: String = "",
    @JvmField var fileUrl: String = "",
    @JvmField var documentUrl: String = "",
    @JvmField var websiteUrl: String = "",
    @JvmField var websiteTitle: String = "",
    @JvmField var expiryDate: Date? = null,
    @JvmField var readByUsers: List<UserModel> = ArrayList(),
    @JvmField var questions: DocumentQuestionModel? = null,
    @JvmField var resName: String = "",
    @JvmField var iconRes: Int = 0,
    @JvmField var iconResId: Int = 0,
    @JvmField var resNameId: Int = 0
) : BaseModel() {
    companion object {
        // Each set bit of mask keeps the model's field: bit 0 name, 3 title, 4 description,
        // 6 iconRes, 7 resNameId.
        @JvmStatic
        fun copy(model: SettingModel, name: String?, title: String?, description: String?, iconRes: Int, resNameId: Int, mask: Int) =
            model.copy(
                name = if (mask and 1 != 0) model.name else name.orEmpty(),
                title = if (mask and 8 != 0) model.title else title.orEmpty(),
                description = if (mask and 16 != 0) model.description else description.orEmpty(),
                iconRes = if (mask and 64 != 0) model.iconRes else iconRes,
                resNameId = if (mask and 128 != 0) model.resNameId else resNameId
            )
    }
}
