/*
 * Fetches a card's reports from the repository. It emits an EmptyRequest first, then either the
 * reports mapped through toReportModel or an IdNameRequest holding the failure key and label.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.ReportEntity
import kotlinx.coroutines.flow.FlowCollector
import mapper.toReportModel

@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<BaseRequest>.getReports(
  eventRequest: ChildRequestFactory,
  centredId: String, userId: String, token: String, cardId: String
) {
  emit(EmptyRequest())
  val response = eventRequest.repository.fetchReports(centredId, userId, token, cardId)
  // A null payload list yields ObjectRequest(null).
  emit(
    if (response is ObjectRequest) ObjectRequest((response.payload as List<ReportEntity>?)?.map { it.toReportModel() })
    else IdNameRequest(response.key, response.label)
  )
}
