package app.childcare.adapters

import app.api.BaseRequest
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import app.ui.common.emitState
import kotlin.coroutines.Continuation

/**
 * Publishes onto sleepState, while details results go separately to detailsState.
 */
suspend fun CalvoTorDetailsViewModel.CalvoTorCollector(baseRequest: BaseRequest) {
    emitState(sleepState, baseRequest)
}

/**
 * The collector CalvoTorDetailsActivity hands to onEach: each emitted value goes to the function above.
 */
class CalvoTorCollector(
    private val viewModel: CalvoTorDetailsViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.CalvoTorCollector(value)
    }
}
