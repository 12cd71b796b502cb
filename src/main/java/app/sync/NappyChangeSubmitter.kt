/*
 * Records a nappy change for one child by building a JSON body from the token, the changer and the
 * UserModel, then sending it through nappyQuery. It emits EmptyRequest, then either an
 * IdNameRequest for a failed request or ObjectRequest holding whether the server replied
 * "recorded".
 */
package app.sync

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.nappyQuery
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import json.JsonRequestFactory
import kotlinx.coroutines.flow.FlowCollector

class NappyChangeSubmitter(
    private val source: ApiClientHolder,
    private val changeBy: String,
    private val token: String,
    private val user: UserModel,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(savedState: FlowCollector<Any?>) {
        savedState.emit(EmptyRequest())
        val api = source.api
        // Every field except Token and ChangeBy is taken from user, including CentreId; the type is the
        // one picked on the row (nappyType), else changeType.
        val body = JsonRequestFactory.createJson(api).apply {
            addProperty("Token", token)
            addProperty("ChangeBy", changeBy)
            addProperty("Child", user.child)
            addProperty("ChildId", user.childId)
            addProperty("Centre", user.centre)
            addProperty("ChangeType", user.nappyType.ifEmpty { user.changeType })
            addProperty("ChangeTime", user.changeTime)
            addProperty("CentreId", user.centreId)
        }
        // The body is handed over fully built; no fields are added after this point.
        val response = api.mediaWrapper.request(
            api.mediaWrapper.nappyQuery(body)
        )
        // Only the label is forwarded; the key is set to null, unlike the loaders that pass both.
        if (response !is ObjectRequest) {
            savedState.emit(IdNameRequest(null, response.label))
            return
        }
        // A null payload or any result other than exactly "recorded" emits ObjectRequest(false)
        // rather than an error.
        savedState.emit(
            ObjectRequest(
                (response.payload as BaseEntity?)?.result == "recorded"
            )
        )
    }
}
