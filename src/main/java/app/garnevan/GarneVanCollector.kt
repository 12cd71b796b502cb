package app.garnevan

import app.api.BaseRequest
import au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel
import app.ui.common.emitState

/**
 * Passes the request's outcome straight to sharedEvents through emitState and does nothing else.
 */
suspend fun DocumentQuestionViewModel.GarneVanCollector(baseRequest: BaseRequest) {
    emitState(sharedEvents, baseRequest)
}
