/*
 * Routes each ObjectRequest it receives into emitState with the view model's mutableMenuItems.
 */
package app.menu

import au.com.dortelio.ui.menu.MenuViewModel
import app.api.ObjectRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

internal class FetchMenuItemsLambda(private val viewModel: MenuViewModel, continuation: Continuation<*>? = null) : suspend (Any?) -> Unit {

    /**
     * The function-type entry takes Any?, and this cast throws for null or any value that is not
     * an ObjectRequest.
     */
    override suspend fun invoke(p1: Any?) = invoke(p1 as ObjectRequest)

    suspend operator fun invoke(collector: ObjectRequest) {
        emitState(viewModel, viewModel.mutableMenuItems, collector)
    }
}
