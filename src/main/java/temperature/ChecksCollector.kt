package temperature

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the temperature checks load to the view model's checks flow. */
class ChecksCollector(private val model: TemperatureDetailViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableChecks, request)
}
