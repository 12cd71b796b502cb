/*
 * Relays each BaseRequest result to emitState, along with the staff document view model and its
 * sharedEvents. It can be used as a suspend function value or through collect.
 */
package app.staffadd

import app.api.BaseRequest
import kotlin.coroutines.Continuation
import app.ui.common.emitState
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentViewModel

class StaffAddDocumentCollector(private val viewModel: StaffAddDocumentViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    /**
     * Both entry points do the same thing, because invoke only delegates to collect.
     */
    override suspend fun invoke(data: BaseRequest) = collect(data)

    suspend fun collect(data: BaseRequest) {
        emitState(viewModel, viewModel.sharedEvents, data)
    }
}
