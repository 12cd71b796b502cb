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
import app.imageupload.MediaRepository
import app.sync.ChildRequestFactory
import app.sync.SubmitChecklistContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import state.UiState

/** The checklist screen's requests: a checklist's items on a date, and the answers sent back. */
class ChecklistRepository(private val api: ApiContext, private val media: MediaRepository) {

    /** The items of the checklist filter on date. */
    fun getCheckList(centreId: String, userId: String, token: String, filter: String, date: String): Flow<BaseRequest> = flow {
        emit(EmptyRequest())
        val result = api.mediaWrapper.api { f1(centreId, userId, token, filter, date, it) }
        @Suppress("UNCHECKED_CAST")
        emit(if (result is ObjectRequest) ObjectRequest((result.payload as List<ChecklistEntity>?).orEmpty().map { EntityMapper.toCheckListModel(it) }) else result)
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the items' answers of checklist checkListId through the first commit's
     * SubmitChecklistContinuation (signatures uploaded first), signed off by staffName; a checklist
     * that cannot be completed (isCompleted) goes with the reason and no sign-off.
     */
    fun submitCheckList(
        checkList: List<CheckListModel>?, centreAlias: String, items: List<Any?>, centreId: String, userId: String,
        token: String, staffName: String, checkListId: String, reason: String?, isCompleted: Boolean
    ): Flow<BaseRequest> = flow {
        // The pad keeps what was drawn in signatureBitmap; the continuation uploads bitmap.
        items.filterIsInstance<CheckListModel>().forEach { if (it.bitmap == null) it.bitmap = it.signatureBitmap }
        SubmitChecklistContinuation(null, ChildRequestFactory(api, media, 0), centreAlias, items.filterIsInstance<CheckListModel>(),
            centreId, userId, token, staffName, checkListId, reason, !isCompleted).invoke(this)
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

val ChecklistViewModel.checkListRepository: ChecklistRepository get() = ChecklistRepository(screenState.api, screenState.repository)

val ChecklistViewModel.checkListSubmitRepository: ChecklistRepository get() = checkListRepository

suspend fun ChecklistViewModel.handleCheckListResult(result: BaseRequest) = emitState(uiState, result)

suspend fun ChecklistViewModel.handleSubmitResult(result: BaseRequest) = emitState(resultEvent, result)

/** The loading view shown (true) or hidden (false). */
fun ChecklistFragment.showLoading(show: Boolean) = if (show) showLoading() else hideLoading()
