/*
 * Passes each BaseRequest it is invoked with, unchanged, to emitState with the view model's
 * mutableUiState, whereas FetchCalendarCollector uses mutableEvents.
 */
package app.diary.ui

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class FetchDiariesCollector(
    private val viewModel: DalveLixViewModel, continuation: Continuation<*>? = null
) : suspend (BaseRequest) -> Unit
{
    override suspend fun invoke(value: BaseRequest) {
        viewModel.emitState(viewModel.mutableUiState, value)
    }
}
