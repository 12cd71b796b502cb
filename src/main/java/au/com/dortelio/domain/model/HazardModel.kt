package au.com.dortelio.domain.model

/**
 * An entry of the hazard and maintenance log.
 */
class HazardModel : BaseModel()
