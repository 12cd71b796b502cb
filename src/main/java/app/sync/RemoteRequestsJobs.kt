package app.sync

import app.mapper.EntityMapper
import au.com.dortelio.entity.InfoEntity
import au.com.dortelio.entity.MedicationEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The jobs RemoteRequests hands to ActionDispatcher. fetchPair passes user id, token and centre
// id in that order; the other methods pass centre id, user id and token.

// The centre's responsible person, as the server sends it.
class PairSevenContinuation(
    private val requests: RemoteRequests,
    private val userId: String, private val token: String, private val centreId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper) { v0(userId, token, centreId, it) }
}

// The user's loyalty points.
class PairEightContinuation(
    private val requests: RemoteRequests,
    private val userId: String, private val token: String, private val centreId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper) { j2(centreId, userId, token, it) }
}

// The centre's details (UV level among them) as an InfoModel, or null.
class UserJsonLoadContinuation(
    private val requests: RemoteRequests,
    private val userId: String, private val token: String, private val centreId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<InfoEntity>?)?.firstOrNull()?.let { e -> EntityMapper.toInfoModel(e) } }) {
            f2(centreId, it)
        }
}

// A child's medication records.
class QuadContinuation(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<MedicationEntity>?)?.map { e -> EntityMapper.toModel(e) } }) {
            u1(centreId, userId, token, childId, it)
        }
}

// A child's statistics for one day.
class FiveContinuation(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String,
    private val date: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper) { w2(centreId, userId, token, childId, date, it) }
}

class FetchChildDetailCoroutine(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String,
    private val date: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.fetchChildDetail(requests, centreId, userId, token, date, childId)
}

class ConfigSaver(
    private val requests: RemoteRequests,
    private val centreId: String,
    private val savePref: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.saveConfig(requests, centreId, savePref)
}
