package handover

import app.api.BaseRequest
import app.media2.MediaWrapper
import app.sync.jsonBody
import app.sync.load
import app.ui.common.emitState
import au.com.dortelio.ui.handover.HandOverViewModel
import com.google.android.gms.internal.ads.oi_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/**
 * Sends the child's handover (wake-up time, breakfast, nappy change and last bottle, each "time -
 * note", and a comment) and hands the request's states to the view model's events.
 */
class HandOverSaveAction(
    private val model: HandOverViewModel, private val childId: String, private val wokeTime: String,
    private val breakfast: String, private val nappyChange: String, private val lastBottle: String,
    private val comment: String, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val events = FlowCollector<Any?> { emitState(model, model.eventChannel as FlowCollector<UiState>, it as BaseRequest) }
        events.load(model.repository.delegate as MediaWrapper) {
            F1(jsonBody("handover", "CentreId" to oi_2.J(), "UserId" to oi_2.Y(), "Token" to oi_2.W(),
                "ChildId" to childId, "WokeUp" to wokeTime, "Breakfast" to breakfast,
                "NappyChange" to nappyChange, "LastBottle" to lastBottle, "Comment" to comment), it)
        }
    }
}
