package app.medications

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.medicationlist.MedicationListViewModel

/**
 * Hands the medication list request to emitState with mutableEvents as the target.
 */
internal suspend fun collectMedicationList(vm : MedicationListViewModel, request: BaseRequest) {
    emitState(vm, vm.mutableEvents, request)
}
