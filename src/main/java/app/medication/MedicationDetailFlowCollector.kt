package app.medication

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel

/**
 * Emits [request] through the view model's state flow.
 */
suspend fun emitMedicationDetailState(model: MedicationDetailViewModel, request: BaseRequest) {
    // Targets mutableState; emitMedicationDetailEvent sends the same request through mutableEvents
    // instead.
    emitState(model, model.mutableState, request)
}
