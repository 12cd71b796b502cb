// Stands in for Compose runtime's Recomposer (obfuscated in the build): its compositions, the job
// that runs it, and the shared set of the running stores' infos.
package app.compose.runtime

import app.compose.collections.LinkedSet
import app.compose.markers.ChainEnd
import app.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class CompositionStore {
    val lock = Any()
    val compositions = ArrayList<Any>()
    val runnerInfo = Any()
    var runnerJob: Job? = null
    var running = false

    /** Whether a job runs the store; called under lock. */
    fun refreshState() {
        running = runnerJob != null
    }

    companion object {
        /** The infos of the running stores, in the order they started. */
        val runningStores = MutableStateFlow<Any?>(LinkedSet(ChainEnd.END, ChainEnd.END, PersistentHashMap.emptyOf()))

        /** Makes job the store's runner; a store has one runner at a time. */
        fun attachJob(store: CompositionStore, job: Job) {
            synchronized(store.lock) {
                check(store.runnerJob == null) { "Store is already running" }
                store.runnerJob = job
                store.refreshState()
            }
        }
    }
}
