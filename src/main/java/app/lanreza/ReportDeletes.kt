package app.lanreza

import androidx.lifecycle.viewModelScope
import app.api.ApiContext
import app.api.ApiService
import app.api.BaseRequest
import app.api.ObjectRequest
import app.childcare.adapters.CalvoTorUploader
import app.temperature.SubmitTemperature
import app.ui.common.StateViewModel
import app.ui.common.emitState
import au.com.dortelio.ui.nappydetails.SyroViaViewModel
import au.com.dortelio.ui.notattending.NotAttendingViewModel
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import au.com.dortelio.ui.synedor.SyneDorViewModel
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import state.UiState

// What the shared dialogs (DialogClickHandler) ask of the report view models: the detail screens'
// deletes (the row is already gone from the list, so only the nappy and sunscreen screens hear the
// outcome) and the not attending date check.

@Suppress("UNCHECKED_CAST")
private fun StateViewModel.deleteReport(
    api: ApiContext, key: String, fields: Map<String, String>, result: Any?,
    call: ApiService.(JsonObject, Continuation<Any?>) -> Any?
) {
    val body = JsonObject().apply {
        addProperty("CentreId", oi_2.J())
        addProperty("StaffId", oi_2.Y())
        addProperty("Token", oi_2.W())
        fields.forEach { (name, value) -> addProperty(name, value) }
    }
    val wrapper = JsonObject().apply { add(key, body) }
    viewModelScope.launch {
        val answer: BaseRequest = api.mediaWrapper.api { call(this, wrapper, it) }
        if (result != null) emitState(result as FlowCollector<UiState>, if (answer is ObjectRequest) ObjectRequest(true) else answer)
    }
}

fun SyroViaViewModel.deleteNappy(reportId: String) =
    deleteReport(nappyRepository.api, "nappychange", mapOf("Id" to reportId), null) { body, c -> D1(body, c) }

/** Deletes a temperature check through the first commit's SubmitTemperature (tasks/temperature/delete). */
fun TemperatureDetailViewModel.deleteTemp(reportId: String) =
    viewModelScope.launch { SubmitTemperature(oi_2.Y(), oi_2.W(), oi_2.J(), reportId) }

fun SyneDorViewModel.deleteSunscreen(reportId: String) =
    deleteReport(sunscreenRepository.api, "sunscreen", mapOf("Id" to reportId), mutableRefreshEvents) { body, c -> L2(body, c) }

/** Deletes a sleep check of the child's day through the first commit's CalvoTorUploader (tasks/calvotor/deletev2). */
fun CalvoTorDetailsViewModel.deleteCalvoTor(reportId: String, childId: String, date: Date?) = viewModelScope.launch {
    CalvoTorUploader(oi_2.Y(), oi_2.W(), reportId, childId, date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }.orEmpty())
}

/** Loads the children's attendance on the dates picked for a not attending ("a, b"). */
fun NotAttendingViewModel.checkDate(dates: String) = loadAttendanceByDate(dates)
