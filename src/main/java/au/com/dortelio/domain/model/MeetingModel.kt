package au.com.dortelio.domain.model

import java.util.Date

/**
 * A staff meeting: when, what, who was asked and who answered. staffIds and staffNames are the
 * staff asked, in the same order; mediaUrls is comma-separated.
 */
data class MeetingModel(
    @JvmField var id: String = "",
    @JvmField var staffId: String = "",
    @JvmField var title: String = "",
    @JvmField var date: String = "",
    @JvmField var dateTime: Date? = null,
    @JvmField var time: String = "",
    @JvmField var agenda: String = "",
    @JvmField var content: String = "",
    @JvmField var summary: String = "",
    @JvmField var detail: String = "",
    @JvmField var note: String = "",
    @JvmField var minute: String = "",
    @JvmField var nextMeeting: String = "",
    @JvmField var mediaUrls: String = "",
    @JvmField var staffIds: List<String> = ArrayList(),
    @JvmField var staffNames: List<String> = ArrayList(),
    @JvmField var confirmedUsers: List<UserModel> = ArrayList(),
    @JvmField var declinedUsers: List<UserModel> = ArrayList()
) : BaseModel()
