package app.medication

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel
import kotlin.coroutines.Continuation

/**
 * Emits [request] through the view model's event flow.
 */
suspend fun emitMedicationDetailEvent(model: MedicationDetailViewModel, request: BaseRequest) {
    // Targets mutableEvents; emitMedicationDetailState sends the same request through mutableState
    // instead.
    emitState(model, model.mutableEvents, request)
}

/** Hands each request of the flow it collects to emitMedicationDetailEvent. */
class MedicationDetailStatusCollector(private val model: MedicationDetailViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitMedicationDetailEvent(model, request)
}
