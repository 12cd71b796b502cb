package app.post

import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.UserModel

/** A post with the users who reacted to it and the children's goals it is linked to. */
data class PostListResult(
    @JvmField val post: PostModel?,
    @JvmField val listReaction: List<UserModel>,
    @JvmField val listChildrenGoals: List<GarnoToModel>?
)
