package fb

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.medicationform.MedicationFormViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the medication form's submit to the view model's events. */
class SubmitCoroutine(private val model: MedicationFormViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableEvents, request)
}
