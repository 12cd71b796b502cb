package app.eventdetail

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.eventdetail.EventDetailViewModel

/**
 * Hands the request to emitState with the view model's mutableState as the target.
 */
internal suspend fun collectEventDetailRefresh(vm : EventDetailViewModel, request: BaseRequest) {
    emitState(vm, vm.mutableState, request)
}
