/*
 * Loads one child's detail as a flow step. An EmptyRequest goes out before the call, and a
 * non-object response is forwarded as an IdNameRequest with its key and label. An object response
 * has its payload mapped with toChildDetail.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toChildDetail
import au.com.dortelio.entity.ChildDetailEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class ChildDetailLambda(
    private val repository   : NotificationService,
    private val centreId     : String,
    private val userId       : String,
    private val token        : String,
    private val childId      : String,
    private val requestType  : String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(savedState: FlowCollector<Any?>) {

        val emit = savedState as FlowCollector<BaseRequest>

        emit.emit(EmptyRequest())

        val response = repository.api.mediaWrapper.loadChildDetail(centreId, userId, token, childId, requestType)

        if (response !is ObjectRequest) {
            emit.emit(IdNameRequest(response.key, response.label))
            return
        }

        // The payload here is a single entity, not a list, and a null payload gives
        // ObjectRequest(null).
        val data = (response.payload as ChildDetailEntity?)?.toChildDetail()

        emit.emit(ObjectRequest(data))
    }
}
