package datastore

import app.holder.CollectHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Hands queued messages to the consumer until no pending messages remain.
internal suspend fun CoroutineScope.collectLoop(h: CollectHolder) {
    // count must be positive on entry; each pass consumes one message and decrements it, stopping
    // at zero.
    check(h.count.get() > 0)
    do {
        h.scope.ensureActive()
        h.collector(h.flow.receive())
    } while (h.count.decrementAndGet() != 0)
}
