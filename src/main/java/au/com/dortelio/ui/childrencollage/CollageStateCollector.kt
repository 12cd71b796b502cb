package au.com.dortelio.ui.childrencollage

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.collage.emitCollageState
import app.mapper.EntityMapper
import au.com.dortelio.entity.MediaEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** One page of the centre's collage: [limit] media from [skip] on, mapped to MediaModels. */
class CollageLoader(
    private val viewModel: CollageViewModel,
    private val centreId: String, private val userId: String, private val token: String,
    private val limit: Int, private val skip: Int,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val response = viewModel.repository.api.mediaWrapper.api { I1(userId, token, centreId, limit, skip, it) }
        if (response !is ObjectRequest) return collector.emit(response)
        @Suppress("UNCHECKED_CAST")
        val media = (response.payload as List<MediaEntity>?).orEmpty().map { EntityMapper.toMedia(it) }
        collector.emit(ObjectRequest(media))
    }
}

// Each state of a page request, to the view model's collageState.
class CollageStateCollector(private val viewModel: CollageViewModel, continuation: Continuation<*>?) :
    suspend (app.api.BaseRequest) -> Unit {
    override suspend fun invoke(request: app.api.BaseRequest) = viewModel.emitCollageState(request)
}
