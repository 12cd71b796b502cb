package staff

/** The details UpdateStaffCall sends are model.EmployeeDetailsModel. */
typealias StaffDetails = model.EmployeeDetailsModel
