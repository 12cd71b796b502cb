package fb

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.medicationform.MedicationFormViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the medication form's submit to the view model's events. */
class SubmitCoroutine(private val model: MedicationFormViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableEvents as FlowCollector<UiState>, request)
}
