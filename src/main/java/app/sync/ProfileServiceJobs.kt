package app.sync

import app.mapper.EntityMapper
import au.com.dortelio.entity.GarnoToEntity
import au.com.dortelio.entity.UserEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The jobs ProfileService hands to b_2.

// The staff communication diary, as raw JSON.
class ProfileFetchCoroutine(
    private val service: ProfileService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.service.mediaWrapper) { y1(centreId, userId, token, it) }
}

// The media nobody has tagged yet.
class ProfileFetchOtherCoroutine(
    private val service: ProfileService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.service.mediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            s0(centreId, userId, token, it)
        }
}

// A child's goals.
class UpdateChildCoroutine(
    private val service: ProfileService,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.service.mediaWrapper) {
            p3(centreId, userId, token, childId, it)
        }
}

class AddBlockoutJob(
    private val service: ProfileService,
    private val centreId: String, private val userId: String, private val token: String, private val status: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.AddBlockoutJob(service, centreId, userId, token, status)
}
