/*
 * Logs a child's centre check-in or check-out as one flow step. It first emits an empty loading
 * marker. It then calls the roster API with a summary chosen by the checkout flag. Finally it
 * emits either a check-in result or an id/label error taken from the failed response.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.checkin.CentreCheckInResult
import au.com.dortelio.entity.BaseEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class CheckInOutTask(
    private val checkout: Boolean,
    private val repository: RosterRequestFactory,
    private val childId: String,
    private val centreId: String,
    private val staffId: String,
    private val childName: String,
    private val centreName: String,
    private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(state: FlowCollector<Any?>) {
        state.emit(EmptyRequest())
        // The flag picks the summary text: for example, checkout = true sends "centre checkout".
        val summary = if (checkout) {
            "centre checkout"
        } else {
            "centre checkin"
        }
        val result = repository.api.logCentreAttendance(
            childId = childId,
            centreId = centreId,
            staffId = staffId,
            childName = childName,
            centreName = centreName,
            token = token,
            summary = summary
        )
        when (result) {
            is ObjectRequest -> {
                // A null payload behaves like any result other than "logged" and falls to the else
                // branch.
                val entityValue = result.payload as BaseEntity?
                // A logged entry flips the state; otherwise the current state is kept
                if (entityValue?.result == "logged") {
                    // For example, checkout = true with a logged entry emits
                    // CentreCheckInResult(false, true).
                    state.emit(ObjectRequest(CentreCheckInResult(!checkout, true)))
                } else {
                    // The checkout flag is passed back as given, paired with false.
                    state.emit(ObjectRequest(CentreCheckInResult(checkout, false)))
                }
            }

            else -> state.emit(IdNameRequest(result.key, result.label))
        }
    }
}
