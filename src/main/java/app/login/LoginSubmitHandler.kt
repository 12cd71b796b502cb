package app.login

import app.api.BaseRequest
import app.sync.login
import au.com.dortelio.ui.login.LoginViewModel
import com.google.android.gms.internal.ads.oi_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Signs in with the email and password on IO; each state of the request goes to the view model's
 * state through LoginCollector.
 */
class LoginSubmitHandler(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = LoginCollector(viewModel)
        flow<BaseRequest> { login(viewModel.repository, email, password, oi_2.J()) }
            .flowOn(Dispatchers.IO)
            .collect { collector.collect(it) }
    }
}
