/*
 * Turns each BaseRequest from a flow into a UiState on outcomeFlow. EmptyRequest becomes loading,
 * IdNameRequest becomes an error, and ObjectRequest passes its payload through as data.
 */
package app.dormevia.flow

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.ui.dormevia.DormeViaViewModel
import state.UiState
import kotlin.coroutines.Continuation

internal suspend fun DormeViaViewModel.DormeViaResultHandler(result: BaseRequest) {
    // Any result other than these three emits nothing.
    when (result) {
        is EmptyRequest -> {
            outcomeFlow.emit(UiState(isLoading = true))
        }
        is IdNameRequest -> {
            // Both key and label are forwarded, as errorRes and errorMessage respectively.
            outcomeFlow.emit(UiState(errorRes = result.key, errorMessage = result.label))
        }
        is ObjectRequest -> {
            outcomeFlow.emit(UiState(data = result.payload))
        }
    }
}

/**
 * The collector LoadOutcomesCoroutine hands to onEach: each emitted value goes to the function above.
 */
class DormeViaResultHandler(
    private val viewModel: DormeViaViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.DormeViaResultHandler(value)
    }
}
