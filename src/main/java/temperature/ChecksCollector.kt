package temperature

import app.api.BaseRequest
import app.temperature.LoadTemperatureGraph
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the temperature checks load to the first commit's LoadTemperatureGraph (the checks flow). */
class ChecksCollector(private val model: TemperatureDetailViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = model.LoadTemperatureGraph(request)
}
