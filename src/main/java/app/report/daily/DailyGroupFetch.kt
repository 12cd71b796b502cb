/*
 * Suspending callable that hands the daily view model, its uiState and a request on to emitState.
 */
package app.report.daily

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel

class DailyGroupFetch(val viewModel: DailyViewModel) {
    suspend operator fun invoke(request: BaseRequest) {
        with(viewModel) {
            emitState(this, uiState, request)
        }
    }
}
