/*
 * One class carries a checklist, its items and its sign-offs. signOffs and items nest further
 * ChecklistEntity values, so fields that don't apply at a given level stay null.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A checklist, one of its items or one sign-off of it.
 */
class ChecklistEntity : BaseEntity() {
    var title: String? = null
    var name: String? = null
    var category: String? = null
    var status: String? = null
    var media: String? = null
    @SerializedName("duetime")
    var dueTime: String? = null
    @SerializedName("signoffs")
    var signOffs: List<ChecklistEntity>? = null
    @SerializedName("staffname")
    var staffName: String? = null
    @SerializedName("signedat")
    var signedAt: Date? = null
    var items: List<ChecklistEntity>? = null
    var item: String? = null
    var type: String? = null
    @SerializedName("typename")
    var typeName: String? = null
    @SerializedName("answertype")
    var answerType: String? = null
    @SerializedName("fieldtype")
    var fieldType: String? = null
    var value: String? = null
    @SerializedName("defaultvalue")
    var defaultValue: String? = null
    /**
     * options stays null, not empty, when the reply has no options key, so readers must handle
     * null as well as an empty list.
     */
    var options: List<String>? = null
    @SerializedName("signatureurl")
    var signatureUrl: String? = null
}
