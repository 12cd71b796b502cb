/*
 * Holds one centre document, policy or website link as parsed from JSON, with its links, expiry
 * date, readers and an optional question set.
 */
package au.com.dortelio.entity

import au.com.dortelio.domain.model.DocumentQuestionModel
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A document, policy or helpful website of the centre.
 */
class SettingEntity : BaseEntity() {
    var name: String? = null
    var title: String? = null
    var description: String? = null
    var note: String? = null
    var category: String? = null
    /**
     * fallbackTitle and fallbackCategory come from separate keys. This class does not substitute
     * them for title or category.
     */
    @SerializedName("fallbacktitle")
    var fallbackTitle: String? = null
    @SerializedName("fallbackcategory")
    var fallbackCategory: String? = null
    @SerializedName("fileurl")
    var fileUrl: String? = null
    @SerializedName("documenturl")
    var documentUrl: String? = null
    @SerializedName("websiteurl")
    var websiteUrl: String? = null
    @SerializedName("websitetitle")
    var websiteTitle: String? = null
    @SerializedName("expirydate")
    var expiryDate: Date? = null
    @SerializedName("readbyusers")
    var readByUsers: List<UserEntity>? = null
    /**
     * A single DocumentQuestionModel object, not a list. It is null when the payload has none.
     */
    var questions: DocumentQuestionModel? = null
}
