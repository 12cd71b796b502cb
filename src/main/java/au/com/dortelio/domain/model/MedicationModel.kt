package au.com.dortelio.domain.model

import java.util.Date

/**
 * A medication a child is to be given, with the parent's signature once authorised.
 */
data class MedicationModel(
    @JvmField var id: String = "",
    @JvmField var name: String = "",
    @JvmField var comment: String = "",
    @JvmField var date: Date? = null,
    @JvmField var isCompleted: Boolean = false,
    @JvmField var parentSignature: String = "",
    /** The incident report this medication was created from, if any. */
    @JvmField var injuryId: String = "",
    @JvmField var childId: String = ""
) : BaseModel()
