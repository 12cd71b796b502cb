/*
 * Passes each result of the temperature-report flow into the view model's mutableState through
 * emitState.
 */
package report.ui

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.temperaturecheck.TemperatureCheckViewModel

suspend fun TemperatureCheckFlowCollector(mViewModel:TemperatureCheckViewModel,it:BaseRequest){
    emitState(mViewModel,mViewModel.mutableState,it)
}
