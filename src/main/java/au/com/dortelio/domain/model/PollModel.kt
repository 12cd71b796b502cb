package au.com.dortelio.domain.model

/**
 * The poll attached to a post.
 */
class PollModel : BaseModel()
