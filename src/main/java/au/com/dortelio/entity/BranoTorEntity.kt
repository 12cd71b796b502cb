package au.com.dortelio.entity

/**
 * A developmental summary of a child.
 */
class BranoTorEntity : BaseEntity()
