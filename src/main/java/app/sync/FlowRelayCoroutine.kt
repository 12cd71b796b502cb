package app.sync

import app.api.EmptyRequest
import app.scope.ContextUtils

import kotlinx.coroutines.flow.FlowCollector

class FlowRelayCoroutine(
    private val factory: PostDetailRequestFactory,
    private val centreKey: String,
    private val parentKey: String,
    private val authKey: String
) {
    /**
     * Emits an EmptyRequest before the room load starts, so the collector receives a value first.
     */
    suspend fun relay(collector: FlowCollector<Any>) {
        collector.emit(EmptyRequest())
        ContextUtils.runScoped(
            LoadRoomsWithUsers(collector, factory, centreKey, parentKey, authKey)
        )
    }
}
