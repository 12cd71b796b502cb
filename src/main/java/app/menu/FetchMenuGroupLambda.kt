/*
 * Wraps the menu view model as a suspend function that hands each BaseRequest it receives to
 * emitState along with the model's mutableMenuGroup.
 */
package app.menu

import au.com.dortelio.ui.menu.MenuViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

internal class FetchMenuGroupLambda(private val viewModel: MenuViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(collector: BaseRequest) {
        emitState(viewModel, viewModel.mutableMenuGroup, collector)
    }
}
