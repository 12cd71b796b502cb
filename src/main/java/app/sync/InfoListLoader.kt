/*
 * Fetches the info list for a centre, user and parent. It emits EmptyRequest, then either the
 * failed result's key and label or the mapped InfoModel list.
 */
package app.sync

import app.mapper.EntityMapper
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.infoListQuery
import au.com.dortelio.entity.InfoEntity
import kotlinx.coroutines.flow.FlowCollector

class InfoListLoader(
    private val source: PostRequestFactory,
    private val centreId: String,
    private val userId: String,
    private val parentId: String,
    private val token: String
) {
    suspend fun load(savedState: FlowCollector<BaseRequest>) {
        savedState.emit(EmptyRequest())
        val api = source.repository
        // The query takes token before userId and parentId, which is a different order from the
        // constructor.
        val request = api.mediaWrapper.request(
            api.mediaWrapper.infoListQuery(centreId, token, userId, parentId)
        )
        if (request !is ObjectRequest) {
            savedState.emit(IdNameRequest(request.key, request.label))
            return
        }
        // A null payload is emitted as ObjectRequest(null), not as an error.
        savedState.emit(
            ObjectRequest(
                (request.payload as List<InfoEntity>?)?.map { EntityMapper.toInfoModel(it) }
            )
        )
    }
}
