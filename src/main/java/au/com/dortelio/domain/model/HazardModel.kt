package au.com.dortelio.domain.model

import java.util.Date

/**
 * An entry of the hazard and maintenance log.
 */
class HazardModel : BaseModel() {
    @JvmField var id: String = ""
    @JvmField var issue: String = ""
    @JvmField var staff: String = ""
    @JvmField var priorityLevel: String = ""
    @JvmField var dueDate: Date? = null
    @JvmField var status: String = ""
    @JvmField var location: String = ""
}
