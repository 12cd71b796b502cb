package dailyinfo

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.dailyinfodetail.DailyInfoDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the daily information load to the view model's UI state. */
class DailyInfoCollector(private val model: DailyInfoDetailViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableUiState as FlowCollector<UiState>, request)
}
