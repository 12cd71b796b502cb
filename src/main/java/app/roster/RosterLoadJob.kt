/*
 * Forwards a request to emitState with the view model and its dialogEvents, so an instance is
 * called like a suspending function.
 */
package app.roster

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.roster.RosterViewModel

class RosterLoadJob(
    private val viewModel: RosterViewModel,
) {

    suspend operator fun invoke(params: BaseRequest) {
        emitState(viewModel, viewModel.dialogEvents, params)
    }
}
