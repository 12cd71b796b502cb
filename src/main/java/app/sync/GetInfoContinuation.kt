/*
 * Loads account info for a centre user, and the parent's own details, as suspend blocks over a
 * FlowCollector. getInfo emits an EmptyRequest, then fetches through the caller's service. It then
 * emits either the mapped info or an IdNameRequest with the failure's key and label.
 * GetServiceInfoContinuation does not call getInfo; it hands FetchUserJob a CommunityService built
 * from the same service.
 */
package app.sync

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toInfoModel
import au.com.dortelio.entity.InfoEntity
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<BaseRequest>.getInfo(
  accountRequest: ServiceCaller,
  centredId: String, userId: String, token: String
) {
  emit(EmptyRequest())
  val response = accountRequest.service.fetchInfo(centredId, userId, token)
  // A null InfoEntity payload yields ObjectRequest(null) rather than a failure.
  emit(
    if (response is ObjectRequest)
      ObjectRequest((response.payload as InfoEntity?)?.toInfoModel())
    else IdNameRequest(response.key, response.label)
  )
}

class GetInfoContinuation(
  private val caller: ServiceCaller,
  private val centreId: String, private val userId: String, private val token: String,
  continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) = collector.getInfo(caller, centreId, userId, token)
}

// The parent's own details (FetchUserJob, which reads only the service's api).
class GetServiceInfoContinuation(
    private val caller: ServiceCaller,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        (collector as FlowCollector<BaseRequest>).FetchUserJob(CommunityService(caller.service, 0), centreId, userId, token)
}
