package collectors

import app.api.BaseRequest
import app.elterex.ElteRexLoader
import au.com.dortelio.ui.hazardlogs.list.ElteRexViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the centre's hazard logs to the list's state (the first commit's ElteRexLoader). */
class HazardLogsCollector(private val model: ElteRexViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = ElteRexLoader(model, request)
}
