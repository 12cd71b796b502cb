package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.asTimeSheetModel
import au.com.dortelio.entity.TimeSheetEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.loadTimeSheets(
    services: AccountRequests,
    userId: String,
    token: String,
    userType: String,
    centreId: String
) {
    emit(EmptyRequest())

    val remote = services.repository.remote
    val response = remote.execute { remote.loadTimeSheetsCall(userId, token, userType, centreId) }

    if (response !is ObjectRequest) {
        return emit(IdNameRequest(response.key, response.label))
    }

    @Suppress("UNCHECKED_CAST")
    val payload = response.payload as List<TimeSheetEntity>?
    val timeSheets = payload?.map { it.asTimeSheetModel() }
    // Sheets are ordered ascending by timeIn. A null payload stays null and does not become an
    // empty list.
    emit(ObjectRequest(timeSheets?.sortedBy { it.timeIn }))
}
