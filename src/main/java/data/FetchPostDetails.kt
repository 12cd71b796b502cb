package data

import app.mapper.EntityMapper
import app.sync.PostDetailRequestFactory
import app.sync.load
import au.com.dortelio.entity.InfoEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The centre's contact details (centres/get); emits its InfoModel, or null when it has none. */
class FetchPostDetails(
    private val factory: PostDetailRequestFactory,
    private val centreId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, {
            (it as List<InfoEntity>?)?.firstOrNull()?.let { e -> EntityMapper.toInfoModel(e) }
        }) { f2(centreId, it) }
}
