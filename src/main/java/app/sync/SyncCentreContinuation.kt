package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<BaseRequest>.syncCentre(
  centreRequest: ScheduleRequests,
  centredId: String, userId: String, token: String
) {
  // EmptyRequest is emitted before the waitlist load starts.
  emit(EmptyRequest())
  onIo { loadCasualWaitlist(this@syncCentre, centreRequest, centredId, userId, token) }
}

class SyncCentreContinuation(
  private val requests: ScheduleRequests,
  private val centreId: String, private val userId: String, private val token: String,
  continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) = collector.syncCentre(requests, centreId, userId, token)
}
