package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.MediaEntity
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper

class MediaListTask(
    private val state: FlowCollector<BaseRequest>,
    private val repository: ReportService,
    private val mediaUrl: String,
    private val centreId: String,
    private val userId: String,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke() {
        // Emitted before the fetch so collectors see the request start.
        state.emit(EmptyRequest())
        val result = repository.api.fetchMediaList(
            mediaUrl = mediaUrl,
            centreId = centreId,
            userId = userId,
            page = page,
            pageSize = pageSize,
        )
        when (result) {
            is ObjectRequest -> {
                // A null payload emits an empty list rather than null, so success always carries a
                // list.
                val entityValue = result.payload as List<MediaEntity>?
                val iconsList = entityValue?.map { item ->
                    EntityMapper.mapMedia(item)
                }
                state.emit(ObjectRequest(iconsList.orEmpty()))
            }

            else -> state.emit(
                IdNameRequest(
                    result.key,
                    result.label
                )
            )
        }
    }
}
