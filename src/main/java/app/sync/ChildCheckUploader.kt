/*
 * Records a check for one child. upload emits a start signal, then posts the staff, centre and
 * child fields with the child's position. On a "recorded" result it adds a new report to the
 * child's own list and emits the row's selected status. Any other response or result is emitted as
 * an IdNameRequest carrying the response label. CalvoTorRequest builds a fresh uploader on each
 * invoke and runs it as a flow body.
 */
package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import json.JsonRequestFactory
import app.remote.RecordCalvoTorCall
import app.shimmer.wrap.JsonBuilderUtil as JsonHelpers
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation

class ChildCheckUploader(

    private val service : AccountRequests,

    private val centreId : String,

    private val staffId  : String,

    private val token: String,

    private val centreName  : String,

    private val username  : String,

    private val child   : UserModel,

    private val time  : String
) {
    suspend fun upload(
      collector : FlowCollector<Any?>
    ) {
      // Emitted before the network call, so the collector sees this ahead of any result.
      collector.emit(EmptyRequest())
      val source = service.source

      val submitJson = JsonRequestFactory.newSourceJson(source).apply {
        addProperty("Username", username)
        addProperty("Token", token)
        addProperty("StaffId", staffId)
        addProperty("CentreId", centreId)
        addProperty("Centre", centreName)
        addProperty("ChildId", child.id)
        addProperty("RoomId", child.roomId)
        addProperty("Child", child.name)
        addProperty("Time", time)
      }
      // The request body comes from putAndWrap, given the filled submitJson and the child's
      // position under the "calvoTor" key.
      val body = JsonHelpers.putAndWrap(submitJson, "Position", child.position, "calvoTor", submitJson)

      when (val response = source.delegate.execute(RecordCalvoTorCall(source.delegate, body, null))) {
        is ObjectRequest -> {

          // A null payload makes e null, so the result check fails and the label is emitted as an
          // error.
          val e = response.payload as BaseEntity?

          if (e?.getResult() == "recorded") {

            // Falls back to the current time when the given time can't be parsed
            val date = if (time.isEmpty()) Date(System.currentTimeMillis())
            else try {
              val day = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())
              // Today's day is joined to the given time, so "09:30 AM" parses as half past nine
              // this morning. A time not in hh:mm a form throws and lands in the catch.
              val newTime = SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US).parse("$day $time")
              Date(newTime!!.time)
            } catch (e: Exception) {
              Date(System.currentTimeMillis())
            }

            val report = ReportModel().copy(
              owner = oi_2.Y(),
              date = date,
              calvoTorId = child.position
            )

            // An empty list is swapped for a fresh ArrayList before the new report is added to it.
            if (child.reports.isEmpty()) child.reports = arrayListOf()
            child.reports.add(report)
            // Newest report comes first. The child object is changed in place, so anyone holding
            // it sees the added report.
            child.reports.sortByDescending { it.date }
            // The screen reports the check by the status picked on the row.
            collector.emit(ObjectRequest(child.selectedStatus))
          } else collector.emit(IdNameRequest(null, response.label))
        }
        else -> collector.emit(IdNameRequest(null, response.label))
      }
    }
}

class CalvoTorRequest(
    private val requests: AccountRequests,
    private val centreId: String, private val staffId: String, private val token: String,
    private val centreName: String, private val username: String, private val child: UserModel, private val time: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        ChildCheckUploader(requests, centreId, staffId, token, centreName, username, child, time).upload(collector)
}
