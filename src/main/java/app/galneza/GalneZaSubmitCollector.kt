/*
 * As a suspend function of BaseRequest, it forwards each state to emitState on the view model's
 * mutableEvents, and the continuation argument is not stored.
 */
package app.galneza

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.galneza.GalneZaViewModel

internal class GalneZaSubmitCollector(private val viewModel: GalneZaViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(state: BaseRequest) {
        viewModel.emitState(viewModel.mutableEvents, state)
    }
}
