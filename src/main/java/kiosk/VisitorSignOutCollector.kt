package kiosk

import app.api.BaseRequest
import app.publicmode.emitVisitorSignOutState
import au.com.dortelio.ui.publicmode.VisitorSignOutViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the visitor sign-out to the view model's status (the first commit's emitVisitorSignOutState). */
class VisitorSignOutCollector(private val model: VisitorSignOutViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitVisitorSignOutState(model, request)
}
