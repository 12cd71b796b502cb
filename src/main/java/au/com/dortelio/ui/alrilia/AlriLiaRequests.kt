package au.com.dortelio.ui.alrilia

import app.api.BaseRequest
import app.api.ObjectRequest
import app.mapper.asSettingModel
import app.sync.NotificationService
import au.com.dortelio.entity.SettingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The centre's helpful websites, as SettingModels. */
fun NotificationService.getHelpfulWebsites(centreId: String, userId: String, token: String): Flow<BaseRequest> = flow {
    val result = api.mediaWrapper.api { h3(centreId, userId, token, it) }
    emit(
        if (result is ObjectRequest)
            ObjectRequest(ArrayList((result.payload as List<*>? ?: emptyList<Any>()).map { (it as SettingEntity).asSettingModel() }))
        else result
    )
}
