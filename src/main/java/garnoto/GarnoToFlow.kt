package garnoto

import app.api.BaseRequest
import app.garnoto.GarnoToLoader
import au.com.dortelio.ui.garnoto.goals.GarnoToViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the child's goals to the goals state (GarnoToLoader). */
class GarnoToFlow(private val model: GarnoToViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = GarnoToLoader(model, request)
}
