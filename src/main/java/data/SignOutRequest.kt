/*
 * Loads a list through the repository's mediaWrapper with load and turns each UserEntity of the
 * payload into a UserModel; the three ids go unchanged to D.
 */
package data

import app.mapper.EntityMapper
import app.sync.PostRequestFactory
import app.sync.load
import au.com.dortelio.entity.UserEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The visitors signed in at the centre (visitors/get), as UserModels for the sign-out list. */
class SignOutRequest(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * A null payload maps to null rather than an empty list, and an empty list maps to an empty
     * list.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, {
            (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) }
        }) { D(centreId, userId, token, it) }
}
