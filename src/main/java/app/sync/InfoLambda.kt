/*
 * Loads a centre's info as a flow step. It emits the first list entry mapped with toInfo, or an
 * IdNameRequest with the key and label when the response is not an ObjectRequest.
 */
package app.sync

import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toInfo
import au.com.dortelio.entity.InfoEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class InfoLambda(
    private val repository   : CommunityService,
    private val centreId     : String,
    private val userId       : String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(savedState: FlowCollector<Any?>) {

        val emit = savedState as FlowCollector<BaseRequest>

        // No EmptyRequest is emitted before this call, and no token is sent.
        val result = repository.api.mediaWrapper.loadInfo(centreId, userId)

        if (result !is ObjectRequest) {
            emit.emit(IdNameRequest(result.key, result.label))
            return
        }

        val data = (result.payload as List<InfoEntity>?)?.firstOrNull()?.toInfo()

        emit.emit(ObjectRequest(data))
    }
}
