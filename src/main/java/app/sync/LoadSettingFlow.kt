package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.asSettingModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.entity.SettingEntity
import kotlinx.coroutines.flow.FlowCollector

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
