package app.report

import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel
import app.api.BaseRequest
import app.ui.common.emitState

/**
 * Forwards each submit request state into mutableEvents, the outcome the screen reports.
 */
internal suspend fun SunscreenViewModel.sunscreenSubmitFlow(request: BaseRequest) =
    emitState(mutableEvents, request)
