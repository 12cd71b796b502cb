package staff

/** The staff update reads the employee details form's model under this name. */
typealias StaffDetails = model.EmployeeDetailsModel
