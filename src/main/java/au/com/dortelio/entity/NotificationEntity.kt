/*
 * Carries one notification as Gson parses it: when it was created, whether it was read, and the
 * IDs and links of the item it points to, each under the server's lowercase key. Every field
 * starts as null or false, so a notification fills only the keys its payload sends.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A notification.
 */
class NotificationEntity : BaseEntity() {
    @SerializedName("createddate")
    var createdDate: Date? = null
    @JvmField var read: Boolean = false
    @SerializedName("isread")
    @JvmField var isRead: Boolean = false
    @SerializedName("postid")
    var postId: String? = null
    @SerializedName("videourl")
    var videoUrl: String? = null
    @SerializedName("fileurl")
    var fileUrl: String? = null
    @SerializedName("staffdocumentid")
    var staffDocumentId: String? = null
    @SerializedName("documentid")
    var documentId: String? = null
    @SerializedName("downloadurl")
    var downloadUrl: String? = null
    @SerializedName("feestatus")
    var feeStatus: String? = null
    @SerializedName("injurychild")
    var injuryChild: String? = null
    @SerializedName("incidentreportchild")
    var incidentReportChild: String? = null
    var phone: String? = null
    @SerializedName("staffmeetingid")
    var staffMeetingId: String? = null
    @SerializedName("eventdetails")
    var eventDetails: String? = null
    @SerializedName("pagetarget")
    var pageTarget: String? = null
    @SerializedName("staffid")
    var staffId: String? = null
    @SerializedName("diaryid")
    var diaryId: String? = null
    @SerializedName("dalvelixid")
    var dalveLixId: String? = null
    @SerializedName("boardid")
    var boardId: String? = null
}
