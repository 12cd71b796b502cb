package app.altavio.ui

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.altavio.AltaVioViewModel
import kotlin.coroutines.Continuation

/**
 * What AltaVioDialogListener hands to onEach for a room sign-in: each result goes to the view
 * model's state.
 */
class SignInStateHandler(
    private val viewModel: AltaVioViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        emitState(viewModel, viewModel.mutableState, value)
    }
}
