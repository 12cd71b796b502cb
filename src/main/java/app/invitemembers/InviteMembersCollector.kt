/*
 * Hands each BaseRequest this collector is invoked with straight to emitState, targeting the
 * invite view model's mutableEvents, with no checks in between.
 */
package app.invitemembers

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.invitefamilymembers.InviteMembersViewModel
import kotlin.coroutines.Continuation

class InviteMembersCollector(
    private val viewModel: InviteMembersViewModel, continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(emitter: BaseRequest) {
        viewModel.emitState(viewModel.mutableEvents, emitter)
    }
}
