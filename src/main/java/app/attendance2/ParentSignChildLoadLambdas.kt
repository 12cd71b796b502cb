package app.attendance2

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildViewModel
import kotlin.coroutines.Continuation

/**
 * What ParentSignChildFragment hands to onEach when the parent's children load: each result goes
 * to the view model's children flow.
 */
class ParentSignChildChildrenLoadLambda(
    private val viewModel: ParentSignChildViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        emitState(viewModel, viewModel.childrenMutable, value)
    }
}

/**
 * What ParentSignChildFragment hands to onEach when a child is signed: each result goes to the
 * view model's sign-in flow.
 */
class ParentSignChildSignInLoadLambda(
    private val viewModel: ParentSignChildViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        emitState(viewModel, viewModel.signInMutable, value)
    }
}

/**
 * What ParentSignChildFragment hands to onEach when a child's reports are fetched before signing
 * out: each result goes to the view model's sign-out flow.
 */
class ParentSignChildSignOutLoadLambda(
    private val viewModel: ParentSignChildViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        emitState(viewModel, viewModel.signOutMutable, value)
    }
}
