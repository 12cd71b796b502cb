package data

import app.api.ApiContext
import app.api.EmptyRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Invites a family member to the parent's account: EmptyRequest first, then the server's answer
 * (whether the invite went out) or the error. The ids come in the order the screen passes them: centre, user, token.
 */
class InviteMembersRequest(
    private val api: ApiContext,
    private val centreId: String, private val userId: String, private val token: String,
    private val firstName: String, private val surname: String, private val email: String,
    private val relationship: String, private val access: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val member = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Firstname", firstName)
            addProperty("Surname", surname)
            addProperty("Email", email)
            addProperty("Relationship", relationship)
            addProperty("Access", access)
        }
        // The screen is told whether the invite went out; a refusal is passed on as it came.
        val result = api.mediaWrapper.api { W(JsonObject().also { it.add("family", member) }, it) }
        collector.emit(if (result is ObjectRequest) ObjectRequest((result.payload as BaseEntity?)?.result == "email_invite_sent") else result)
    }
}
