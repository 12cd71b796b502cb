package app.norrovik

import app.api.BaseRequest
import app.base.emitToFlow
import au.com.dortelio.ui.staffmeetings.add.NorroVikViewModel

/**
 * Targets mutableEvents, the same flow that collectNorroVikFlow2 passes to emitToFlow.
 */
internal suspend fun collectNorroVikFlow( vm : NorroVikViewModel, request: BaseRequest) {
    emitToFlow(vm, vm.mutableEvents, request)
}
