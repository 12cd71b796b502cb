package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * An evacuation drill of the centre: how it went, and the signature of the staff member who
 * signed it off.
 */
class EvacuationEntity : BaseEntity() {
    @SerializedName("timetaken")
    var timeTaken: String? = null
    @SerializedName("wherewasincident")
    var whereWasIncident: String? = null
    @SerializedName("whatwentwell")
    var whatWentWell: String? = null
    @SerializedName("anyobstacle")
    var anyObstacle: String? = null
    var debrief: String? = null
    var comments: String? = null
    @SerializedName("wereappropriate")
    var wereAppropriate: Boolean = false
    var signature: String? = null
    @SerializedName("createdby")
    var createdBy: String? = null
}
