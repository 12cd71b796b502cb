package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toUser
import app.media2.MediaWrapper
import au.com.dortelio.entity.UserEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class UserListLambda(
    private val repository : WeekRequests,
    private val centreId   : String,
    private val userId     : String,
    private val token      : String,
    private val role       : String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(savedState: FlowCollector<Any?>) {

        val emit = savedState as FlowCollector<BaseRequest>

        // The empty state is emitted before the load starts.
        emit.emit(EmptyRequest())

        val result = (repository.source.delegate as MediaWrapper).loadUsers(role, centreId, userId, token)

        if (result !is ObjectRequest) {
            // Error key and label are forwarded as received.
            emit.emit(IdNameRequest(result.key, result.label))
            return
        }

        // A null payload stays null instead of becoming an empty list.
        val data = (result.payload as List<UserEntity>?)?.map { it.toUser() }

        emit.emit(ObjectRequest(data))
    }
}
