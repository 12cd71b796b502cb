/*
 * Loads staff records for a centre: time sheets, a weekly roster and the staff list, each as a
 * suspend lambda that takes a FlowCollector. loadTimeSheets emits an EmptyRequest, calls the
 * time-sheet endpoint and passes on a failure as an IdNameRequest with key and label. Otherwise it
 * maps each TimeSheetEntity to a model and emits the list ordered by timeIn. The roster loader
 * passes its ids and weekStarting to a load over requests.source.mediaWrapper, together with a
 * RosterEntity mapper.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.asTimeSheetModel
import au.com.dortelio.entity.TimeSheetEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import app.mapper.EntityMapper
import au.com.dortelio.entity.RosterEntity
import au.com.dortelio.entity.UserEntity

suspend fun FlowCollector<BaseRequest>.loadTimeSheets(
    services: AccountRequests,
    userId: String,
    token: String,
    userType: String,
    centreId: String
) {
    emit(EmptyRequest())

    val remote = services.source.remote
    val response = remote.execute { remote.loadTimeSheetsCall(userId, token, userType, centreId) }

    if (response !is ObjectRequest) {
        return emit(IdNameRequest(response.key, response.label))
    }

    @Suppress("UNCHECKED_CAST")
    val payload = response.payload as List<TimeSheetEntity>?
    val timeSheets = payload?.map { it.asTimeSheetModel() }
    // sortedBy is stable, so sheets with equal timeIn keep the server's order, and a null payload
    // emits ObjectRequest(null).
    emit(ObjectRequest(timeSheets?.sortedBy { it.timeIn }))
}

class LoadTimeSheetsFlow(
    private val requests: AccountRequests,
    private val a: String, private val b: String, private val c: String, private val d: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The fields a, b, c and d go to loadTimeSheets as userId, token, userType and centreId in
     * that order, so the constructor arguments must follow that order.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.loadTimeSheets(requests, a, b, c, d)
}

// The roster of the week that starts on weekStarting.
class CentreTokenContinuation(
    private val requests: AccountRequests,
    private val centreId: String, private val userId: String, private val token: String, private val weekStarting: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<RosterEntity>?)?.map { e -> EntityMapper.toRosterModel(e) } }) {
            I0(centreId, userId, token, weekStarting, it)
        }
}

// All staff of the centre as models. Only the result is emitted (callers take the first value).
class CentreUserContinuation(
    private val requests: AccountRequests,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = requests.source.mediaWrapper.api { X2(centreId, userId, token, it) }
        // No EmptyRequest is sent first here. A result that is not an ObjectRequest is emitted
        // unchanged, and a null payload becomes ObjectRequest(null).
        collector.emit(
            if (result is ObjectRequest) ObjectRequest((result.payload as List<UserEntity>?)?.mapTo(ArrayList()) { EntityMapper.toUserModel(it) })
            else result
        )
    }
}
