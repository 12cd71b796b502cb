package au.com.dortelio.ui.parentsignchildrenin

import app.api.ApiContext
import app.api.BaseRequest
import app.ui.common.emitState

/** The parent's children with their attendance on the date (GET parents/children/attendances). */
suspend fun ApiContext.getChildrenAttendance(centreId: String, parentId: String, token: String, date: String) =
    mediaWrapper.api { t1(centreId, parentId, token, date, it) }

/** Hands the children request's states (loading, error or the list) to the sign-in form. */
suspend fun ParentSignChildViewModel.onChildrenLoaded(request: BaseRequest) = emitState(childrenMutable, request)
