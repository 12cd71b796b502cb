/*
 * Passes each temperature-check submission result into the view model's mutableEvents, not its
 * state, through emitState.
 */
package report.ui

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.temperaturecheck.TemperatureCheckViewModel

suspend fun TemperatureCheckHistoryCollector(mViewModel:TemperatureCheckViewModel,it:BaseRequest){
    emitState(mViewModel,mViewModel.mutableEvents,it)
}
