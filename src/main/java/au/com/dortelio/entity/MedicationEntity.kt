/*
 * Carries one child's medication record as Gson reads it from the server's JSON. Keys missing from
 * the payload leave the text and date fields null and isCompleted false.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A medication of a child.
 */
class MedicationEntity : BaseEntity() {
    var name: String? = null
    var comment: String? = null
    var date: Date? = null
    @SerializedName("iscompleted")
    var isCompleted: Boolean = false
    @SerializedName("parentsignature")
    var parentSignature: String? = null
    @SerializedName("childid")
    var childId: String? = null
}
