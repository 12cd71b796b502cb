package app.sync

import au.com.dortelio.entity.UserEntity
import com.google.android.gms.internal.ads.oi_2
import h8.StringRes
import app.convert.AppPreferences
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import kotlinx.coroutines.flow.flow
import app.mapper.EntityMapper
import app.account.LoginCredentials
import kotlinx.coroutines.CoroutineScope
import app.api.ApiContext
import app.api.BaseRequest
import app.ui.helper.UiHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.last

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
            isRemote -> session.apiContext.login(
                email ?: "",
                pin ?: "",
                centreId ?: ""
            )

            else -> session.apiContext.loginByPin(
                pin ?: "",
                username ?: "",
                centreId ?: ""
            )
        }

        // Step 2b: Unwrap result, check login status
        if (loginResult !is ObjectRequest) {
            emit(IdNameRequest(null, loginResult.label))
            return@flow
        }
        val entity = loginResult.payload as UserEntity?
        if (entity == null || entity.result != "logged_in") {
            emit(IdNameRequest(StringRes.err_login_fails))
            return@flow
        }

        // Step 3: Setup local account
        // An email sign-in keeps the password it used; a PIN sign-in keeps the stored one.
        entity.password = if (!isRemote || pin.isNullOrEmpty()) oi_2.S() else pin
        // The developer flag is saved before account setup. It stays saved even if the config load
        // below fails.
        AppPreferences.instance.put<Boolean>("pref_config_development_mode", entity.developer)
        session.setupAccount(sessionStore, entity)

        // Step 4: Load the centre config
        val configService = session.configRepository
        val configResult = RemoteRequests.saveConfig(configService, entity.centreId ?: "").last()
        // The account is already set up here, yet a missing config still ends the flow as a
        // failure. No user model is emitted in that case.
        if (configResult !is ObjectRequest || configResult.payload == null) {
            emit(IdNameRequest(StringRes.msg_config_load_fails))
            return@flow
        }

        // Step 5: Emit success
        emit(ObjectRequest(EntityMapper.toUserModel(entity)))
    }
}

// Registers this device for the signed-in user.
class SyncUserJob(
    private val requests: AuthRequests, private val user: au.com.dortelio.entity.UserEntity,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api {
        N0(com.google.gson.JsonObject().also { body ->
            body.add("user", com.google.gson.JsonObject().apply {
                addProperty("UserId", user.id)
                addProperty("Token", user.token)
                addProperty("CentreId", user.centreId)
            })
        }, it)
    }
}

// Signs this device out for the user (at log out); the server ends the session's token.
class SignOutDeviceJob(
    private val apiContext: ApiContext, private val userId: String, private val token: String, private val centreId: String,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = apiContext.mediaWrapper.api {
        M0(JsonObject().also { body ->
            body.add("user", JsonObject().apply {
                addProperty("UserId", userId)
                addProperty("Token", token)
                addProperty("CentreId", centreId)
            })
        }, it)
    }
}

class AuthRequests(
    @JvmField val apiContext: ApiContext,
    @JvmField val configRepository: RemoteRequests,
    @JvmField val dao: Any?
) {
    @JvmField val source = apiContext


    // Stores the signed-in user's details, keeps the account and registers the device
    // (SyncAccountJob's jobs, on IO), all before the sign-in goes on: the next screen reads the
    // saved user.
    suspend fun setupAccount(credentials: LoginCredentials?, user: UserEntity) {
        @Suppress("UNCHECKED_CAST")
        val job = SyncAccountJob(credentials, this, user, null) as suspend (CoroutineScope) -> Any?
        kotlinx.coroutines.withContext(Dispatchers.IO) { job(this) }
    }

    companion object {
        // Signs in by email (isRemote) or by PIN; mask is the callers' Kotlin default-argument mask:
        // bit 1 gives isRemote its default (the email sign-in, as a stored account's switch does,
        // handing the account's password as pin),
        // bit 2 gives username its default (none).
        @JvmStatic
        fun loginDefault(
            requests: AuthRequests, isRemote: Boolean, username: String?, centreId: String?, email: String?,
            pin: String?, credentials: LoginCredentials, mask: Int
        ): Flow<Any?> = flow {
            emitAll(LoginFlow(if (mask and 2 != 0) null else username, isRemote || mask and 1 != 0, requests, email, centreId, pin, credentials)())
        }

        // Logs a visitor in or out (signOut) at the centre's kiosk; emits the result.
        @JvmStatic
        fun sendVisitorRequest(
            requests: AuthRequests, signOut: Boolean, visitorId: String?, staffId: String?,
            signature: String?, comments: String?, time: String?, mask: Int
        ): Flow<BaseRequest> = flow {
            emit(EmptyRequest())
            val visitor = JsonObject().apply {
                addProperty("Id", visitorId)
                addProperty("StaffId", staffId)
                addProperty("SignOut", signOut)
                addProperty("Signature", signature)
                addProperty("Comments", comments)
                addProperty("Time", time)
            }
            emit(requests.apiContext.mediaWrapper.api { A(JsonObject().also { it.add("visitor", visitor) }, it) })
        }
    }
}
