/*
 * Books one child into a room on several attendance dates with a single request. createBookings
 * emits an EmptyRequest and builds one JSON object per date, repeating the user, centre, parent,
 * room and child fields in each. It wraps them under "bookings" and sends a CreateBookingsRequest
 * through the MediaWrapper behind api.source.delegate. A successful response becomes a
 * NorroTiaResult; anything else becomes an IdNameRequest with the response's key and label.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.norrotia.ui.NorroTiaResult
import app.media2.CreateBookingsRequest
import app.media2.MediaWrapper as RemoteDataSource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.createBookings(
    api: ScheduleRequests,
    userId: String,
    token: String,
    centreId: String,
    parentName: String,
    isPoint: Boolean,
    roomId: String,
    childId: String,
    childName: String,
    listDate: List<String>
) {
    emit(EmptyRequest())
    val array = JsonArray()
    // Entries follow listDate order, one per date. An empty list still sends a request, with an
    // empty bookings array.
    listDate.forEach {
        val rawJsObject = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("ParentName", parentName)
            addProperty("RoomId", roomId)
            addProperty("ChildId", childId)
            addProperty("ChildName", childName)
            addProperty("AttendanceDate", it)
            // Points is added only when isPoint is true; otherwise the key is absent rather than
            // set to another value.
            if (isPoint) addProperty("Points", "yes")
        }
        array.add(rawJsObject)
    }
    val json = JsonObject().apply {
        add("bookings", array)
    }
    val dataSource = api.source.delegate as RemoteDataSource
    dataSource.safeApiCall(CreateBookingsRequest(dataSource, json, null)).also { apiResponse ->
        if (apiResponse is ObjectRequest) {
            val result =
                NorroTiaResult((apiResponse.payload as BaseEntity?)?.result ?: "", (apiResponse.payload as BaseEntity?)?.message)
            emit(ObjectRequest(result))
        } else {
            emit(IdNameRequest(apiResponse.key, apiResponse.label))
        }
    }
}
