/*
 * Suspend (BaseRequest) -> Unit function object that passes the daily view model, its dailyState
 * and the request on to emitState.
 */
package app.report.daily

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel

class DailyStatusFetch(val viewModel: DailyViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) {
        with(viewModel) {
            emitState(this, dailyState, request)
        }
    }
}
