package reports

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.reports.ReportsViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the boards load to the view model's uiState. */
class ReportsResultCollector(private val model: ReportsViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.uiState, request)
}
