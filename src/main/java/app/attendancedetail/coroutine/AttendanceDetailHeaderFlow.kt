/*
 * Forwards each request state given to attendanceDetailHeaderFlow into emitState, targeting the
 * view model's mutableAttendance.
 */
package app.attendancedetail.coroutine

import au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel
import app.api.BaseRequest
import app.ui.common.emitState

internal suspend fun AttendanceDetailViewModel.attendanceDetailHeaderFlow(request: BaseRequest) =
    emitState(mutableAttendance, request)
