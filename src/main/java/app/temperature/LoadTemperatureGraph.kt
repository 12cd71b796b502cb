/*
 * Suspending view-model extension that passes its checks value, with the request event, to
 * emitState.
 */
package app.temperature

import au.com.dortelio.ui.temperaturedetails.TemperatureDetailViewModel
import app.api.BaseRequest
import app.ui.common.emitState

suspend fun TemperatureDetailViewModel.LoadTemperatureGraph(
    reqEvent: BaseRequest
) {
    emitState(checks, reqEvent)
}
