package config

import app.api.ApiContext
import app.media2.MediaWrapper

/**
 * The repository the settings, attendance and roster screens hold; it reaches the same
 * MediaWrapper as ApiContext.
 */
class ApiConfig(mediaWrapper: MediaWrapper) : ApiContext(mediaWrapper)
