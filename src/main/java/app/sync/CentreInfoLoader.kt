package app.sync

import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.centreInfoQuery
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.entity.InfoEntity
import kotlinx.coroutines.flow.FlowCollector

class CentreInfoLoader(
    private val source: ReportService,
    private val centreId: String,
    private val cityName: String
) {
    suspend fun load(savedState: FlowCollector<BaseRequest>) {
        // Unlike the other loaders, no EmptyRequest is emitted before this query.
        val api = source.api
        val request = api.mediaWrapper.request(
            api.mediaWrapper.centreInfoQuery(centreId, cityName.ifEmpty { "Sydney" })
        )
        if (request !is ObjectRequest) {
            savedState.emit(IdNameRequest(request.key, request.label))
            return
        }
        savedState.emit(
            ObjectRequest(
                (request.payload as List<InfoEntity>?)?.let {
                    // Only the first entity is mapped. A null or empty list emits
                    // ObjectRequest(null).
                    if (it.isNotEmpty()) EntityMapper.toInfoModel(it[0]) as InfoModel? else null
                }
            )
        )
    }
}
