package app.lanreza

import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel
import app.ui.common.emitState
import app.api.BaseRequest as ApiResult
import kotlin.coroutines.Continuation

/**
 * Forwards the API result into the view model's UI state stream.
 */
suspend fun collectUiState(item: ApiResult, viewModel: LanreZaViewModel) {
    emitState(viewModel, viewModel.mutableUiState, item)
}

/**
 * The collector LanreZaActivity hands to onEach: each emitted value goes to the function above.
 */
class LanreZaLoader(
    private val viewModel: LanreZaViewModel,
    continuation: Continuation<*>?
) : suspend (ApiResult) -> Unit {
    override suspend fun invoke(value: ApiResult) {
        collectUiState(value, viewModel)
    }
}
