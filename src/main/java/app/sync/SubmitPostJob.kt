/*
 * Saves a post by sending the centre, user, token and the post's childrenIds to the repository's
 * savePost, and returns that call's result.
 */
package app.sync

import au.com.dortelio.domain.model.PostModel

internal suspend fun SubmitPostJob(
    postModel: PostModel,
    postDetailRequestFactory: PostDetailRequestFactory,
    centreId: String,
    userId: String,
    token: String
) =
    postDetailRequestFactory.repository.savePost(
        centreId,
        userId,
        token,
        postModel.childrenIds
    )
