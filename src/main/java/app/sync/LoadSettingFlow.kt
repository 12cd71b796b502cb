package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.asSettingModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.entity.SettingEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.loadSetting(
    services: PostRequestFactory,
    userId: String,
    token: String,
    userType: String,
    centreId: String
) {
    emit(EmptyRequest())

    val remote = services.repository.remote
    val response = remote.execute { remote.loadSettingCall(userId, token, userType, centreId) }

    if (response !is ObjectRequest) {
        return emit(IdNameRequest(response.key, response.label))
    }

    @Suppress("UNCHECKED_CAST")
    val result = response.payload as List<SettingEntity>?
    val setting: SettingModel? = if (result.isNullOrEmpty()) null else result[0].asSettingModel()
    emit(ObjectRequest(setting))
}

class LoadSettingFlow(
    private val factory: PostRequestFactory,
    private val a: String, private val b: String, private val c: String, private val d: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.loadSetting(factory, a, b, c, d)
}
