/*
 * Hands each BaseRequest to emitState aimed at errorFlow; ObteTorFragment.onItemAction routes save
 * results through it.
 */
package obtetor

import app.api.BaseRequest
import au.com.dortelio.ui.obtetor.ObteTorViewModel
import app.ui.common.emitState

class ObteTorFooterCollector(
    private val viewModel: ObteTorViewModel
) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(response: BaseRequest) {
        emitState(viewModel, viewModel.errorFlow, response)
    }
}
