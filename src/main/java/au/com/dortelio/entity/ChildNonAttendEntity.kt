package au.com.dortelio.entity

/**
 * A day a child does not attend.
 */
class ChildNonAttendEntity : BaseEntity()
