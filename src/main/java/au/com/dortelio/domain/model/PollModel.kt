package au.com.dortelio.domain.model

/**
 * The poll attached to a post: the answers to vote for.
 */
class PollModel(@JvmField var options: List<String> = emptyList()) : BaseModel()
