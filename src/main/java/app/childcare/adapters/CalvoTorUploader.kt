/*
 * Builds a JSON request from staff, token, attendance, child and date values, wraps it, and sends
 * it through the API service of the view model's sleepRepository.
 */
package app.childcare.adapters

import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import json.JsonRequestFactory
import app.shimmer.wrap.JsonBuilderUtil

suspend fun CalvoTorDetailsViewModel.CalvoTorUploader(
    staffId: String,
    token: String,
    attendanceId: String,
    childId: String,
    date: String,
) {
    val repository = sleepRepository
    val request = JsonRequestFactory.newRequestJson(repository)
    request.addProperty("StaffId", staffId)
    request.addProperty("Token", token)
    // The value of attendanceId goes under the key "Id", not "AttendanceId".
    request.addProperty("Id", attendanceId)
    request.addProperty("ChildId", childId)
    // Adds the attendance date and wraps the request under "calvoTor"
    val body = JsonBuilderUtil.addAndWrap(request, "AttendanceDate", date, "calvoTor", request)
    // The call receives the wrapped body, not the bare request.
    repository.apiService.api { H0(body, it) }
}
