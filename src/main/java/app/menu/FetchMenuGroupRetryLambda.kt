package app.menu

import au.com.dortelio.ui.menu.MenuViewModel
import app.api.BaseRequest
import app.ui.common.StateViewModel

internal class FetchMenuGroupRetryLambda(private val viewModel: MenuViewModel) {
    suspend operator fun invoke(collector: BaseRequest) {
        // Same target as FetchMenuGroupLambda, so both results land in one place.
        StateViewModel.emitState(viewModel, viewModel.mutableMenuGroup, collector)
    }
}
