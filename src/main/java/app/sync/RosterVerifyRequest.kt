package app.sync

import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The staff member acknowledges their roster for the week of date (staff/roster/verifyshifts);
 * emits true when the server took it.
 */
class RosterVerifyRequest(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String, private val date: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as BaseEntity?)?.result != null }) {
            u2(jsonBody("roster", "CentreId" to centreId, "UserId" to userId, "Token" to token, "Date" to date), it)
        }
}
