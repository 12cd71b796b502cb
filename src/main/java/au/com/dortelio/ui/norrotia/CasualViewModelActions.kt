package au.com.dortelio.ui.norrotia

import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.MediaWrapper
import app.norrotia.ui.NorroTiaResult
import app.sync.SessionRequestFactory
import app.sync.jsonBody
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.CasualEntity
import au.com.dortelio.entity.UserEntity
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The casual booking screen's requests and their results, sent on through CasualViewModel's
// event flows: days to the load events, texts to the message events, a done booking or cancel to
// the finish events, a wait list entry to the error events (which open the casual detail list).

private val CasualViewModel.api get() = preferences.delegate as MediaWrapper

@Suppress("UNCHECKED_CAST")
private fun CasualViewModel.send(flow: MutableSharedFlow<*>, value: Any) {
    viewModelScope.launch { (flow as MutableSharedFlow<Any>).emit(value) }
}

// A failure's text goes to the message events; one without a text is dropped.
private fun CasualViewModel.fail(request: BaseRequest) {
    request.label?.let { send(_messageEvents, it) }
}

@Suppress("UNCHECKED_CAST")
fun CasualViewModel.onAvailabilityLoaded(request: BaseRequest) {
    when (request) {
        is EmptyRequest -> {}
        is ObjectRequest -> {
            val loaded = (request.payload as List<DayAvailabilityModel>?).orEmpty()
            days = loaded
            send(_loadEvents, loaded)
        }
        else -> fail(request)
    }
}

/** Puts the child on the wait list of a full day of the room. */
fun CasualViewModel.submitBooking(centreId: String, roomId: String, childId: String, locationId: String, date: String?) {
    viewModelScope.launch {
        val result = api.api {
            G1(jsonBody("waitlist", "CentreId" to centreId, "UserId" to oi_2.Y(), "Token" to oi_2.W(),
                "RoomId" to roomId, "ChildId" to childId, "LocationId" to locationId, "AttendanceDate" to date.orEmpty()), it)
        }
        if (result is ObjectRequest) send(_errorEvents, Unit) else fail(result)
    }
}

/** The outcome of a booking: its message, and the finish events when the days were booked. */
fun CasualViewModel.onBookingSubmitted(request: Any?) {
    when (request) {
        is ObjectRequest -> {
            val result = request.payload as NorroTiaResult?
            (result?.message ?: result?.result)?.let { send(_messageEvents, it) }
            if (result?.result == "booked") send(finishEvents, Unit)
        }
        is BaseRequest -> if (request !is EmptyRequest) fail(request)
    }
}

/** Cancels the child's booking of the one picked day, found among the user's booked days. */
fun CasualViewModel.cancelBooking(childId: String) {
    val day = days?.firstOrNull { it.isSelected && it.isBooked(childId) } ?: return
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(day.date))
    viewModelScope.launch {
        val booked = api.api { Z1(oi_2.J(), oi_2.Y(), oi_2.W(), it) }
        if (booked !is ObjectRequest) return@launch fail(booked)
        @Suppress("UNCHECKED_CAST")
        val booking = (booked.payload as List<CasualEntity>?)?.firstOrNull { it.childId == childId && it.attendanceDate == date }
            ?: return@launch
        val result = api.api {
            R2(jsonBody("booking", "Id" to booking.id, "CentreId" to oi_2.J(), "UserId" to oi_2.Y(), "Token" to oi_2.W()), it)
        }
        if (result is ObjectRequest) send(finishEvents, Unit) else fail(result)
    }
}

/** The parent's children with their rooms, for the child and room spinners. */
class CasualChildren(private val source: MediaWrapper) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getChildren(centreId: String, userId: String, token: String): BaseRequest {
        val result = source.api { m2(centreId, userId, token, it) }
        return if (result is ObjectRequest) ObjectRequest((result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) }) else result
    }
}

val CasualViewModel.childRepository get() = CasualChildren(api)

// The loaded children go to the children events; a failure's text is shown.
fun CasualViewModel.onChildrenLoaded(request: BaseRequest) {
    when (request) {
        is EmptyRequest -> {}
        is ObjectRequest -> send(childrenEvents, request.payload ?: emptyList<Any>())
        else -> fail(request)
    }
}

/**
 * Books the child into the room on each date, one booking a date; "Points" is sent only when the
 * booking is paid in points. The reply's result and message come back as a NorroTiaResult.
 */
suspend fun SessionRequestFactory.createBookings(
    userId: String, token: String, centreId: String, parentName: String, isPoint: Boolean,
    roomId: String, childId: String, locationId: String, dates: List<String>
): BaseRequest {
    val bookings = JsonArray()
    dates.forEach { date ->
        bookings.add(JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("ParentName", parentName)
            addProperty("RoomId", roomId)
            addProperty("ChildId", childId)
            addProperty("LocationId", locationId)
            addProperty("AttendanceDate", date)
            if (isPoint) addProperty("Points", "yes")
        })
    }
    val result = (session.delegate as MediaWrapper).api { w(JsonObject().apply { add("bookings", bookings) }, it) }
    val reply = (result as? ObjectRequest)?.payload as BaseEntity?
    return if (result is ObjectRequest) ObjectRequest(NorroTiaResult(reply?.result ?: "", reply?.message)) else result
}
