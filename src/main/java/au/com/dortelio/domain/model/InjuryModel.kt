package au.com.dortelio.domain.model

import java.util.Date

/**
 * An incident or injury report about a child, with the signatures and images that go with it.
 */
data class InjuryModel(
    @JvmField var id: String = "",
    @JvmField var reportId: String = "",
    @JvmField var staffId: String = "",
    @JvmField var staffName: String = "",
    @JvmField var staffRole: String = "",
    @JvmField var medicalFollowUp: String = "",
    @JvmField var signature: String = "",
    @JvmField var signedDate: Date? = null,
    @JvmField var parentSigned: String = "",
    @JvmField var parentSignature: String = "",
    @JvmField var faceImage: String = "",
    @JvmField var parentImage: String = "",
    @JvmField var mediaPath: String = "",
    // A new report's child, the sender's session and what the form says, in the form's order.
    @JvmField var childId: String = "",
    @JvmField var token: String = "",
    @JvmField var description: String = "",
    @JvmField var answers: List<String> = emptyList(),
    // As the list shows it: the child's name, when it happened and the report's state.
    @JvmField var childName: String = "",
    @JvmField var date: Date? = null,
    @JvmField var status: String = ""
) : BaseModel()
