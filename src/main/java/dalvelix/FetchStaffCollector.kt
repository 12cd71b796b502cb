package dalvelix

import app.api.BaseRequest
import app.dalvelix.addDalveLixStatusCollector
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the centre's staff to the diary entry form's UI state (addDalveLixStatusCollector). */
class FetchStaffCollector(private val model: AddDalveLixViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = addDalveLixStatusCollector(model, request)
}
