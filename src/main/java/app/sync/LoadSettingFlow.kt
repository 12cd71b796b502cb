/*
 * Loads the user's settings, and through two suspend lambdas, a child's documents and incident
 * reports. loadSetting emits an EmptyRequest and calls the settings endpoint with user id, token,
 * user type and centre id. A failure emits an IdNameRequest with the response's key and label. On
 * success only the first SettingEntity is mapped, so a list of three emits the first one's model.
 * A null or empty list yields ObjectRequest(null).
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.asSettingModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.entity.SettingEntity
import au.com.dortelio.entity.InjuryEntity
import app.mapper.EntityMapper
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

// Type 4's load by child id: the child's documents (InfoListLoader).
class LoadSettingFlow(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The unchecked cast lets the Any? collector go where InfoListLoader.load expects a
     * BaseRequest collector, and the type of the emitted values is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        InfoListLoader(factory, centreId, userId, childId, token).load(collector as FlowCollector<BaseRequest>)
}

// Type 13's load by child id: the child's incident reports.
class ChildInjuriesLoad(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { (it as List<InjuryEntity>?)?.map { e -> EntityMapper.toInjuryModel(e) } }) {
            o2(centreId, userId, token, childId, it)
        }
}
