/*
 * Hands each BaseRequest to emitState aimed at the view model's dataState, where the footer and
 * header collectors target eventChannel and submitState instead.
 */
package app.checkin

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel
import app.ui.common.emitState

class CentreCheckInStatusCollector(
    private val viewModel: CentreCheckInViewModel, continuation: Continuation<*>? = null
) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(response: BaseRequest) {
        emitState(viewModel, viewModel.dataState, response)
    }
}
