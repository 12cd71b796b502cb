/*
 * Holds one hazard log entry. Every field is nullable and stays null when its key is missing, and
 * Gson parses dueDate into a Date.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An entry of the hazard and maintenance log.
 */
class HazardEntity : BaseEntity() {
    var issue: String? = null
    var staff: String? = null
    @SerializedName("prioritylevel")
    var priorityLevel: String? = null
    @SerializedName("duedate")
    var dueDate: Date? = null
    var status: String? = null
    var location: String? = null
}
