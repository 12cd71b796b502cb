/*
 * Casts each value it is invoked with to BaseRequest and passes it to emitState with the view
 * model's mutableEvents; any other type makes the cast throw.
 */
package app.diary.ui

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class FetchCalendarCollector(
    private val viewModel: DalveLixViewModel, continuation: Continuation<*>? = null
) : suspend (Any?) -> Unit
{
    override suspend fun invoke(value: Any?) {
        viewModel.emitState(viewModel.mutableEvents, value as BaseRequest)
    }
}
