/*
 * Loads one checklist for a child and emits it as a mapped model. After an EmptyRequest, the five
 * ids go straight to fetchChecklist. A successful response emits an ObjectRequest holding the
 * model or null, and any other response emits an IdNameRequest.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.ChecklistEntity
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper

class FetchChecklistCall(
    private val homeFragment: PostRequestFactory,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val childId: String,
    private val checklistId: String,
) {
    suspend operator fun FlowCollector<BaseRequest>.invoke() {
        emit(EmptyRequest())
        val api = homeFragment.repository
        when (val base = api.mediaWrapper.fetchChecklist(
            centreId,
            userId,
            token,
            childId,
            checklistId,
        )) {
            is ObjectRequest -> {
                // Only the first element is mapped. A null or empty list emits
                // ObjectRequest(null), and a first element that is not a ChecklistEntity throws
                // ClassCastException.
                val list = base.payload as List<*>?
                val model = if (!list.isNullOrEmpty()) {
                    EntityMapper.toCheckListModel(list[0] as ChecklistEntity)
                } else {
                    null
                }
                emit(ObjectRequest(model))
            }
            else -> emit(IdNameRequest(base.key, base.label))
        }
    }
}
