/*
 * Calls repository.getUploadUserDetails and emits its result on errorState, after first emitting
 * UiState(true) on that same flow; the class wraps this as a coroutine body that ignores its
 * scope.
 */
package app.library

import au.com.dortelio.ui.library.listing.LibraryViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import state.UiState
import app.ui.common.emitState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LibraryViewModel.LibrarySyncer(deviceId: String) {
    errorState.emit(UiState(true))
    // The repository call gets five values read at call time, followed by deviceId.
    val result = repository.getUploadUserDetails(
        oi_2.J(),
        oi_2.Y(),
        oi_2.W(),
        oi_2.K(),
        ub1.i.Q(),
        deviceId
    )
    emitState(errorState, result)
}

/**
 * The coroutine LibraryActivity launches in the view model's scope: it runs the function above.
 */
class LibrarySyncer(
    private val viewModel: LibraryViewModel,
    private val bookId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The constructor's bookId is what reaches the deviceId parameter.
        viewModel.LibrarySyncer(bookId)
    }
}
