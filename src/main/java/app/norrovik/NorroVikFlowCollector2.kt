package app.norrovik

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffmeetings.add.NorroVikViewModel

/**
 * Shares mutableEvents with collectNorroVikFlow, so both requests feed one flow.
 */
internal suspend fun collectNorroVikFlow2(vm : NorroVikViewModel, request: BaseRequest) {
    emitState(vm, vm.mutableEvents, request)
}
