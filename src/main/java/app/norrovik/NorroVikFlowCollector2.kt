package app.norrovik

import app.api.BaseRequest
import app.base.emitToFlow
import au.com.dortelio.ui.staffmeetings.add.NorroVikViewModel

/**
 * Shares mutableEvents with collectNorroVikFlow, so both requests feed one flow.
 */
internal suspend fun collectNorroVikFlow2(vm : NorroVikViewModel, request: BaseRequest) {
    emitToFlow(vm, vm.mutableEvents, request)
}
