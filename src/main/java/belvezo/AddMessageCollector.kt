/*
 * Hands each request given to invokeSuspend to emitState, together with the add-message view
 * model's events.
 */
package belvezo

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.messageboard.add.AddMessageViewModel

class AddMessageCollector(private val viewModel: AddMessageViewModel) {

    suspend fun invokeSuspend(request: BaseRequest) {
        viewModel.emitState(viewModel.events, request)
    }

}
