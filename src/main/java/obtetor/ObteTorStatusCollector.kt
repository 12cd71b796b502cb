/*
 * Hands each BaseRequest to emitState aimed at submitFlow; ObteTorFragment.loadTimeSheets routes
 * its load results through it.
 */
package obtetor

import app.api.BaseRequest
import au.com.dortelio.ui.obtetor.ObteTorViewModel
import app.ui.common.emitState

class ObteTorStatusCollector(
    private val viewModel: ObteTorViewModel
) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(response: BaseRequest) {
        emitState(viewModel, viewModel.submitFlow, response)
    }
}
