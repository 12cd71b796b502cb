package au.com.dortelio.entity

/**
 * An entry of the hazard and maintenance log.
 */
class HazardEntity : BaseEntity()
