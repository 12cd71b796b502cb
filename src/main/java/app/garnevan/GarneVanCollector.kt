package app.garnevan

import app.api.BaseRequest
import au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel
import app.ui.common.emitState
import kotlin.coroutines.Continuation

/**
 * Passes the request's outcome straight to sharedEvents through emitState and does nothing else.
 */
suspend fun DocumentQuestionViewModel.GarneVanCollector(baseRequest: BaseRequest) {
    emitState(sharedEvents, baseRequest)
}

/**
 * The collector DocumentQuestionSubmitJob hands to onEach: each emitted value goes to the function above.
 */
class GarneVanCollector(
    private val viewModel: DocumentQuestionViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.GarneVanCollector(value)
    }
}
