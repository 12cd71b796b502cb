/*
 * Adds a staff blockout and wraps three profile fetches as suspend function objects that can be
 * handed over as flow bodies. The extension emits EmptyRequest, nests staff id, token, centre and
 * status under a "staff" key, runs blockoutRequest through the service's mediaWrapper and then
 * emits one Boolean result. Each fetch class passes the collector, the mediaWrapper, an optional
 * mapping lambda and a request lambda to load.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import app.mapper.EntityMapper
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.entity.DiaryEntity
import app.mapper.toDiary
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody

internal suspend fun FlowCollector<BaseRequest>.AddBlockoutJob(
    bundle: ProfileService,
    centreId: String,
    userId: String,
    token: String,
    children: String,
) {
    // Emitted before the network call, so the collector always sees this marker first and the
    // result as the second emission.
    emit(EmptyRequest())
    val params = JsonObject()
    params.addProperty("StaffId", userId)
    params.addProperty("Token", token)
    params.addProperty("CentreId", centreId)
    // The value passed in as children is what goes out as the Status field.
    params.addProperty("Status", children)
    val statueRequest = JsonObject()
    // The resulting body has the shape
    // {"staff":{"StaffId":..,"Token":..,"CentreId":..,"Status":..}}.
    statueRequest.add("staff", params)
    val req = bundle.service.mediaWrapper.execute { blockoutRequest(bundle.service.mediaWrapper, statueRequest) }
    emit(
        if (req is ObjectRequest) {
            // True only when the payload, read as a BaseEntity, has result exactly
            // "blockout_added". A null payload, any other result or any non-ObjectRequest reply
            // all give false, so failures reach the collector only as false and never as an error.
            ObjectRequest((req.payload as BaseEntity?)?.result == "blockout_added")
        } else ObjectRequest(false)
    )
}

// The staff communication diary (sent as raw JSON), as DiaryModels.
class ProfileFetchCoroutine(
    private val service: ProfileService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The mapper parses the raw ResponseBody with a List<DiaryEntity> TypeToken and converts each
     * entry with toDiary. When parse yields null, the map is skipped and null is passed on.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(service.service.mediaWrapper,
        { (it as ResponseBody?).parse<List<DiaryEntity>>(object : TypeToken<List<DiaryEntity>>() {}.type)?.map { e -> e.toDiary() } }) {
        y1(centreId, userId, token, it)
    }
}

// The media nobody has tagged yet.
class ProfileFetchOtherCoroutine(
    private val service: ProfileService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.service.mediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            s0(centreId, userId, token, it)
        }
}

// A child's goals.
class UpdateChildCoroutine(
    private val service: ProfileService,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.service.mediaWrapper) {
            p3(centreId, userId, token, childId, it)
        }
}

class AddBlockoutJob(
    private val service: ProfileService,
    private val centreId: String, private val userId: String, private val token: String, private val status: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Forwards the constructor values to the extension of the same name, and status becomes the
     * Status field.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.AddBlockoutJob(service, centreId, userId, token, status)
}
