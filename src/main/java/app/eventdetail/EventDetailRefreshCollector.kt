package app.eventdetail

import app.api.BaseRequest
import app.base.emitToFlow
import au.com.dortelio.ui.eventdetail.EventDetailViewModel

/**
 * Hands the request to emitToFlow with the view model's mutableState as the target.
 */
internal suspend fun collectEventDetailRefresh(vm : EventDetailViewModel, request: BaseRequest) {
    emitToFlow(vm, vm.mutableState, request)
}
