package sellitem

import au.com.dortelio.ui.buyswapsell.add.AddSellItemViewModel
import app.api.BaseRequest
import app.ui.common.emitState

/**
 * Handler that forwards a request result into the view model's submitEvents flow.
 */
public class SellItemLoadLambda(private val model: AddSellItemViewModel) {

    /**
     * Passes the event into submitEvents, the same flow the save handler uses.
     */
    public suspend operator fun invoke(event: BaseRequest) {
        model.emitState(model.submitEvents, event)
    }
}
