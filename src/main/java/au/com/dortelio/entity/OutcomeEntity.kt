package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A learning outcome that a post can be tagged with, or a header row that groups them. Each
 * framework names its fields its own way; UploadTagEntity.groupData copies them into outcome,
 * outcomeId, primary and primaryId.
 */
class OutcomeEntity : BaseEntity() {
    var outcome: String? = null
    @SerializedName("outcomeid")
    var outcomeId: String? = null
    @SerializedName("nqsid")
    var nqsId: String? = null
    var qa: String? = null
    @SerializedName("qaid")
    var qaId: String? = null
    var description: String? = null
    var category: String? = null
    var theorist: String? = null
    var area: String? = null
    @SerializedName("qldoutcome")
    var qldOutcome: String? = null
    var milestone: String? = null
    @SerializedName("developmentalarea")
    var developmentalArea: String? = null
    var observe: String? = null
    var primary: String? = null
    @SerializedName("primaryid")
    var primaryId: String? = null
    @SerializedName("monthrange")
    var monthRange: Int = 0
    var selected: Boolean = false
    @SerializedName("headerobject")
    var headerObject: Boolean = false
}
