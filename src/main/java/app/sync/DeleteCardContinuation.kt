/*
 * Wraps card deletion and a child's medication load as suspend blocks that a flow builder can run
 * against a collector. deleteCard emits an EmptyRequest first. It then posts a JSON body built
 * from the source and emits one outcome: a Boolean ObjectRequest, or an IdNameRequest carrying the
 * response's key and label. Each class only holds its arguments and forwards them when invoked.
 * The continuation constructor parameter is not stored.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import json.createBaseJson
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper
import au.com.dortelio.entity.MedicationEntity

@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<BaseRequest>.deleteCard(
  cardRequest: RemoteRequests,
  centredId: String, userId: String, token: String, cardId: String
) {
  // Collectors receive this EmptyRequest before the network call starts.
  emit(EmptyRequest())
  val response = cardRequest.source.deleteCard(
    cardRequest.source.createBaseJson()
      .apply {
        addProperty("CentreId", centredId)
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("CardId", cardId)
      }.makeJson("card")
  )
  // The result is true only when the payload is a BaseEntity whose result is exactly
  // "card_deleted". A null payload or any other result gives false.
  emit(
    if (response is ObjectRequest) ObjectRequest((response.payload as BaseEntity?)?.result == "card_deleted")
    else IdNameRequest(response.key, response.label)
  )
}

class DeleteCardContinuation(
  private val requests: RemoteRequests,
  private val centreId: String, private val userId: String, private val token: String, private val cardId: String,
  continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
  /**
   * FlowCollector is contravariant, so this FlowCollector<Any?> can be passed where the
   * FlowCollector<BaseRequest> extension expects one.
   */
  override suspend fun invoke(collector: FlowCollector<Any?>) =
    collector.deleteCard(requests, centreId, userId, token, cardId)
}

// A child's medication records.
class QuadContinuation(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each MedicationEntity in the payload list is mapped through EntityMapper.toModel. A null
     * payload maps to null.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<MedicationEntity>?)?.map { e -> EntityMapper.toModel(e) } }) {
            u1(centreId, userId, token, childId, it)
        }
}
