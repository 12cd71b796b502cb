package app.sync

import app.media2.MediaWrapper
import app.media2.send
import com.google.gson.JsonObject

// Calls that the sync jobs hand to MediaWrapper.execute. The strings come in the order the
// NotificationService methods take them: centre id, user id, token.

// limit items from page * limit on.
fun fetchMedicationsCall(
    limit: Int, page: Int, wrapper: MediaWrapper,
    centreId: String, userId: String, token: String, filter: String
): suspend () -> Any? = { wrapper.service.send { x0(centreId, userId, token, filter, page * limit, limit, it) } }

fun fetchProgramCall(
    wrapper: MediaWrapper, centreId: String, userId: String, token: String, programId: String
): suspend () -> Any? = { wrapper.service.send { S2(centreId, userId, token, programId, it) } }

// The room's attendances for the week of date; toDate is not sent.
suspend fun attendanceReportRequest(
    wrapper: MediaWrapper, centreId: String, userId: String, token: String,
    date: String, roomId: String, toDate: String
) = wrapper.service.send { s2(centreId, userId, token, date, roomId, it) }

// Sets the staff member's status, e.g. a blockout.
suspend fun blockoutRequest(wrapper: MediaWrapper, json: JsonObject) = wrapper.service.send { q2(json, it) }

// Adds one of the staff member's own documents.
suspend fun uploadDocumentRequest(wrapper: MediaWrapper, json: JsonObject) = wrapper.service.send { U2(json, it) }

// The parent's own details.
suspend fun userRequest(wrapper: MediaWrapper, centreId: String, userId: String, token: String) =
    wrapper.service.send { l3(centreId, userId, token, it) }

// A not-attending record with its signature.
fun attendanceCall(wrapper: MediaWrapper, json: JsonObject): suspend () -> Any? = { wrapper.service.send { y2(json, it) } }

// The centre's sunscreen records (the three ids in the order callers pass them).
fun fetchReportCall(wrapper: MediaWrapper, centreId: String, userId: String, token: String): suspend () -> Any? =
    { wrapper.service.send { e2(centreId, userId, token, it) } }

// Marks a message board message read.
fun sendMessageCall(wrapper: MediaWrapper, json: JsonObject): suspend () -> Any? = { wrapper.service.send { o1(json, it) } }

// Renames (or otherwise updates) a board's list.
fun updateListCall(wrapper: MediaWrapper, json: JsonObject): suspend () -> Any? = { wrapper.service.send { d3(json, it) } }
