/*
 * Hands each BaseRequest it receives to emitState with the view model's eventChannel as the
 * target, so it fits any suspend (BaseRequest) -> Unit parameter.
 */
package app.checkin

import app.api.BaseRequest
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel
import app.ui.common.emitState
import kotlin.coroutines.Continuation

class CentreCheckInFooterCollector(
    private val viewModel: CentreCheckInViewModel,
    continuation: Continuation<*>? = null
) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(response: BaseRequest) {
        emitState(viewModel, viewModel.eventChannel, response)
    }
}
