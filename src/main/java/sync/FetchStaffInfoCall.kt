/*
 * Loads one staff member's details and maps them to the form's model. The call's list payload
 * gives its first UserEntity, whose fields become an EmployeeDetailsModel, with null text turned
 * into empty strings.
 */
package sync

import app.sync.PostDetailRequestFactory
import app.sync.load
import au.com.dortelio.entity.UserEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import model.EmployeeDetailsModel

/** The staff member's own details (staff/get) as the employee details form shows them. */
class FetchStaffInfoCall(
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val staffId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * A null or empty list makes the mapper return null instead of throwing.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { (it as List<UserEntity>?)?.firstOrNull()?.toDetails() }) {
            m0(centreId, staffId, userId, token, it)
        }

    /**
     * The arguments are positional, so their order must match the EmployeeDetailsModel constructor
     * field for field.
     */
    private fun UserEntity.toDetails() = EmployeeDetailsModel(
        firstName.orEmpty(), surname.orEmpty(), dob.orEmpty(), address.orEmpty(), suburb.orEmpty(),
        state.orEmpty(), postcode.orEmpty(), email.orEmpty(), emergencyContact.orEmpty(),
        emergencyContactNo.orEmpty(), nextOfKin.orEmpty(), taxId.orEmpty(), bankBsb.orEmpty(),
        bankAccount.orEmpty(), contactNo.orEmpty(), usi.orEmpty()
    )
}
