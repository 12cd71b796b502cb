/*
 * Suspend (BaseRequest) -> Unit function object that passes the daily view model, its dailyChannel
 * and the request on to emitState.
 */
package app.report.daily

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel

class DailyKeyFetch(val viewModel: DailyViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) {
        with(viewModel) {
            emitState(this, dailyChannel, request)
        }
    }
}
