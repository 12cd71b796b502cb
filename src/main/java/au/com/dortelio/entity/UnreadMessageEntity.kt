package au.com.dortelio.entity

/**
 * The count of unread message board messages.
 */
class UnreadMessageEntity : BaseEntity()
