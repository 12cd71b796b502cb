package au.com.dortelio.domain.model

import java.util.Date

/**
 * A notification. The id fields that are set tell what it opens; for the nullable ones null means
 * "not this kind" and an empty value opens the list of that kind.
 */
data class NotificationModel(
    @JvmField var id: String = "",
    @JvmField var message: String = "",
    @JvmField var createdDate: Date? = null,
    @JvmField var read: Boolean = false,
    @JvmField var isRead: Boolean = false,
    @JvmField var postId: String? = null,
    @JvmField var videoUrl: String? = null,
    @JvmField var fileUrl: String? = null,
    @JvmField var staffDocumentId: String? = null,
    @JvmField var documentId: String? = null,
    @JvmField var downloadUrl: String? = null,
    @JvmField var feeStatus: String = "",
    @JvmField var injuryChild: String = "",
    @JvmField var incidentReportChild: String = "",
    @JvmField var phone: String = "",
    @JvmField var staffMeetingId: String = "",
    @JvmField var eventDetails: String = "",
    @JvmField var pageTarget: String = "",
    @JvmField var staffId: String = "",
    @JvmField var diaryId: String = "",
    @JvmField var dalveLixId: String = "",
    @JvmField var boardId: String = ""
) : BaseModel()
