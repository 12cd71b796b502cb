package app.medications

import app.api.BaseRequest
import app.base.emitToFlow
import au.com.dortelio.ui.medicationlist.MedicationListViewModel

/**
 * Hands the medication list request to emitToFlow with mutableEvents as the target.
 */
internal suspend fun collectMedicationList(vm : MedicationListViewModel, request: BaseRequest) {
    emitToFlow(vm, vm.mutableEvents, request)
}
