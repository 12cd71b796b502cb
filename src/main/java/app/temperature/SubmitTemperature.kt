/*
 * Fills a JSON body from newRequestBody with the staff, token, centre and record ids, nests it
 * under a temperature key, and sends it through saveTemperature inside the media wrapper's execute
 * call.
 */
package app.temperature

import au.com.dortelio.ui.temperaturedetails.TemperatureDetailViewModel
import com.google.gson.JsonObject
import app.media2.MediaWrapper as ApiRepository
import json.JsonRequestFactory.newRequestBody

suspend fun TemperatureDetailViewModel.SubmitTemperature(
    staffId: String, token: String, centreId: String, id: String
) {
    val config = repository
    val json = newRequestBody(config).apply {
        addProperty("StaffId", staffId)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("Id", id)
    }
    // The record is sent wrapped under its own "temperature" key
    val body = JsonObject().apply {
        add("temperature", json)
    }
    // This local shadows the view model's repository property, which from here on is reachable
    // only through config.
    val repository = config.mediaWrapper as ApiRepository
    repository.execute { repository.saveTemperature(body) }
}
