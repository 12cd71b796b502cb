package app.incident

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsViewModel
import kotlin.coroutines.Continuation

/**
 * Sends the request to reportsState; must be called from a coroutine.
 */
suspend fun ParentIncidentReportsViewModel.emitReportsLoad(data: BaseRequest) {
    emitState(reportsState, data)
}

/**
 * The collector ParentIncidentReportsViewModel hands to onEach: each emitted value goes to the function above.
 */
class ParentIncidentReportsLoadLambda(
    private val viewModel: ParentIncidentReportsViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.emitReportsLoad(value)
    }
}
