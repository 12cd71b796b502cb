package app.report

import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel
import app.api.BaseRequest
import app.ui.common.emitState

/**
 * Forwards each load request state into mutableState, the list the screen shows.
 */
internal suspend fun SunscreenViewModel.sunscreenLoadFlow(request: BaseRequest) =
    emitState(mutableState, request)
