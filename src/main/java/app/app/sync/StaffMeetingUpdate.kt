/*
 * Sends a staff meeting attendance update and emits whether the server accepted it, and wraps the
 * meeting list fetch as a suspend flow block. The request JSON is built from the service's base
 * and passed to wrapJson with the Attendance value before sending.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.MeetingEntity
import json.createServiceJson
import kotlinx.coroutines.flow.FlowCollector
import app.shimmer.wrap.JsonBuilderUtil.wrapJson
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.staffMeetingUpdate(
  staffMeetingRepository: ReflectionJsonBuilder,
  centreId: String,
  userId: String,
  token: String,
  owner: String,
  id: String,
  meetingAttendance: String
) {
  emit(EmptyRequest())

  val service = staffMeetingRepository.centreApi
  val json = createServiceJson(service)
  json.addProperty("Id", id)
  json.addProperty("CentreId", centreId)
  // The caller's userId is sent as StaffId, while owner goes in Staff.
  json.addProperty("StaffId", userId)
  json.addProperty("Token", token)
  json.addProperty("Staff", owner)
  val jsonBody = wrapJson(json, "Attendance", meetingAttendance, "staffMeeting", json)

  val mediaWrapper = service.mediaWrapper

  val request = mediaWrapper.staffMeetingRequest(bean = jsonBody)

  val response = mediaWrapper.execute(request)

  if (response is ObjectRequest) {
    val jsonResponse = response.payload as? BaseEntity
    emit(ObjectRequest(jsonResponse?.result == "updated"))
  } else {
    // A failed request emits false just like a rejected update, so collectors cannot tell the two
    // apart.
    emit(ObjectRequest(false))
  }
}

// The centre's staff meetings.
class StaffMeetingFetchTask(
    private val service: RoomService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The payload is cast to a list of MeetingEntity and each item is mapped with toMeeting; a
     * null payload stays null.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.service.mediaWrapper, { (it as List<MeetingEntity>?)?.map { e -> e.toMeeting() } }) {
            h2(centreId, userId, token, it)
        }
}
