package au.com.dortelio.entity

/**
 * A staff meeting.
 */
class MeetingEntity : BaseEntity()
