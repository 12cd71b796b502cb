/*
 * Sends a nappy-change request for one id and reports whether the server answered with a deleted
 * result. nappyChange emits an EmptyRequest and posts a JSON body nested under "nappyChange". A
 * failure emits an IdNameRequest with only the response's label. NappyChangeFlow just forwards its
 * fields.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.nappyChange(
    services: RosterRequestFactory,
    token: String,
    centreId: String,
    id: String,
    changeBy: String
) {
    emit(EmptyRequest())

    val json = JsonObject()
    json.addProperty("ChangeBy", changeBy)
    json.addProperty("Token", token)
    json.addProperty("Id", id)
    json.addProperty("CentreId", centreId)
    val body = JsonObject()
    body.add("nappyChange", json)

    val remote = services.api.remote
    val response = remote.execute { remote.nappyChangeCall(body) }

    if (response !is ObjectRequest) {
        return emit(IdNameRequest(null, response.label))
    }

    // The emitted Boolean is true only when the entity's result equals "deleted", and a null
    // payload or any other result gives false.
    val entity = response.payload as BaseEntity?
    emit(ObjectRequest(entity?.result == "deleted"))
}

class NappyChangeFlow(
    private val factory: RosterRequestFactory,
    private val token: String, private val centreId: String, private val id: String, private val changeBy: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.nappyChange(factory, token, centreId, id, changeBy)
}
