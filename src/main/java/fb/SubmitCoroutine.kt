package fb

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.medicationform.MedicationFormViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the medication form's submit to the view model's events. */
class SubmitCoroutine(private val model: MedicationFormViewModel, continuation: Continuation<*>?) :
    suspend (Any?) -> Unit {
    // The form hands it to FlowKt.onEach on a Flow<Object>, so it takes the request as Any?.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: Any?) = emitState(model, model.mutableEvents as FlowCollector<UiState>, request as BaseRequest)
}
