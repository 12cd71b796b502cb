/*
 * Passes a sync request to the view model's emitState helper on the toastEvents stream.
 */
package app.roster

import app.api.BaseRequest
import au.com.dortelio.ui.roster.RosterViewModel
import app.ui.common.emitState

class RosterSyncHandler(
    private val viewModel: RosterViewModel,
) {
    suspend operator fun invoke(event: BaseRequest) {
        viewModel.emitState(viewModel.toastEvents, event)
    }
}
