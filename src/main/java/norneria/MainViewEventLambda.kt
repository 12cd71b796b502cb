package norneria

import au.com.dortelio.ui.main.MainModelView
import app.api.BaseRequest
import app.ui.common.emitState

public class MainViewEventLambda(private val view: MainModelView) {

    /**
     * Every event goes to mutableState unchanged, with no filtering.
     */
    public suspend operator fun invoke(event: BaseRequest) {
        view.emitState(view.mutableState, event)
    }
}
