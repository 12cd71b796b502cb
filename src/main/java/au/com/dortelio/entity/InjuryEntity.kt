/*
 * Carries an incident or injury report as Gson reads it: the staff and parent sign-off fields come
 * first, then the report's own child, date, status, description and answers.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An incident or injury report about a child.
 */
class InjuryEntity : BaseEntity() {
    @SerializedName("reportid")
    var reportId: String? = null
    @SerializedName("staffid")
    var staffId: String? = null
    @SerializedName("staffname")
    var staffName: String? = null
    @SerializedName("staffrole")
    var staffRole: String? = null
    @SerializedName("medicalfollowup")
    var medicalFollowUp: String? = null
    var signature: String? = null
    @SerializedName("signeddate")
    var signedDate: Date? = null
    @SerializedName("parentsigned")
    var parentSigned: String? = null
    @SerializedName("parentsignature")
    var parentSignature: String? = null
    @SerializedName("faceimage")
    var faceImage: String? = null
    @SerializedName("parentimage")
    var parentImage: String? = null
    @SerializedName("mediapath")
    var mediaPath: String? = null
    // The report's child, when it happened, its state and what the form said.
    @SerializedName("childid")
    var childId: String? = null
    /**
     * The JSON key child holds the child's name here, as a string, while the childid key carries
     * the id.
     */
    @SerializedName("child")
    var childName: String? = null
    var date: Date? = null
    var status: String? = null
    var description: String? = null
    /**
     * answers is a plain list of strings, and stays null when the reply has no answers key.
     */
    var answers: List<String>? = null
}
