package model

/** A staff member's own details as the employee details screen sends them. */
data class EmployeeDetailsModel(
    @JvmField val firstname: String,
    @JvmField val surname: String,
    @JvmField val dob: String,
    @JvmField val address: String,
    @JvmField val suburb: String,
    @JvmField val state: String,
    @JvmField val postcode: String,
    @JvmField val email: String,
    @JvmField val emergencyContact: String,
    @JvmField val emergencyContactNo: String,
    @JvmField val nextOfKin: String,
    @JvmField val taxId: String,
    @JvmField val bankBsb: String,
    @JvmField val bankAccount: String,
    @JvmField val contactNo: String,
    @JvmField val usi: String
)
