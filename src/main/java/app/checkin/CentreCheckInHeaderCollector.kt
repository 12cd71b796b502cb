/*
 * Hands each BaseRequest to emitState aimed at the view model's submitState, the same state
 * CentreCheckInSubmitCoroutine fills with its loading, result and error states.
 */
package app.checkin

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel
import app.ui.common.emitState

class CentreCheckInHeaderCollector(
    private val viewModel: CentreCheckInViewModel, continuation: Continuation<*>? = null
) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(response: BaseRequest) {
        emitState(viewModel, viewModel.submitState, response)
    }
}
