package app.attendance2

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildViewModel
import kotlin.coroutines.Continuation

/**
 * Each emitted result is routed into parentChildMutable on the given view model.
 */
suspend fun ParentSignChildCollector(mViewModel:ParentSignChildViewModel,it:BaseRequest){
    emitState(mViewModel,mViewModel.parentChildMutable,it)
}

/**
 * The collector SignConfirmClickListener hands to onEach: each emitted value goes to the function above.
 */
class ParentSignChildCollector(
    private val viewModel: ParentSignChildViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        ParentSignChildCollector(viewModel, value)
    }
}
