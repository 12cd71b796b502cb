/*
 * Holds a staff reflection as Gson parses it: the text, who wrote it, its review state, media as
 * single strings, and many nullable lists of IDs and tags. Keys the payload omits leave null or
 * false.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A staff reflection as the server sends it.
 */
class ReflectionEntity : BaseEntity() {
    var title: String? = null
    var reflection: String? = null
    @SerializedName("reflectiontype")
    var reflectionType: String? = null
    /**
     * "notes" and "note" land in two separate fields, with no alternate linking them, so the text
     * may arrive in either one.
     */
    var notes: String? = null
    var note: String? = null
    @SerializedName("mediaurls")
    var mediaUrls: String? = null
    @SerializedName("staffid")
    var staffId: String? = null
    var staff: String? = null
    @SerializedName("managersfeedback")
    var managersFeedback: String? = null
    /**
     * isComplete and isDraft come from two separate keys and are set independently. Each is false
     * when its key is absent.
     */
    @SerializedName("iscomplete")
    var isComplete: Boolean = false
    @SerializedName("isdraft")
    var isDraft: Boolean = false
    var date: Date? = null
    /**
     * photos, videos and documents are kept as single strings, as mediaUrls is. This class does
     * not split them into lists.
     */
    var photos: String? = null
    var videos: String? = null
    var documents: String? = null
    var comment: String? = null
    var tags: String? = null
    var links: String? = null
    @SerializedName("staffrating")
    var staffRating: String? = null
    @SerializedName("signaturerequest")
    var signatureRequest: String? = null
    var review: String? = null
    var attendees: String? = null
    /**
     * Each list from here down is null, not empty, when its key is missing from the JSON.
     */
    @SerializedName("teammembers")
    var teamMembers: List<String>? = null
    @SerializedName("memberids")
    var memberIds: List<String>? = null
    @SerializedName("programids")
    var programIds: List<String>? = null
    @SerializedName("staffids")
    var staffIds: List<String>? = null
    @SerializedName("teamids")
    var teamIds: List<String>? = null
    @SerializedName("learningtags")
    var learningTags: List<String>? = null
    @SerializedName("boomerangtags")
    var boomerangTags: List<String>? = null
    @SerializedName("nqsitems")
    var nqsItems: List<String>? = null
    var theorists: List<String>? = null
    @SerializedName("mtopoutcomes")
    var mtopOutcomes: List<String>? = null
    @SerializedName("kindergartenoutcomes")
    var kindergartenOutcomes: List<String>? = null
    @SerializedName("aboriginalways")
    var aboriginalWays: List<String>? = null
}
