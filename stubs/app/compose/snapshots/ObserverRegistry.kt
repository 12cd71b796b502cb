// Stands in for Compose runtime's snapshot apply-observer registry and the Recomposer's running-set
// removal (obfuscated in the build and merged into one class): the observers subscribed while their
// stores run, and the infos of the stores that stop.
package app.compose.snapshots

import app.compose.collections.LinkedSet
import app.compose.collections.Links
import app.compose.markers.ChainEnd
import app.compose.runtime.CompositionStore
import app.compose.runtime.StoreChangeObserver
import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.CopyOnWriteArrayList

object ObserverRegistry {
    val observers = CopyOnWriteArrayList<StoreChangeObserver>()

    /** Subscribes observer until the handle is disposed. */
    fun subscribeScope(observer: StoreChangeObserver): DisposableHandle {
        observers.add(observer)
        return DisposableHandle { observers.remove(observer) }
    }

    /** Takes info out of the running stores, linking its neighbours to each other. */
    fun unregister(info: Any?) {
        while (true) {
            val current = CompositionStore.runningStores.value as LinkedSet
            val links = current.links[info] ?: return
            var map = current.links.remove(info)
            if (links.previous !== ChainEnd.END) map = map.put(links.previous, Links(map[links.previous]!!.previous, links.next))
            if (links.next !== ChainEnd.END) map = map.put(links.next, Links(links.previous, map[links.next]!!.next))
            val first = if (current.first === info) links.next else current.first
            val last = if (current.last === info) links.previous else current.last
            if (CompositionStore.runningStores.compareAndSet(current, LinkedSet(first, last, map))) return
        }
    }
}
