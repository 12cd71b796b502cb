/*
 * Serves as the collector for a flow of BaseRequest values: each value it receives, whatever its
 * kind, is passed to emitState together with the roster view model and its rosterState.
 */
package rosterdialog

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.roster.RosterViewModel
import kotlin.coroutines.Continuation

/** The roster acknowledgement's result goes to rosterState. */
class RosterStatusCollector(private val model: RosterViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(event: BaseRequest) {
        emitState(model, model.rosterState, event)
    }
}
