package app.attendance2

import app.api.BaseRequest
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildViewModel
import kotlin.coroutines.Continuation

// Each hands on to the first commit's collector of its flow (childrenState, settingsState: the
// sign-in flow, userState: the sign-out flow; see ParentSignChildFlows.kt).

/**
 * What ParentSignChildFragment hands to onEach when the parent's children load: each result goes
 * to the view model's children flow.
 */
class ParentSignChildChildrenLoadLambda(
    private val viewModel: ParentSignChildViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        childrenStateCollector(viewModel)(value)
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
        settingsStateCollector(viewModel)(value)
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
        userStateCollector(viewModel)(value)
    }
}
