package app.holder

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * The state collectLoop works through: the scope it runs in, the queued messages, how many are
 * still pending, and the consumer each one is handed to.
 */
class CollectHolder(
    val scope: CoroutineScope,
    val flow: Channel<Any?>,
    val count: AtomicInteger,
    val collector: suspend (Any?) -> Unit,
)
