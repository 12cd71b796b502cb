/*
 * Hands each BaseRequest to emitState with the FormDetailsViewModel and its stateFlow as the
 * target.
 */
package app.forms

import app.api.BaseRequest
import au.com.dortelio.ui.forms.details.FormDetailsViewModel
import app.ui.common.emitState

class FormDetailsHeaderCollector(
    private val viewModel: FormDetailsViewModel
) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(response: BaseRequest) {
        emitState(viewModel, viewModel.stateFlow, response)
    }
}
