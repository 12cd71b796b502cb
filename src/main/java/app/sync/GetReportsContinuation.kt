package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.ReportEntity
import kotlinx.coroutines.flow.FlowCollector
import mapper.toReportModel

@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<BaseRequest<*>>.getReports(
  eventRequest: EventRequest,
  centredId: String, userId: String, token: String, cardId: String
) {
  emit(EmptyRequest())
  val response = eventRequest.api.fetchReports(centredId, userId, token, cardId)
  emit(
    if (response is ObjectRequest) ObjectRequest((response.data as List<ReportEntity>?)?.map { it.toReportModel() })
    else IdNameRequest(response.idName, response.idValue)
  )
}
