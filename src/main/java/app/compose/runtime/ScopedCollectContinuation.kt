/*
 * Runs a flow block while a composition store is marked as running. The scope's Job is attached to
 * the store, a change observer is subscribed and the store's runner info joins a shared ordered
 * set. Every tracked composition is then invalidated before the block runs in a child scope, and
 * the finally block undoes the setup even when the block throws.
 */
package app.compose.runtime

import app.compose.collections.LinkedSet
import app.compose.collections.Links
import app.compose.coroutines.StateSymbols
import app.compose.markers.ChainEnd
import app.compose.snapshots.ObserverRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

class ScopedCollectContinuation(
    private val store: CompositionStore,
    private val flow: suspend CoroutineScope.(AtomicDispatcher) -> Unit,
    private val collector: AtomicDispatcher
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val context = scope.coroutineContext
        // The Job is required because it is attached to the store and later compared before the
        // runner job is cleared.
        val job = context[Job]
            ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
        CompositionStore.attachJob(store, job)
        val subscription = ObserverRegistry.subscribeScope(StoreChangeObserver(store))
        val info = store.runnerInfo

        // Append the runner info to the shared ordered set, retrying until the swap succeeds
        var current: Any?
        var updated: LinkedSet
        do {
            current = CompositionStore.runningStores.value
            updated = current as LinkedSet
            val links = updated.links
            if (!links.containsKey(info)) {
                if (updated.isEmpty()) {
                    // For a first entry, the info is both first and last, with no neighbours on
                    // either side.
                    updated = LinkedSet(info, info, links.put(info, Links(ChainEnd.END, ChainEnd.END)))
                } else {
                    // Appending sets the old last's next link to info and info's previous link to
                    // the old last; for example, A,B plus C gives B links (A, C) and C links (B,
                    // END).
                    val last = updated.last
                    val lastLinks = links[last]!! as Links
                    updated = LinkedSet(
                        updated.first,
                        info,
                        links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, ChainEnd.END))
                    )
                }
            }
            // If the info is already present the set is unchanged, so no swap is attempted.
            if (current === updated) {
                break
            }
        } while (!CompositionStore.runningStores.compareAndSet(current ?: StateSymbols.NULL, updated))

        try {
            synchronized(store.lock) {
                val compositions = store.compositions
                val size = compositions.size
                for (i in 0 until size) {
                    (compositions[i] as TrackedCompositionImpl).invalidate()
                }
            }
            coroutineScope { FlowCollectContinuation(flow, collector)(this) }
        } finally {
            subscription.dispose()
            synchronized(store.lock) {
                // The job is cleared only if no other run has replaced it in the meantime.
                if (store.runnerJob === job) {
                    store.runnerJob = null
                }
                store.refreshState()
            }
            ObserverRegistry.unregister(store.runnerInfo)
        }
    }
}
