/*
 * Starts an injury submission: it emits an empty request to the collector, then runs an
 * InjurySubmitTask in a new coroutine scope. That task gets every constructor value and the same
 * collector, so its later emissions go to the same flow.
 */
package app.sync

import android.graphics.Bitmap
import app.api.EmptyRequest
import app.api.BaseRequest as ProgressRequest
import app.util.ContextUtils
import au.com.dortelio.domain.model.InjuryModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.coroutineScope

class InjuryUploadAction(
    private val frontBitmap: Bitmap,
    private val mediaList: MutableList<Any>,
    private val client: MediaRequestFactory,
    private val authToken: String,
    private val injury: InjuryModel,
    private val isDraft: Boolean,
    private val thumbnail: Bitmap,
    private val signature: Bitmap
) {

    /**
     * The empty request is emitted before any work starts. coroutineScope then suspends until the
     * task and any children it launches have finished.
     */
    suspend operator fun invoke(pendingResult: FlowCollector<ProgressRequest>) {
        pendingResult.emit(EmptyRequest())

        coroutineScope(
            InjurySubmitTask(
                frontBitmap,
                pendingResult,
                mediaList,
                client,
                authToken,
                injury,
                isDraft,
                thumbnail,
                signature
            )
        )
    }
}
