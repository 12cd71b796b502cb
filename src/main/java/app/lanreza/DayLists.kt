package app.lanreza

import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.childcare.adapters.CalvoTorDetailsCollector
import app.mapper.EntityMapper
import app.sync.ApiClientHolder
import app.sync.CentreRequestFactory
import app.sync.RequestLambda
import app.ui.common.emitState
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel
import au.com.dortelio.ui.nappydetails.SyroViaViewModel
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import com.google.android.gms.internal.ads.oi_2
import config.ApiConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.UiState

// The day's records of the room picked in the detail screens' room spinner (v1_2 kinds 2, 8 and
// 14), each child's records under a row naming the child; the room without an id is every room.

/** The room's bottles of today (children/today), into the bottle list's content stream. */
fun LanreZaViewModel.loadBottles(room: RoomModel) {
    CentreRequestFactory(ApiConfig(helper.mediaWrapper), 0)
        .requestCentreData(oi_2.J(), oi_2.Y(), oi_2.W(), room.id.ifEmpty { "all" }, true)
        .map { result ->
            @Suppress("UNCHECKED_CAST")
            if (result is ObjectRequest) ObjectRequest((result.payload as List<UserModel>?).orEmpty().flatMap { child ->
                if (child.reports.isEmpty()) emptyList()
                else listOf(ReportModel(childId = child.id, childName = child.fullName, childPicture = child.picture).apply { isChildRow = true }) + child.reports
            }) else result as BaseRequest
        }
        .onEach { collectContentState(this, it) }
        .launchIn(viewModelScope)
}

/** The room's nappy changes of today (tasks/nappychangestoday, by room name), into deleteEvents. */
@Suppress("UNCHECKED_CAST")
fun SyroViaViewModel.loadNappies(room: RoomModel) = viewModelScope.launch {
    val deleteFlow = deleteFlow as FlowCollector<UiState>
    emitState(deleteFlow, EmptyRequest())
    val result = nappyRepository.api.mediaWrapper.api { u(oi_2.J(), oi_2.Y(), oi_2.W(), if (room.id.isEmpty()) "-" else room.name, it) }
    @Suppress("UNCHECKED_CAST")
    emitState(deleteFlow, if (result is ObjectRequest) ObjectRequest(underChildren(
        (result.payload as List<ReportEntity>?).orEmpty().map { EntityMapper.toReportModel(it) }.groupBy { it.childId }.values.toList()
    )) else result)
}

/** The room's sleep checks of today (tasks/sleepcheckandsleeptimes), into detailsState. */
fun CalvoTorDetailsViewModel.loadSleepChecks(room: RoomModel) = viewModelScope.launch {
    CalvoTorDetailsCollector(EmptyRequest())
    val result = RequestLambda(ApiClientHolder(sleepRepository, 0), oi_2.J(), oi_2.Y(), oi_2.W(), room.id.ifEmpty { "all" }).run()
    @Suppress("UNCHECKED_CAST")
    CalvoTorDetailsCollector(if (result is ObjectRequest) ObjectRequest(underChildren(
        (result.payload as List<ReportEntity>?).orEmpty().map { child ->
            child.sleep.orEmpty().map { EntityMapper.toReportModel(it).apply { childId = child.childId.orEmpty(); childName = child.childName.orEmpty() } }
        }
    )) else result)
}

// Each child's records after a header row of the child; children without records are left out.
private fun underChildren(groups: List<List<ReportModel>>): MutableList<ReportModel> = groups.filter { it.isNotEmpty() }.flatMap { records ->
    val first = records[0]
    listOf(ReportModel(childId = first.childId, childName = first.childName, childAvatar = first.childAvatar).apply { isHeader = true }) + records
}.toMutableList()
