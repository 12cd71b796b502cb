/*
 * Suspend handler that passes each BaseRequest it receives to emitState with the view model's
 * submitEvents, leaving the choice of state to emitState.
 */
package sellitem

import au.com.dortelio.ui.buyswapsell.add.AddSellItemViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

public class SellItemLoadLambda(private val model: AddSellItemViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(event: BaseRequest) {
        model.emitState(model.submitEvents, event)
    }
}
