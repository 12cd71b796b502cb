package au.com.dortelio.entity

/**
 * A goal set for a child. status is "In Progress", "Completed" or "Archived".
 */
class GarnoToEntity : BaseEntity() {
    var title: String? = null
    var goal: String? = null
    var child: String? = null
    var status: String = ""
}
