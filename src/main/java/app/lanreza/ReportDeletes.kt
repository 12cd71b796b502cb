package app.lanreza

import androidx.lifecycle.viewModelScope
import app.api.ApiContext
import app.api.ApiService
import app.api.BaseRequest
import app.api.ObjectRequest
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

fun TemperatureDetailViewModel.deleteTemp(reportId: String) =
    deleteReport(repository, "temperature", mapOf("Id" to reportId), null) { body, c -> Q2(body, c) }

fun SyneDorViewModel.deleteSunscreen(reportId: String) =
    deleteReport(sunscreenRepository.api, "sunscreen", mapOf("Id" to reportId), mutableRefreshEvents) { body, c -> L2(body, c) }

fun CalvoTorDetailsViewModel.deleteCalvoTor(reportId: String, childId: String, date: Date?) =
    deleteReport(sleepRepository, "calvotor", mapOf("Id" to reportId, "ChildId" to childId,
        "Date" to date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }.orEmpty()), null) { body, c -> H0(body, c) }

/** Loads the children's attendance on the dates picked for a not attending ("a, b"). */
fun NotAttendingViewModel.checkDate(dates: String) = loadAttendanceByDate(dates)
