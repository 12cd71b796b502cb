/*
 * Loads a centre's casual bookings and its wait list in parallel and emits them as one combined
 * list. Two private helpers each start an async request in the caller's scope through the
 * repository's delegate, cast to MediaWrapper. loadCasualWaitlist awaits both, maps every entity
 * with EntityMapper and marks wait list entries with the waitlist status. It then emits either one
 * ObjectRequest or the first failure as an IdNameRequest. WaitlistSubmitter is a suspend function
 * object that posts a wait list entry through the same MediaWrapper type.
 */
package app.sync

import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.MediaWrapper
import app.res.StringRes
import au.com.dortelio.entity.CasualEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

private fun CoroutineScope.fetchWaitlist(
    scheduleRequests: ScheduleRequests,
    centreId: String,
    userId: String,
    token: String
) = async {
    (scheduleRequests.source.delegate as MediaWrapper).loadWaitList(centreId, userId, token)
}

private fun CoroutineScope.fetchCasuals(
    scheduleRequests: ScheduleRequests,
    centreId: String,
    userId: String,
    token: String
) = async {
    (scheduleRequests.source.delegate as MediaWrapper).loadCasuals(centreId, userId, token)
}

suspend fun CoroutineScope.loadCasualWaitlist(
    flowCollector: FlowCollector<BaseRequest>,
    repository: ScheduleRequests,
    centreId: String,
    userId: String,
    token: String
) {
    // Both requests run concurrently before either result is awaited
    val casualDeferred = fetchCasuals(repository, centreId, userId, token)
    val waitlistDeferred = fetchWaitlist(repository, centreId, userId, token)
    val casuals = mutableListOf<Any?>()

    // Both results are awaited before either is checked, so a failed casual request still waits
    // for the wait list request to finish.
    val casualRequest = casualDeferred.await()
    val waitlistRequest = waitlistDeferred.await()

    when (casualRequest) {
        is ObjectRequest -> {
            @Suppress("UNCHECKED_CAST")
            val list = (casualRequest.payload as List<CasualEntity>?)?.map {
                EntityMapper.toCasual(it)
            }
            casuals.addAll(list.orEmpty())
        }

        else -> {
            flowCollector.emit(
                IdNameRequest(casualRequest.key, casualRequest.label)
            )
            // Returning here means that when both requests fail, only the casual failure is
            // emitted and the wait list outcome is dropped.
            return
        }
    }

    when (waitlistRequest) {
        is ObjectRequest -> {
            @Suppress("UNCHECKED_CAST")
            val list = (waitlistRequest.payload as List<CasualEntity>?)?.map { entity ->
                entity.statusResId = StringRes.waitlist
                EntityMapper.toCasual(entity)
            }
            casuals.addAll(list.orEmpty())
        }

        else -> {
            flowCollector.emit(
                IdNameRequest(waitlistRequest.key, waitlistRequest.label)
            )
            return
        }
    }

    // Casuals come first and wait list entries follow, so 3 casuals and 2 wait list entries give a
    // list of 5 whose first three items are casuals.
    flowCollector.emit(ObjectRequest(casuals))
}

// Puts a child on the centre's booking wait list.
class WaitlistSubmitter(
    private val holder: app.core.CompositeHolder,
    private val centreId: String, private val token: String, private val userId: String, private val parentName: String,
    private val childId: String, private val firstName: String, private val lastName: String, private val mobile: String,
    private val comment: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The request body is built with the tag "waitlist" and nine name/value pairs taken from the
     * constructor fields, and the lambda's own argument is passed along with it.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(holder.delegate as MediaWrapper) {
        G1(jsonBody("waitlist", "CentreId" to centreId, "Token" to token, "UserId" to userId, "ParentName" to parentName,
            "ChildId" to childId, "FirstName" to firstName, "LastName" to lastName, "Mobile" to mobile, "Comment" to comment), it)
    }
}
