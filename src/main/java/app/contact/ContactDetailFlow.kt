package app.contact

import au.com.dortelio.ui.contact.ContactViewModel
import app.api.BaseRequest
import app.ui.common.emitState

/**
 * Forwards each request state from the caller into contactState for observers.
 */
internal suspend fun ContactViewModel.contactDetailFlow(request: BaseRequest) =
    emitState(contactState, request)
