/*
 * Builds the shared identity fields once and sends them with either a Password or a Pin, through
 * two different calls on the same media wrapper. It then wraps the payload's result with the
 * isPassword flag, so the caller knows which one was changed.
 */
package sync

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.resetpassword.PasswordUpdateResult
import app.sync.PostDetailRequestFactory
import app.sync.jsonBody
import au.com.dortelio.entity.BaseEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// Sets the signed-in user's new password (users/update), or with isPassword false the staff PIN
// (staff/update); answers with the server's status ("updated" when it took).
class UpdatePasswordRequest(
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val userType: String, private val email: String, private val newPass: String, private val isPassword: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val wrapper = factory.repository.mediaWrapper
        // Spreading this array keeps the identity fields the same in both bodies; only the JSON
        // root name and the last pair differ.
        val ids = arrayOf("CentreId" to centreId, "UserId" to userId, "Token" to token, "UserType" to userType, "Email" to email)
        val response = if (isPassword) {
            wrapper.api { D0(jsonBody("user", *ids, "Password" to newPass), it) }
        } else {
            wrapper.updateStaff(jsonBody("staff", *ids, "Pin" to newPass))
        }
        // A null BaseEntity payload gives PasswordUpdateResult a null result rather than a
        // failure.
        collector.emit(
            if (response is ObjectRequest) ObjectRequest(PasswordUpdateResult((response.payload as BaseEntity?)?.result, isPassword))
            else response
        )
    }
}
