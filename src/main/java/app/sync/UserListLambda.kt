package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toUser
import kotlinx.coroutines.flow.FlowCollector

class UserListLambda(
    private val savedState : Any?,
    private val repository : WeekRequests,
    private val centreId   : String,
    private val userId     : String,
    private val token      : String,
    private val role       : String
){
    suspend fun run(){

        val emit = savedState as FlowCollector<BaseRequest>

        // The empty state is emitted before the load starts.
        emit.emit(EmptyRequest())

        val result = repository.source.mediaWrapper.loadUsers(role, centreId, userId, token)

        if (result !is ObjectRequest) {
            // Error key and label are forwarded as received.
            emit.emit(IdNameRequest(result.key, result.label))
            return
        }

        // A null payload stays null instead of becoming an empty list.
        val data = result.payload?.map { it.toUser() }

        emit.emit(ObjectRequest(data))
    }
}
