/*
 * Callable object that passes each BaseRequest to emitState with the view model's detailsChannel,
 * so callers can invoke it like a suspend function.
 */
package programdetail

import au.com.dortelio.ui.programdetails.ProgramDetailViewModel
import app.api.BaseRequest
import app.ui.common.emitState

public class ProgramDetailModelLambda(private val model: ProgramDetailViewModel) {

    public suspend operator fun invoke(event: BaseRequest) {
        model.emitState(model.detailsChannel, event)
    }
}
