package app.norrovik

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffmeetings.add.NorroVikViewModel

/**
 * Targets mutableEvents, the same flow that collectNorroVikFlow2 passes to emitState.
 */
internal suspend fun collectNorroVikFlow( vm : NorroVikViewModel, request: BaseRequest) {
    emitState(vm, vm.mutableEvents, request)
}
