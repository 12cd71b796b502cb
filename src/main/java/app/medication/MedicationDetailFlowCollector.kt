package app.medication

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel
import kotlin.coroutines.Continuation

/**
 * Emits [request] through the view model's state flow.
 */
suspend fun emitMedicationDetailState(model: MedicationDetailViewModel, request: BaseRequest) {
    // Targets mutableState; emitMedicationDetailEvent sends the same request through mutableEvents
    // instead.
    emitState(model, model.mutableState, request)
}

/** Hands each request of the flow it collects to emitMedicationDetailState. */
class MedicationDetailFlowCollector(private val model: MedicationDetailViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitMedicationDetailState(model, request)
}
