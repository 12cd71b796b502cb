package track

import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tracking.TrackPostCoroutine

/** Records that a parent saw the report with this id, as a seen post is recorded (no user ids). */
class TrackPostLambda(
    private val viewModel: TrackViewModel,
    private val reportId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TrackPostCoroutine(null, reportId, viewModel, null)(scope)
}
