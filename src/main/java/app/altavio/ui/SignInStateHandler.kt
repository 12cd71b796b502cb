package app.altavio.ui

import app.api.BaseRequest
import app.api.ObjectRequest
import app.ui.common.emitState
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.altavio.AltaVioViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/**
 * What AltaVioDialogListener hands to onEach for a room sign-in: each result goes to the view
 * model's events, a success as the id the server answers (AltaVioCallback mode 1 reads a String).
 */
class SignInStateHandler(
    private val viewModel: AltaVioViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: BaseRequest) {
        val event = if (value is ObjectRequest) ObjectRequest((value.payload as BaseEntity?)?.id) else value
        emitState(viewModel, viewModel.mutableEvents as FlowCollector<UiState>, event)
    }
}
