package au.com.dortelio.entity

/**
 * A child with the reports recorded about it on a day.
 */
class ChildDetailEntity : BaseEntity() {
    var user: UserEntity? = null
    var reports: List<ReportEntity>? = null
    var details: List<ReportEntity>? = null
}
