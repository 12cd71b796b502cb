package app.login

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.sync.RemoteRequests
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.login.LoginViewModel
import com.google.android.gms.internal.ads.oi_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.last

/**
 * Signs in with the email and password on IO, sets up the session (as the settings' login does,
 * but the account becomes the signed-in one) and loads the centre's config; each state of the
 * request goes to the view model's state through LoginCollector.
 */
class LoginSubmitHandler(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = LoginCollector(viewModel)
        flow<BaseRequest> {
            emit(EmptyRequest())
            val answer = viewModel.repository.apiContext.login(email, password, oi_2.J())
            val user = (answer as? ObjectRequest)?.payload as UserEntity?
            when {
                answer !is ObjectRequest -> emit(IdNameRequest(answer.key, answer.label))
                user == null || user.result != "logged_in" -> emit(IdNameRequest(res.StringRes.err_login_fails))
                else -> {
                    user.password = password
                    viewModel.repository.setupAccount(null, user)
                    // The centre's config, as the restart path loads it (LoginFlow).
                    val config = RemoteRequests.saveConfig(viewModel.repository.configRepository, user.centreId ?: "").last()
                    if (config !is ObjectRequest || config.payload == null) {
                        emit(IdNameRequest(res.StringRes.msg_config_load_fails))
                    } else {
                        emit(ObjectRequest(EntityMapper.toUserModel(user)))
                    }
                }
            }
        }
            .flowOn(Dispatchers.IO)
            .collect { collector.collect(it) }
    }
}
