package app.menu

import au.com.dortelio.ui.menu.MenuViewModel
import app.api.BaseRequest
import app.ui.common.emitState

internal class FetchMenuGroupRetryLambda(private val viewModel: MenuViewModel) {
    suspend operator fun invoke(collector: BaseRequest) {
        // Same target as FetchMenuGroupLambda, so both results land in one place.
        emitState(viewModel, viewModel.mutableMenuGroup, collector)
    }
}
