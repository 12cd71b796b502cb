package app.medication

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel

/**
 * Emits [request] through the view model's event flow.
 */
suspend fun emitMedicationDetailEvent(model: MedicationDetailViewModel, request: BaseRequest) {
    // Targets mutableEvents; emitMedicationDetailState sends the same request through mutableState
    // instead.
    emitState(model, model.mutableEvents, request)
}
