/*
 * Logs a user in and stores the account. login emits a pending state and calls the login endpoint.
 * It checks the returned UserEntity, then runs SaveUserJob on the IO dispatcher. Only when the
 * save returns null is the user mapped to a model and emitted. LoginAction is a suspend function
 * that forwards its constructor values to login.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.UserEntity
import app.sync.AuthRequests as ApiClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper
import res.StringRes

internal suspend fun FlowCollector<BaseRequest>.login(
    accountRequest: ApiClient,
    username: String?,
    password: String?,
    accountId: String?
) {
    // 请求中
    this.emit(EmptyRequest())
    // Null credentials are sent as empty strings rather than rejected.
    val responseRequest = accountRequest.apiContext.login(
        username.orEmpty(), password.orEmpty(), accountId.orEmpty()
    )
    if (responseRequest !is ObjectRequest) {
        this.emit(IdNameRequest(responseRequest.key, responseRequest.label))
        return
    }
    // A null payload or any result other than "logged_in" gives the generic login-failure message.
    val user = responseRequest.payload as UserEntity?
    if (user == null || user.result != "logged_in") {
        this.emit(IdNameRequest(StringRes.err_login_fails))
        return
    }
    // 设置密码
    user.password = password
    // The password is copied onto the entity before saving. Any non-null value from the save job
    // is reported as account_already_added, and the model is not emitted.
    @Suppress("UNCHECKED_CAST")
    val save = SaveUserJob(user, accountRequest, null) as suspend (CoroutineScope) -> Any?
    val e = withContext(Dispatchers.IO) { save(this) }
    if (e != null) {
        this.emit(IdNameRequest(StringRes.account_already_added))
    } else {
        val model = EntityMapper.toUserModel(user)
        this.emit(ObjectRequest(model))
    }
}

class LoginAction(
    private val requests: ApiClient,
    private val username: String?, private val password: String?, private val centreId: String?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * centreId is passed on as login's accountId argument.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.login(requests, username, password, centreId)
}
