package app.sync

import au.com.dortelio.entity.UserEntity
import com.bumptech.glide.G
import com.google.android.gms.internal.ads.oi_2
import g8.AuthRequests
import h8.StringRes
import app.convert.AppPreferences
import i0.ContextUtils
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import kotlinx.coroutines.flow.flow
import app.mapper.EntityMapper
import o8.LoginCredentials

/**
 * Flow-based login sequence.
 *
 * Steps: show loading → call login API → validate → setup account → load config → done.
 */
class LoginFlow(
    private val username: String?,
    private val isRemote: Boolean,
    private val session: AuthRequests,
    private val email: String?,
    private val centreId: String?,
    private val pin: String?,
    private val sessionStore: LoginCredentials
) {
    suspend operator fun invoke() = flow {
        // Step 1: Show loading state
        emit(EmptyRequest())

        // Step 2: Call login API
        val loginResult = when {
            // isRemote picks email login; otherwise PIN login is used. Null inputs are sent as
            // empty strings.
            isRemote -> session.apiContext.loginByEmail(
                email ?: "",
                centreId ?: ""
            )

            else -> session.apiContext.loginByPin(
                pin ?: "",
                username ?: "",
                centreId ?: ""
            )
        }

        // Step 2b: Unwrap result, check login status
        if (loginResult !is ObjectRequest<*>) {
            emit(IdNameRequest(error = loginResult.error))
            return@flow
        }
        val entity = loginResult.data as UserEntity?
        if (entity == null || entity.result != "logged_in") {
            emit(IdNameRequest(StringRes.err_login_fails))
            return@flow
        }

        // Step 3: Setup local account
        entity.password = if (username.isNullOrEmpty()) oi_2.S() else username
        // The developer flag is saved before account setup. It stays saved even if the config load
        // below fails.
        AppPreferences.instance.put<Boolean>("pref_config_development_mode", entity.developer)
        ContextUtils.runInScope {
            session.setupAccount(sessionStore, entity)
        }

        // Step 4: Load the centre config
        val configService = session.configRepository
        val configResult = configService.getConfig(entity.centreId ?: "").G()
        // The account is already set up here, yet a missing config still ends the flow as a
        // failure. No user model is emitted in that case.
        if (configResult !is ObjectRequest<*> || configResult.data == null) {
            emit(IdNameRequest(StringRes.msg_config_load_fails))
            return@flow
        }

        // Step 5: Emit success
        emit(ObjectRequest(data = EntityMapper.toUserModel(entity)))
    }
}
