package app.news

import state.UiState
import com.prof.rssparser.Parser
import app.network.NetworkModule

internal suspend fun FlowHolderViewModel.rssFeedFetchFlow() {
    // Loading is emitted before the fetch so observers can show progress during the network call.
    sharedFlow.emit(UiState(isLoading = true))

    val parser = Parser(NetworkModule.okHttpClient(), null)
    try {
        // The parser fetches on its own dispatcher
        val result = parser.getChannel("https://www.sciencedaily.com/rss/mind_brain/parenting.xml")
        sharedFlow.emit(UiState(data = result.articles))
    } catch (e: Exception) {
        // Any failure is reported as a state with null data rather than thrown to the caller.
        sharedFlow.emit(UiState(data = null))
    }
}

/** The name the parent news screen uses. */
suspend fun FlowHolderViewModel.fetchParentNews() = rssFeedFetchFlow()
