/*
 * Carries a centre-built form as Gson reads it. elements uses the domain FormElementModel type
 * directly, and childIds is a list while childNames is one string.
 */
package au.com.dortelio.entity

import au.com.dortelio.domain.model.FormElementModel
import com.google.gson.annotations.SerializedName

/**
 * A form built by the centre.
 */
class FormBuilderEntity : BaseEntity() {
    @SerializedName("formid")
    var formId: String? = null
    var name: String? = null
    var title: String? = null
    var description: String? = null
    @SerializedName("hassignature")
    var hasSignature: Boolean = false
    @SerializedName("childids")
    var childIds: List<String>? = null
    @SerializedName("childnames")
    var childNames: String? = null
    var elements: List<FormElementModel>? = null
}
