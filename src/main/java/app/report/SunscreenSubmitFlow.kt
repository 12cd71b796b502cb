package app.report

import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel
import app.api.BaseRequest
import app.ui.common.emitState

/**
 * Forwards each submit request state into mutableState for observers.
 */
internal suspend fun SunscreenViewModel.sunscreenSubmitFlow(request: BaseRequest) =
    emitState(mutableState, request)
