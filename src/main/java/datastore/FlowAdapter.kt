package datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored accounts (lists of DbAccountEntity from source) as lists of login credentials. */
class FlowAdapter(private val source: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(StateFlowMapper(collector, 1))
    }
}
