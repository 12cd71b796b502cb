/*
 * Loads users of a role, and casual-day vacancies, through the MediaWrapper taken from
 * WeekRequests' source delegate. UserListLambda emits EmptyRequest, then either an IdNameRequest
 * with the failing key and label or the user list mapped with toUser. WeekContinuation leaves
 * loading and emitting to load.
 */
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

        emit.emit(EmptyRequest())

        // The delegate is cast to MediaWrapper, so a delegate of any other type throws
        // ClassCastException here.
        val result = (repository.source.delegate as MediaWrapper).loadUsers(role, centreId, userId, token)

        if (result !is ObjectRequest) {
            emit.emit(IdNameRequest(result.key, result.label))
            return
        }

        val data = (result.payload as List<UserEntity>?)?.map { it.toUser() }

        emit.emit(ObjectRequest(data))
    }
}

// The casual-day vacancies of one month, or of the week that starts on weekStart when a month
// is not asked for (month 0).
class WeekContinuation(
    private val month: Int, private val year: Int,
    private val requests: WeekRequests,
    private val centreId: String, private val userId: String, private val token: String, private val filter: String,
    private val weekStart: String,
    continuation: Continuation<*>?,
    private val monthly: Boolean
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.delegate as MediaWrapper) {
            // Only the monthly flag picks the call. Month and year are sent when it is true, and
            // weekStart when it is false. The month value itself is not checked here.
            if (monthly) k3(centreId, userId, token, filter, year, month, it)
            else D2(centreId, userId, token, filter, weekStart, it)
        }
}
