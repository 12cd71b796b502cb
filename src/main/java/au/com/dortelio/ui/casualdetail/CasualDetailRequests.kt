package au.com.dortelio.ui.casualdetail

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper
import app.sync.ScheduleRequests
import app.sync.jsonBody
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import norrotia.CasualCancelResult

/**
 * Cancels the row's casual booking: the child's day in the room, with the parent's note. A reply
 * comes back as a CasualCancelResult whose label is the cancelled booking's id.
 */
fun ScheduleRequests.createRequest(
    centreId: String, userId: String, token: String, childId: String, roomId: String, note: String
): Flow<BaseRequest> = flow {
    emit(EmptyRequest())
    val result = (source.delegate as MediaWrapper).api {
        R2(jsonBody("booking", "CentreId" to centreId, "UserId" to userId, "Token" to token,
            "ChildId" to childId, "RoomId" to roomId, "Note" to note), it)
    }
    if (result !is ObjectRequest) return@flow emit(result)
    emit(ObjectRequest(CasualCancelResult().apply {
        success = true
        label = (result.payload as BaseEntity?)?.id
    }))
}.flowOn(Dispatchers.IO)
