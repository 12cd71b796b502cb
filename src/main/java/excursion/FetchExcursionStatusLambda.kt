/*
 * A plain invokable class, not a function type, that passes a BaseRequest to emitState with
 * mutableEvents.
 */
package excursion

import au.com.dortelio.ui.excursion.ExcursionViewModel
import app.api.BaseRequest
import app.ui.common.emitState

internal class FetchExcursionStatusLambda(private val viewModel: ExcursionViewModel) {
    suspend operator fun invoke(collector: BaseRequest) {
        emitState(viewModel, viewModel.mutableEvents, collector)
    }
}
