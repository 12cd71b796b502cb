package datastore

import hq.k_2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.stateCollector(store: StoreImpl) {
    val state = store.state.value
    // A read is requested only when no data is present; the event carries the state seen here.
    if (state !is StoreData)
        store.events.offer(CameraFragment(state))
    k_2(store.state, StatePredicate(state, null), 0).collect(StateFlowMapper(this, 0))
}
