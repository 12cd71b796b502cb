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
    @JvmField var mediaPath: String = ""
) : BaseModel()
