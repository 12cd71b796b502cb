package temperature

import app.api.BaseRequest
import app.temperature.LoadTemperatureTable
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the locations load to the first commit's LoadTemperatureTable (the loading flow). */
class LocationsCollector(private val model: TemperatureDetailViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = model.LoadTemperatureTable(request)
}
