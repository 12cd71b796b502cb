/*
 * Each BaseRequest received is passed to emitState together with the menu view model's
 * mutableMenuGroup holder, as a suspend function value.
 */
package app.menu

import au.com.dortelio.ui.menu.MenuViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

internal class FetchMenuGroupRetryLambda(private val viewModel: MenuViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(collector: BaseRequest) {
        emitState(viewModel, viewModel.mutableMenuGroup, collector)
    }
}
