/*
 * Fetches a centre's casual bookings and a room's weekly day availability in parallel, then merges
 * them into one list of DayAvailabilityModel that it emits to the flow. Both requests run as async
 * children of the given scope and are awaited before either result is checked. A failure in either
 * emits that response's key and label as an IdNameRequest and stops. Bookings are folded into the
 * availability entries by room and attendance date, collecting the booked child ids on each entry.
 */
package app.sync

import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.domain.model.NorroTiaModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.entity.CasualEntity
import au.com.dortelio.entity.DayAvailabilityEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import mapper.toModel
import app.media2.MediaWrapper

suspend fun FlowCollector<BaseRequest>.casualAvailabilityLoader(
  scope: CoroutineScope,
  requestRepository: WeekRequests,
  centreId: String,
  userId: String,
  token: String,
  isCasualController: Boolean,
  roomId: String,
  startWeekDay: Int,
  endWeekDay: Int,
  date: String,
) {
  // Started before the second request so both calls run at the same time; neither is awaited until
  // both have been launched.
  val listCasualRq = scope.async {
    lessonsLoader(
      requestRepository = requestRepository,
      centreId = centreId,
      userId = userId,
      token = token
    )
  }

  val requestChildRq = scope.async {
    ChildRecordLoader(
      startWeekDay = startWeekDay,
      endWeekDay = endWeekDay,
      requestRepository = requestRepository,
      centreId = centreId,
      userId = userId,
      token = token,
      roomId = roomId,
      dateSearch = date,
      isCasual = isCasualController
    )
  }

  // Both are awaited first, so an error from the casual request is reported only after the room
  // request has also finished.
  val responseCasual = listCasualRq.await()
  val responseChild = requestChildRq.await()

  if (responseCasual !is ObjectRequest) {
    emit(IdNameRequest(responseCasual.key, responseCasual.label))
    return
  }

  // Unchecked cast; a null payload is allowed and leaves the merge with no bookings.
  val itemsCasual = responseCasual.payload as List<CasualEntity>?

  if (responseChild !is ObjectRequest) {
    emit(IdNameRequest(responseChild.key, responseChild.label))
    return
  }

  val itemsChild = responseChild.payload as List<DayAvailabilityEntity>?

  val itemsChildTemp = itemsChild?.map { it.toModel() }

  // Mutable copy so bookings can add entries. Entries created here are found by later bookings
  // with the same room and date: two bookings for room R on one date by children A and B give one
  // entry with [A, B].
  val childCasualList = arrayListOf<DayAvailabilityModel>()
  if (itemsChildTemp != null) childCasualList.addAll(itemsChildTemp)

  itemsCasual?.forEach { casualModel ->

    val temp = childCasualList.find { cas ->
      casualModel.roomId == cas.roomCasual?.roomId
          && casualModel.attendanceDate == cas.roomCasual?.attendanceDate
    }

    if (temp != null) {
      if (temp.childCasualList.isNullOrEmpty()) {
        temp.childCasualList = arrayListOf()
      }
      // Keeps each child id once per entry even when a child has several bookings for that day.
      if (temp.childCasualList?.contains(casualModel.childId) == false) {
        temp.childCasualList?.add(casualModel.childId)
      }
    } else {
      // A booking with no matching entry is kept only for the requested room; bookings for other
      // rooms without an entry are dropped.
      if (casualModel.roomId == roomId) {
        childCasualList.add(
          DayAvailabilityModel(
            availabilityCasual = casualModel.vacancy,
            fee = casualModel.fee,
            roomCasual = NorroTiaModel().copy(
              roomId = casualModel.roomId,
              attendanceDate = casualModel.attendanceDate ?: "",
              roomName = casualModel.roomName ?: ""
            ),
            childCasualList = arrayListOf(casualModel.childId)
          )
        )
      }
    }
  }

  emit(ObjectRequest(childCasualList))
}

// The centre's booked casual days.
suspend fun lessonsLoader(requestRepository: WeekRequests, centreId: String, userId: String, token: String) =
    (requestRepository.source.delegate as MediaWrapper).api { Z1(centreId, userId, token, it) }

// The room's vacancies for the week of dateSearch; startWeekDay, endWeekDay and isCasual are not
// sent.
suspend fun ChildRecordLoader(
    startWeekDay: Int, endWeekDay: Int, requestRepository: WeekRequests, centreId: String, userId: String,
    token: String, roomId: String, dateSearch: String, isCasual: Boolean
) = (requestRepository.source.delegate as MediaWrapper).api { D2(centreId, userId, token, roomId, dateSearch, it) }
