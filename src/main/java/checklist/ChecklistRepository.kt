package checklist

import app.api.ApiContext
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.ui.common.emitState
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.entity.ChecklistEntity
import au.com.dortelio.ui.checklist.ChecklistViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import state.UiState

/** The checklist screen's requests: a checklist's items on a date, and the answers sent back. */
class ChecklistRepository(private val api: ApiContext) {

    /** The items of the checklist filter on date. */
    fun getCheckList(centreId: String, userId: String, token: String, filter: String, date: String): Flow<BaseRequest> = flow {
        emit(EmptyRequest())
        val result = api.mediaWrapper.api { f1(centreId, userId, token, filter, date, it) }
        @Suppress("UNCHECKED_CAST")
        emit(if (result is ObjectRequest) ObjectRequest((result.payload as List<ChecklistEntity>?).orEmpty().map { EntityMapper.toCheckListModel(it) }) else result)
    }.flowOn(Dispatchers.IO)

    /**
     * Sends each item's answer (typed text, else its value) of checklist checkListId, signed off by
     * staffName; a checklist that cannot be completed goes with isCompleted and the reason.
     */
    fun submitCheckList(
        checkList: List<CheckListModel>?, centreAlias: String, items: List<Any?>, centreId: String, userId: String,
        token: String, staffName: String, checkListId: String, reason: String?, isCompleted: Boolean
    ): Flow<BaseRequest> = flow {
        emit(EmptyRequest())
        val answers = JsonArray()
        items.filterIsInstance<CheckListModel>().forEach { item ->
            answers.add(JsonObject().apply {
                addProperty("Id", item.id)
                addProperty("Value", item.inpText.ifEmpty { item.value })
            })
        }
        val body = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("StaffId", userId)
            addProperty("Token", token)
            addProperty("Id", checkListId)
            addProperty("StaffName", staffName)
            addProperty("Reason", reason.orEmpty())
            addProperty("IsCompleted", isCompleted)
            add("Items", answers)
        }
        val wrapper = JsonObject().apply { add("checklist", body) }
        emit(api.mediaWrapper.api { t(wrapper, it) })
    }.flowOn(Dispatchers.IO)
}

// The checklist view model under the names the screen uses: the list (uiState), whether it may be
// marked as not completable, and whether a submit went through (resultEvent).
@Suppress("UNCHECKED_CAST")
val ChecklistViewModel.checkList: Flow<List<CheckListModel>?>
    get() = (uiState as Flow<UiState>).filter { !it.isLoading && !it.isHandled }.map { it.data as List<CheckListModel>? }

val ChecklistViewModel.canComplete: Flow<Boolean> get() = checkList.map { !it.isNullOrEmpty() }

@Suppress("UNCHECKED_CAST")
val ChecklistViewModel.submitResult: Flow<Boolean>
    get() = (resultEvent as Flow<UiState>).filter { !it.isLoading }.map { it.data != null }

val ChecklistViewModel.checkListRepository: ChecklistRepository get() = ChecklistRepository(screenState.api)

val ChecklistViewModel.checkListSubmitRepository: ChecklistRepository get() = checkListRepository

suspend fun ChecklistViewModel.handleCheckListResult(result: BaseRequest) = emitState(uiState, result)

suspend fun ChecklistViewModel.handleSubmitResult(result: BaseRequest) = emitState(resultEvent, result)

/** The loading view shown (true) or hidden (false). */
fun ChecklistFragment.showLoading(show: Boolean) = if (show) showLoading() else hideLoading()
