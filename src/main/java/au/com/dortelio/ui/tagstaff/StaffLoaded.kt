package au.com.dortelio.ui.tagstaff

import app.staff.TagStaffSuspendHandler

/** Hands the staff request's states to the list through TagStaffSuspendHandler; the staff already tagged come back ticked. */
fun TagStaffViewModel.onStaffLoaded(request: Any?, tagged: List<*>) {
    TagStaffSuspendHandler(this, tagged, null).invoke(request, null)
}
