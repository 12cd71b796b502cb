package app.menu

import au.com.dortelio.ui.menu.MenuViewModel
import app.api.ObjectRequest
import app.ui.common.emitState

internal class FetchMenuItemsLambda(private val viewModel: MenuViewModel) {

    suspend operator fun invoke(collector: ObjectRequest) {
        // Unlike the group fetches, this takes an ObjectRequest and feeds menu items.
        emitState(viewModel, viewModel.mutableMenuItems, collector)
    }
}
