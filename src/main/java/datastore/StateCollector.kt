/*
 * Emits a store's data to this collector, first queueing a CameraFragment event when no data is
 * loaded.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

internal suspend fun FlowCollector<Any?>.stateCollector(store: StoreImpl) {
    val state = store.state.value
    if (state !is StoreData)
        store.events.offer(CameraFragment(state))
    store.state.dropWhile(StatePredicate(state, null)).collect(StateFlowMapper(this, 0))
}
