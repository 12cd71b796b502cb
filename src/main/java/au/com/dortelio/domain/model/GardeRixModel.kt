package au.com.dortelio.domain.model

/**
 * A staff notification.
 */
class GardeRixModel : BaseModel()
