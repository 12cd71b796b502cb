package app.belvelix.coroutine

import au.com.dortelio.ui.immunisationrecord.BelvelixViewModel
import app.api.BaseRequest
import app.ui.common.emitState

/**
 * Forwards each request state from the caller into mutableState for observers.
 */
suspend fun BelvelixViewModel.belvelixRecordFlow(request: BaseRequest) =
    emitState(mutableState, request)
