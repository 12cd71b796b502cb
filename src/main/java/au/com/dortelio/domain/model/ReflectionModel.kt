package au.com.dortelio.domain.model

import java.util.Date

/**
 * A staff reflection, with the people and the learning outcomes tagged on it. The id lists hold
 * the ids of the programs, staff, team members and outcomes it names.
 */
data class ReflectionModel(
    @JvmField var id: String = "",
    @JvmField var title: String = "",
    @JvmField var reflection: String = "",
    @JvmField var reflectionType: String = "",
    @JvmField var notes: String = "",
    @JvmField var note: String = "",
    @JvmField var mediaUrls: String = "",
    @JvmField var staffId: String = "",
    @JvmField var staff: String = "",
    @JvmField var managersFeedback: String = "",
    @JvmField var isComplete: Boolean = false,
    @JvmField var isDraft: Boolean = false,
    @JvmField var date: Date? = null,
    @JvmField var photos: String = "",
    @JvmField var videos: String = "",
    @JvmField var documents: String = "",
    @JvmField var comment: String = "",
    @JvmField var tags: String = "",
    @JvmField var links: String = "",
    @JvmField var staffRating: String = "",
    @JvmField var signatureRequest: String = "",
    @JvmField var review: String = "",
    @JvmField var attendees: String = "",
    @JvmField var teamMembers: List<String> = ArrayList(),
    @JvmField var memberIds: List<String> = ArrayList(),
    @JvmField var programIds: List<String>? = null,
    @JvmField var staffIds: List<String>? = null,
    @JvmField var teamIds: List<String>? = null,
    @JvmField var learningTags: List<String>? = null,
    @JvmField var boomerangTags: List<String>? = null,
    @JvmField var nqsItems: List<String>? = null,
    @JvmField var theorists: List<String>? = null,
    @JvmField var mtopOutcomes: List<String>? = null,
    @JvmField var kindergartenOutcomes: List<String>? = null,
    @JvmField var aboriginalWays: List<String>? = null
) : BaseModel()
