package app.sync

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.shimmer.wrap.JsonWrapper
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import staff.StaffDetails

class UpdateStaffCall(
    private val communityService: CommunityService,
    private val centreId: String,
    private val staffId: String,
    private val token: String,
    private val staff: StaffDetails,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * EmptyRequest goes out before the network call, so collectors see it even when the call then
     * fails.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>): Unit = with(collector) {
        emit(EmptyRequest())
        val api = communityService.api
        // Every field is added unconditionally. A null String would be written as JSON null rather
        // than left out.
        val inner = JsonObject().apply {
            addProperty("Token", token)
            addProperty("Id", staffId)
            addProperty("CentreId", centreId)
            addProperty("Firstname", staff.firstname)
            addProperty("Surname", staff.surname)
            addProperty("Dob", staff.dob)
            addProperty("Address", staff.address)
            addProperty("Suburb", staff.suburb)
            addProperty("State", staff.state)
            addProperty("Postcode", staff.postcode)
            addProperty("Email", staff.email)
            addProperty("EmergencyContact", staff.emergencyContact)
            addProperty("EmergencyContactNo", staff.emergencyContactNo)
            addProperty("NextOfKin", staff.nextOfKin)
            addProperty("TaxId", staff.taxId)
            addProperty("BankBsb", staff.bankBsb)
            addProperty("BankAccount", staff.bankAccount)
            addProperty("ContactNo", staff.contactNo)
        }
        // The USI is passed through the wrapper arguments, not placed inside the inner object.
        val body = JsonWrapper.wrapJson(inner, "Usi", staff.usi, "staff", inner)
        when (val base = api.mediaWrapper.updateStaff(body)) {
            is ObjectRequest -> {
                // Success is true only for the exact result "staff_updated". A null payload or any
                // other result emits false, still as an ObjectRequest.
                val entity = base.payload as BaseEntity?
                emit(ObjectRequest(entity?.result == "staff_updated"))
            }
            else -> emit(IdNameRequest(base.key, base.label))
        }
    }
}
