package app.sync

import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toInfo
import kotlinx.coroutines.flow.FlowCollector

class InfoLambda(
    private val savedState   : Any?,
    private val repository   : CommunityService,
    private val centreId     : String,
    private val userId       : String
){

    suspend fun run(){

        val emit = savedState as FlowCollector<BaseRequest>

        // No empty state is emitted here; the collector first sees the error or the result.
        val result = repository.api.mediaWrapper.loadInfo(centreId, userId)

        if (result !is ObjectRequest) {
            emit.emit(IdNameRequest(result.key, result.label))
            return
        }

        // Only the first entry is used; a null or empty list gives null.
        val data = if (result.payload.isNullOrEmpty()) null else result.payload[0].toInfo()

        emit.emit(ObjectRequest(data))
    }
}
