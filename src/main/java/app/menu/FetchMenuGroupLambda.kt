package app.menu

import au.com.dortelio.ui.menu.MenuViewModel
import app.api.BaseRequest
import app.ui.common.emitState

internal class FetchMenuGroupLambda(private val viewModel: MenuViewModel) {
    suspend operator fun invoke(collector: BaseRequest) {
        // Publishes into the same menu group state as the retry fetch.
        emitState(viewModel, viewModel.mutableMenuGroup, collector)
    }
}
