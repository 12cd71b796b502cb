package au.com.dortelio.ui.childrencollage

import app.collage.emitCollageState
import kotlin.coroutines.Continuation

// Each state of a page request, to the view model's collageState.
class CollageStateCollector(private val viewModel: CollageViewModel, continuation: Continuation<*>?) :
    suspend (app.api.BaseRequest) -> Unit {
    override suspend fun invoke(request: app.api.BaseRequest) = viewModel.emitCollageState(request)
}
