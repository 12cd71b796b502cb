package app.invitemembers

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.invitefamilymembers.InviteMembersViewModel

class InviteMembersCollector(
    private val viewModel: InviteMembersViewModel
) {
    /**
     * Every request goes straight into state, with no check on its payload.
     */
    suspend operator fun invoke(emitter: BaseRequest) {
        viewModel.emitState(viewModel.state, emitter)
    }
}
