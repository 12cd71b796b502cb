package au.com.dortelio.ui.parentsignchildrenin

import app.api.ApiContext
import app.api.BaseRequest
import app.api.ObjectRequest
import app.ui.common.emitState
import au.com.dortelio.entity.ReportEntity
import kotlinx.coroutines.flow.FlowCollector
import mapper.toReportModel
import state.UiState

/** The parent's children with their attendance on the date (GET parents/children/attendances), as ReportModels. */
@Suppress("UNCHECKED_CAST")
suspend fun ApiContext.getChildrenAttendance(centreId: String, parentId: String, token: String, date: String): BaseRequest {
    val result = mediaWrapper.api { t1(centreId, parentId, token, date, it) }
    return if (result is ObjectRequest) ObjectRequest((result.payload as List<ReportEntity>?).orEmpty().map { it.toReportModel() }) else result
}

/** Hands the children request's states (loading, error or the list) to the activity's observer (its error flow). */
@Suppress("UNCHECKED_CAST")
suspend fun ParentSignChildViewModel.onChildrenLoaded(request: BaseRequest) = emitState(error as FlowCollector<UiState>, request)
