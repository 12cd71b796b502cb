/*
 * Sends a person's answers to a centre document as either a staff or a user submission.
 * submitDocumentResponses emits an EmptyRequest, then isStaffResponse picks the body shape and the
 * request type. Staff bodies carry surname and first name under "staff" and go as a
 * SubmitStaffRequest; user bodies carry a user type under "user" and go as a SubmitUserRequest.
 * Both branches share the id, token, document and centre fields and the same outcome handling: a
 * Boolean acknowledged flag or an IdNameRequest.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper as RemoteDataSource
import app.media2.SubmitStaffRequest
import app.media2.SubmitUserRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.submitDocumentResponses(
    isStaffResponse: Boolean,
    holder: NotificationService,
    centreId: String,
    id: String,
    token: String,
    documentId: String,
    surname: String,
    firstname: String,
    responses: JsonArray?,
    staffOrUser: String,
) {
    emit(EmptyRequest())
    // The if is an expression, so each branch's last line, the safeApiCall result, becomes
    // apiResponse.
    val apiResponse = if (isStaffResponse) {
        val json = JsonObject().apply {
            addProperty("Id", id)
            addProperty("Token", token)
            addProperty("DocumentId", documentId)
            addProperty("CentreId", centreId)
            addProperty("Surname", surname)
            addProperty("Firstname", firstname)
            // Responses is omitted when null instead of being sent as JSON null.
            responses?.also { add("Responses", it) }
        }.let { JsonObject().apply { add("staff", it) } }
        val dataSource = holder.api.dataSource as RemoteDataSource
        dataSource.safeApiCall(SubmitStaffRequest(dataSource, json, null))
    } else {
        val json = JsonObject().apply {
            addProperty("Id", id)
            addProperty("Token", token)
            addProperty("DocumentId", documentId)
            addProperty("CentreId", centreId)
            // staffOrUser is sent as UserType, and surname and firstname are not sent on this
            // branch.
            addProperty("UserType", staffOrUser)
            responses?.also { add("Responses", it) }
        }.let { JsonObject().apply { add("user", it) } }
        val dataSource = holder.api.dataSource as RemoteDataSource
        dataSource.safeApiCall(SubmitUserRequest(dataSource, json, null))
    }
    if (apiResponse is ObjectRequest) {
        // Success requires the payload's result to equal "acknowledged". Any other result, or a
        // null payload, emits ObjectRequest(false).
        emit(ObjectRequest((apiResponse.payload as BaseEntity?)?.result == "acknowledged"))
    } else {
        emit(IdNameRequest(apiResponse.key, apiResponse.label))
    }
}

class SubmitDocumentResponses(
    private val isStaff: Boolean,
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val documentId: String,
    private val surname: String,
    private val firstname: String,
    private val responses: JsonArray?,
    private val userType: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * userId goes in as the id argument, so it fills the "Id" field, and userType fills
     * staffOrUser.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.submitDocumentResponses(
        isStaff, services, centreId, userId, token, documentId, surname, firstname, responses, userType
    )
}
