package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toInfoModel
import au.com.dortelio.entity.InfoEntity
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<BaseRequest<*>>.getInfo(
  accountRequest: AccountRequest,
  centredId: String, userId: String, token: String
) {
  emit(EmptyRequest())
  val response = accountRequest.api.fetchInfo(centredId, userId, token)
  // Null data yields ObjectRequest(null); a non-object response passes its idName and idValue
  // through unchanged.
  emit(
    if (response is ObjectRequest)
      ObjectRequest((response.data as InfoEntity?)?.toInfoModel())
    else IdNameRequest(response.idName, response.idValue)
  )
}
