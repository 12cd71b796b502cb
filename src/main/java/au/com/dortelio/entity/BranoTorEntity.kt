package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A developmental summary of a child.
 */
class BranoTorEntity : BaseEntity() {
    var title: String? = null
    // The day it reports on, as yyyy-MM-dd.
    var date: String? = null
    var month: String? = null
    // The day the summary was written, as yyyy-MM-dd.
    @SerializedName("reportdate")
    var reportDate: String? = null
    @SerializedName("staffname")
    var staffName: String? = null
    @SerializedName("childname")
    var childName: String? = null
}
