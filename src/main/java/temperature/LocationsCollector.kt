package temperature

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the locations load to the view model's loading flow. */
class LocationsCollector(private val model: TemperatureDetailViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableLoading, request)
}
