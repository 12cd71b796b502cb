package au.com.dortelio.entity

/**
 * A tag that groups children.
 */
class ChildTagEntity : BaseEntity()
