package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.UserEntity
import client.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper
import res.StringRes
import util.ContextUtils

/**
 * Emits EmptyRequest first, then exactly one result: an IdNameRequest error or an ObjectRequest
 * holding the mapped user model.
 */
internal suspend fun FlowCollector<BaseRequest>.login(
    accountRequest: ApiClient,
    username: String?,
    password: String?,
    accountId: String?
) {
    // 请求中
    this.emit(EmptyRequest())
    val responseRequest = accountRequest.apiContext.login(
        username.orEmpty(), password.orEmpty(), accountId.orEmpty()
    )
    // A non-ObjectRequest response is passed on with its own key and label.
    if (responseRequest !is ObjectRequest) {
        this.emit(IdNameRequest(responseRequest.key, responseRequest.label))
        return
    }
    val user = responseRequest.model as UserEntity?
    if (user == null || user.result != "logged_in") {
        this.emit(IdNameRequest(StringRes.err_login_fails))
        return
    }
    // 设置密码
    user.password = password
    // Any exception from saving is reported as the account already being added.
    val e = ContextUtils.catchException(UserSaveAction(user, accountRequest))
    if (e != null) {
        this.emit(IdNameRequest(StringRes.account_already_added))
    } else {
        val model = EntityMapper.toUserModel(user)
        this.emit(ObjectRequest(model))
    }
}
