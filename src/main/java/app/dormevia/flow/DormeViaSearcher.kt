/*
 * Runs an outcome search for a query through the repository and publishes loading, then data or an
 * error, on searchFlow.
 */
package app.dormevia.flow

import app.api.ObjectRequest
import au.com.dortelio.ui.dormevia.DormeViaViewModel
import com.google.android.gms.internal.ads.oi_2
import app.media2.MediaWrapper as RepositoryCaller
import state.UiState

internal suspend fun DormeViaViewModel.DormeViaSearcher(searchQuery: String) {
    searchFlow.emit(UiState(isLoading = true))

    val id = oi_2.J()
    val familyId = oi_2.Y()
    val centerId = oi_2.W()
    // If the repository is not a MediaWrapper, this cast throws after the loading state has
    // already been emitted.
    val repository = apiContext.repository as RepositoryCaller

    // Any result that is not an ObjectRequest is reported through its label as an error.
    when (val result = repository.safeApiCall {
            repository.getOutcomeSearch(
                id = id,
                query = searchQuery,
                familyId = familyId,
                centerId = centerId
            )
        }) {
        is ObjectRequest -> {
            searchFlow.emit(UiState(data = result.payload))
        }
        else -> {
            searchFlow.emit(UiState(errorMessage = result.label))
        }
    }
}
