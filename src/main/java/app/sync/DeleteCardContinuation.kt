package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import json.createBaseJson
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<BaseRequest<*>>.deleteCard(
  cardRequest: CardRequest,
  centredId: String, userId: String, token: String, cardId: String
) {
  // EmptyRequest goes out before the network call, so collectors see it first.
  emit(EmptyRequest())
  val response = cardRequest.api.deleteCard(
    cardRequest.api.createBaseJson()
      .apply {
        addProperty("CentreId", centredId)
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("CardId", cardId)
      }.makeJson("card")
  )
  // Success is true only when result equals "card_deleted"; null data or any other result gives
  // false.
  emit(
    if (response is ObjectRequest) ObjectRequest((response.data as BaseEntity?)?.result == "card_deleted")
    else IdNameRequest(response.idName, response.idValue)
  )
}
