/*
 * Emits an EmptyRequest to the collector first, then suspends in coroutineScope running
 * LoadRoomsWithUsers with the same collector, factory and keys, returning once that finishes.
 */
package app.sync

import app.api.EmptyRequest
import kotlinx.coroutines.coroutineScope

import kotlinx.coroutines.flow.FlowCollector

class FlowRelayCoroutine(
    private val factory: PostDetailRequestFactory,
    private val centreKey: String,
    private val parentKey: String,
    private val authKey: String
) {
    suspend fun relay(collector: FlowCollector<Any>) {
        collector.emit(EmptyRequest())
        coroutineScope(
            LoadRoomsWithUsers(collector, factory, centreKey, parentKey, authKey)
        )
    }
}
