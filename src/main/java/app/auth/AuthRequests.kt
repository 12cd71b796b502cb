package app.auth

import app.account.LoginCredentials
import app.api.ApiContext
import app.api.BaseRequest
import app.api.EmptyRequest
import app.sync.LoginFlow
import app.sync.RemoteRequests
import app.sync.SyncAccountJob
import app.ui.helper.UiHelper
import au.com.dortelio.entity.UserEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The sign-in repository: the requests that sign a user in or out and the stored accounts. dao is
 * the accounts table the account jobs write to.
 */
class AuthRequests(
    @JvmField val apiContext: ApiContext,
    @JvmField val configRepository: RemoteRequests,
    @JvmField val dao: Any?
) {
    @JvmField val source = apiContext

    // Loads and stores the centre's configuration; the flow ends with the result.
    fun getConfig(centreId: String) = RemoteRequests.saveConfig(configRepository, centreId)

    // Stores the signed-in user's details, then saves the account and syncs the user.
    suspend fun setupAccount(credentials: LoginCredentials?, user: UserEntity) = coroutineScope {
        UiHelper.saveUserPrefs(user)
        @Suppress("UNCHECKED_CAST")
        (SyncAccountJob(credentials, this@AuthRequests, user, null) as suspend (CoroutineScope) -> Any?).invoke(this)
    }

    companion object {
        // Signs in by email (isRemote) or by PIN; the bits of mask are the Kotlin default-argument
        // mask of the callers and are not used.
        @JvmStatic
        fun loginDefault(
            requests: AuthRequests, isRemote: Boolean, username: String?, centreId: String?, email: String?,
            pin: String?, credentials: LoginCredentials, mask: Int
        ): Flow<Any?> = flow { emitAll(LoginFlow(username, isRemote, requests, email, centreId, pin, credentials)()) }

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
