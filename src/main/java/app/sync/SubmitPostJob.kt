package app.sync

import au.com.dortelio.domain.model.PostModel

/**
 * Only childrenIds are taken from post; no other field reaches savePost.
 */
internal suspend fun SubmitPostJob(
    post: PostModel,
    centreBundle: PostDetailRequestFactory,
    centreName: String,
    staffId: String,
    token: String
) =
    centreBundle.repository.savePost(
        centreName,
        staffId,
        token,
        post.childrenIds
    )
