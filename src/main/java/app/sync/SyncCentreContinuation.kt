/*
 * Runs centre sync and casual-booking loads as flow blocks. syncCentre emits an EmptyRequest, then
 * passes its own collector to loadCasualWaitlist inside onIo, so that call emits the remaining
 * values. ScheduleFallbackContinuation loads casual bookings itself. It maps each CasualEntity
 * through EntityMapper.toCasual and re-emits any non-object result unchanged.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.MediaWrapper

private suspend fun FlowCollector<BaseRequest>.syncCentre(
  centreRequest: ScheduleRequests,
  centredId: String, userId: String, token: String
) {
  emit(EmptyRequest())
  // this@syncCentre names the extension's collector explicitly, so loadCasualWaitlist emits into
  // the same flow.
  onIo { loadCasualWaitlist(this@syncCentre, centreRequest, centredId, userId, token) }
}

class SyncCentreContinuation(
  private val requests: ScheduleRequests,
  private val centreId: String, private val userId: String, private val token: String,
  continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) = collector.syncCentre(requests, centreId, userId, token)
}

// The casual days the parent has booked.
class ScheduleFallbackContinuation(
    private val requests: ScheduleRequests,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        // The cast throws ClassCastException when the delegate is not a MediaWrapper.
        val result = (requests.source.delegate as MediaWrapper).loadCasuals(centreId, userId, token)
        // Unlike the other blocks, a failed result is emitted as returned rather than rebuilt as
        // an IdNameRequest.
        collector.emit(
            if (result is ObjectRequest) ObjectRequest((result.payload as List<au.com.dortelio.entity.CasualEntity>?)?.map { EntityMapper.toCasual(it) })
            else result
        )
    }
}
