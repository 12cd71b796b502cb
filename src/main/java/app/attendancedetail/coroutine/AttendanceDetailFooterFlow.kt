/*
 * Forwards each request state given to attendanceDetailFooterFlow into emitState, targeting the
 * view model's mutableUiState.
 */
package app.attendancedetail.coroutine

import au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel
import app.api.BaseRequest
import app.ui.common.emitState

internal suspend fun AttendanceDetailViewModel.attendanceDetailFooterFlow(request: BaseRequest) =
    emitState(mutableUiState, request)
