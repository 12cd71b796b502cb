/*
 * Requests a password reset for the email, publishing a loading state first and then the
 * repository's response.
 */
package app.forgotpassword

import app.ui.common.emitState
import state.UiState
import au.com.dortelio.ui.forgotpassword.ForgotViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ForgotPasswordSubmitHandler(
    private val viewModel: ForgotViewModel,
    private val email: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {

        mutableEvents.emit(UiState(isLoading = true))
        // The response is emitted only after the loading emit, so collectors see loading before
        // the result.
        emitState(mutableEvents, repository.requestReset(email))

    }
}
