package app.contact

import au.com.dortelio.ui.contact.ContactViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

/**
 * Forwards each request state from the caller into contactState for observers.
 */
internal suspend fun ContactViewModel.contactDetailFlow(request: BaseRequest) =
    emitState(contactState, request)

/**
 * The collector ContactActivity hands to onEach: each emitted value goes to the function above.
 */
class ContactDetailFlow(
    private val viewModel: ContactViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.contactDetailFlow(value)
    }
}
