/*
 * Runs the stored suspending block with the given scope as receiver and the stored collector as
 * its argument.
 */
package app.compose.runtime

import kotlinx.coroutines.CoroutineScope

class FlowCollectContinuation(
    private val flow: suspend CoroutineScope.(AtomicDispatcher) -> Unit,
    private val collector: AtomicDispatcher
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        flow(coroutineScope, collector)
    }
}
