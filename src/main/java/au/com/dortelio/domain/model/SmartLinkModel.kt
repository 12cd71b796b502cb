package au.com.dortelio.domain.model

/**
 * The link preview attached to a post.
 */
class SmartLinkModel : BaseModel()
