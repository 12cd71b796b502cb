/*
 * Loads a centre's boards as one flow step. It emits an EmptyRequest before the call. A non-object
 * response is passed on as an IdNameRequest of its key and label. Otherwise the payload list is
 * mapped through toBoard and emitted in an ObjectRequest.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toBoard
import au.com.dortelio.entity.BoardEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class BoardListLambda(
    private val repository : NotificationService,
    private val centreId   : String,
    private val userId     : String,
    private val token      : String,
    private val filter     : String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(savedState: FlowCollector<Any?>) {

        val emit = savedState as FlowCollector<BaseRequest>

        emit.emit(EmptyRequest())

        val result = repository.api.mediaWrapper.loadBoards(centreId, userId, token, filter)

        if (result !is ObjectRequest) {
            emit.emit(IdNameRequest(result.key, result.label))
            return
        }

        // A null payload is emitted as ObjectRequest(null), not as an empty list.
        val data = (result.payload as List<BoardEntity>?)?.map { it.toBoard() }

        emit.emit(ObjectRequest(data))
    }
}
