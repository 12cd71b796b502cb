package app.forgotpassword

import app.ui.common.emitState
import state.UiState
import au.com.dortelio.ui.forgotpassword.ForgotViewModel

class ForgotPasswordSubmitHandler(
    private val viewModel: ForgotViewModel,
    private val email: String
) {
    suspend operator fun invoke() = with(viewModel) {

        // The loading state goes out before requestReset is called, so the submit shows progress
        // first.
        mutableEvents.emit(UiState(isLoading = true))
        emitState(mutableEvents, repository.requestReset(email))

    }
}
