package app.news

import state.UiState
import eq.h0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import nq.a0_2
import rn.c_2
import rn.k_2
import rn.l_2

internal suspend fun FlowHolderViewModel.rssFeedFetchFlow() {
    // Loading is emitted before the fetch so observers can show progress during the network call.
    sharedFlow.emit(UiState(isLoading = true))

    val parser = l_2(a0_2(), null, null, null)
    try {
        // The parser's own fetch block, run on the parser's context combined with the shared dispatcher
        val result = withContext(
            parser.d + h0_2.a,
            k_2(parser, "https://www.sciencedaily.com/rss/mind_brain/parenting.xml", null)
                as suspend CoroutineScope.() -> c_2
        )
        sharedFlow.emit(UiState(data = result.B0))
    } catch (e: Exception) {
        // Any failure is reported as a state with null data rather than thrown to the caller.
        sharedFlow.tryEmit(UiState(data = null))
    }
}
