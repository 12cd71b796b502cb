/*
 * Hands each BaseRequest to emitState with the FormDetailsViewModel and its eventChannel as the
 * target.
 */
package app.forms

import app.api.BaseRequest
import au.com.dortelio.ui.forms.details.FormDetailsViewModel
import app.ui.common.emitState

class FormDetailsStatusCollector(
    private val viewModel: FormDetailsViewModel
) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(response: BaseRequest) {
        emitState(viewModel, viewModel.eventChannel, response)
    }
}
