package au.com.dortelio.entity

/**
 * An evacuation drill of the centre.
 */
class EvacuationEntity : BaseEntity()
