package app.report.daily

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the room's daily report load to the view model's list state. */
class DailyListFetch(private val model: DailyViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.uiState, request)
}
