package au.com.dortelio.domain.model

/**
 * Tells the screens that the centre configuration has been loaded and stored.
 */
class ConfigModel : BaseModel()
