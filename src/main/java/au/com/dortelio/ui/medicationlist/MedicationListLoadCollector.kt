package au.com.dortelio.ui.medicationlist

import app.api.BaseRequest
import app.medications.collectMedicationList
import kotlin.coroutines.Continuation

// Each state of a page request, to the view model's events.
class MedicationListLoadCollector(private val viewModel: MedicationListViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = collectMedicationList(viewModel, request)
}
