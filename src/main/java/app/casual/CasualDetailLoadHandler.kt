/*
 * Forwards each BaseRequest it is invoked with to emitState, together with the view model's
 * detailState, as a suspend function value.
 */
package app.casual

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.casualdetail.CasualDetailViewModel
import kotlin.coroutines.Continuation

class CasualDetailLoadHandler(
    private val viewModel: CasualDetailViewModel, continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(state: BaseRequest) {
        viewModel.emitState(viewModel.detailState, state)
    }
}
