package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toChildDetail
import kotlinx.coroutines.flow.FlowCollector

class ChildDetailLambda(
    private val savedState   : Any?,
    private val repository   : NotificationService,
    private val centreId     : String,
    private val userId       : String,
    private val token        : String,
    private val childId      : String,
    private val requestType  : String
){
    suspend fun run(){

        val emit = savedState as FlowCollector<BaseRequest>

        // The empty state is emitted first, marking the start of the load.
        emit.emit(EmptyRequest())

        val response = repository.api.mediaWrapper.loadChildDetail(centreId, userId, token, childId, requestType)

        if (response !is ObjectRequest) {
            // Error key and label are forwarded positionally in that order.
            emit.emit(IdNameRequest(response.key, response.label))
            return
        }

        // A null payload yields null data, which is still emitted as a result.
        val data = response.payload?.toChildDetail()

        emit.emit(ObjectRequest(data))
    }
}
