package model

/**
 * A staff member's own details as the employee details form sends them, in the form's order.
 */
data class EmployeeDetailsModel(
    @JvmField var firstname: String = "",
    @JvmField var surname: String = "",
    @JvmField var dob: String = "",
    @JvmField var address: String = "",
    @JvmField var suburb: String = "",
    @JvmField var state: String = "",
    @JvmField var postcode: String = "",
    @JvmField var email: String = "",
    @JvmField var emergencyContact: String = "",
    @JvmField var emergencyContactNo: String = "",
    @JvmField var nextOfKin: String = "",
    @JvmField var taxId: String = "",
    @JvmField var bankBsb: String = "",
    @JvmField var bankAccount: String = "",
    @JvmField var contactNo: String = "",
    @JvmField var usi: String = ""
)
