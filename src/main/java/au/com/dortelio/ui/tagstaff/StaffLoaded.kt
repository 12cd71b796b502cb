package au.com.dortelio.ui.tagstaff

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.domain.model.UserModel

/** Hands the staff request's states to the list; the staff already tagged come back ticked. */
suspend fun TagStaffViewModel.onStaffLoaded(request: Any?, tagged: List<*>) {
    request as BaseRequest
    (request.payload as? List<*>)?.filterIsInstance<UserModel>()?.forEach { staff ->
        staff.selected = tagged.any { it is UserModel && it.userId == staff.userId }
    }
    emitState(mutableState, request)
}
