package app.norrovik

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffmeetings.add.NorroVikViewModel
import kotlin.coroutines.Continuation

/**
 * Targets mutableEvents, the same flow that collectNorroVikFlow2 passes to emitState.
 */
internal suspend fun collectNorroVikFlow( vm : NorroVikViewModel, request: BaseRequest) {
    emitState(vm, vm.mutableEvents, request)
}

/** Hands each request of the flow it collects to collectNorroVikFlow. */
class NorroVikFlowCollector(private val model: NorroVikViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = collectNorroVikFlow(model, request)
}
