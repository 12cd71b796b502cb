package app.norrovik

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffmeetings.add.NorroVikViewModel
import kotlin.coroutines.Continuation

/**
 * Shares mutableEvents with collectNorroVikFlow, so both requests feed one flow.
 */
internal suspend fun collectNorroVikFlow2(vm : NorroVikViewModel, request: BaseRequest) {
    emitState(vm, vm.mutableEvents, request)
}

/** Hands each request of the flow it collects to collectNorroVikFlow2. */
class NorroVikFlowCollector2(private val model: NorroVikViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = collectNorroVikFlow2(model, request)
}
