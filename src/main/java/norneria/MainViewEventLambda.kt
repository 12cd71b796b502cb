/*
 * Suspend handler that passes each BaseRequest it receives to emitState together with the view's
 * mutableState, and it holds nothing else between calls.
 */
package norneria

import au.com.dortelio.ui.main.MainModelView
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

public class MainViewEventLambda(private val view: MainModelView, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(event: BaseRequest) {
        view.emitState(view.mutableState, event)
    }
}
