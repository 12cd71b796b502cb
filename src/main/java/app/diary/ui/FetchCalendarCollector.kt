package app.diary.ui

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Pushes each calendar result into events, which the fragment observes to reload.
 */
class FetchCalendarCollector(
    private val viewModel: DalveLixViewModel, continuation: Continuation<*>? = null
) : suspend (BaseRequest) -> Unit
{
    override suspend fun invoke(value: BaseRequest) {
        viewModel.emitState(viewModel.mutableEvents, value)
    }
}
