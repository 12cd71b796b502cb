/*
 * Passes each BaseRequest result, with the login view model, to emitState targeting its
 * mutableState.
 */
package app.login

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.login.LoginViewModel

class LoginCollector(internal val viewModel: LoginViewModel) {

    suspend fun collect(data: BaseRequest) {
        emitState(viewModel, viewModel.mutableState, data)
    }
}
