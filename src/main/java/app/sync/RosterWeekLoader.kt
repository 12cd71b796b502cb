/*
 * Turns one week's roster sheet into seven day models and emits them in a RosterResult with the
 * note, leave users and acknowledgements, after an initial EmptyRequest. Each model takes its date
 * label from weekCalendar, which is moved forward one day between models. The calendar is
 * therefore changed in place and ends six days past where it began, so collecting the flow again
 * starts from that later day. SaveTimeSheetCall, also here, sends one time sheet entry as a JSON
 * object and reports whether the response had a result.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.RosterSheetFetch
import app.roster.RosterResult
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.RosterEntity
import mapper.toRosterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// Fetches the roster for the selected week and converts the entity
// into one model per day.
class RosterWeekLoader(
    private val repository: RosterRequestFactory,
    private val centreId: String,
    private val fromDate: String,
    private val toDate: String,
    private val className: String,
    private val weekCalendar: Calendar
) {

    operator fun invoke(): Flow<BaseRequest> = flow {
        emit(EmptyRequest())

        val api = repository.api.api
        when (val response = api.safeApiCall(
            RosterSheetFetch(api, centreId, fromDate, toDate, className, null)
        )) {
            is ObjectRequest -> {
                // Only the first entity in the payload is used; a null or empty payload leaves
                // rosterModel null, which leads to seven blank days below.
                val rosterEntity = (response.payload as List<RosterEntity>?)?.firstOrNull()
                val rosterModel  = rosterEntity?.toRosterModel()

                // The pattern gives a two-line label: the day abbreviation and a space, a line
                // break, then a space, the month abbreviation and a two-digit day, with English
                // names whatever the device locale.
                val dateFormat = SimpleDateFormat("EEE \n MMM dd", Locale.US)
                // Only hour and minute are cleared; seconds and milliseconds keep their current
                // values, and the same times go to buildHomePopups.
                weekCalendar.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                }

                val dayModels      = arrayListOf<BaseModel>()
                var leaveUsers: List<UserModel> = ArrayList()
                val noteText       = rosterModel?.note ?: ""
                val acknowledgements =
                    rosterModel?.acknowledgements as MutableList<*>?

                if (rosterModel == null) {
                    (1..7).forEach { day ->
                        dayModels += RosterModel().apply {
                            // Blank days get only a date label and null popups, without the
                            // className copy used in the other branch.
                            setup(dateFormat.format(weekCalendar.time), null)
                        }
                        // Skipping the advance on the last pass keeps the total at six days,
                        // matching the other branch, so the calendar ends on the seventh day
                        // either way.
                        if (day < 7) {
                            weekCalendar.add(Calendar.DAY_OF_MONTH, 1)
                        }
                    }
                } else {
                    val rClass = rosterModel.className

                    // The order here matters: each model reads the calendar's current day before
                    // the next add, so Monday gets the start date and the seventh model gets the
                    // start plus six days. That seventh model uses otherPopups and collects every
                    // shift, leave and extra shift not matched to Monday through Saturday.
                    val mon = RosterModel().copy(className = rClass).apply { setup(dateFormat.format(weekCalendar.time), RosterRequestFactory.buildHomePopups(rosterModel.mondayPopups,    weekCalendar.time)) }.also { dayModels += it }
                    weekCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    val tue = RosterModel().copy(className = rClass).apply { setup(dateFormat.format(weekCalendar.time), RosterRequestFactory.buildHomePopups(rosterModel.tuesdayPopups,   weekCalendar.time)) }.also { dayModels += it }
                    weekCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    val wed = RosterModel().copy(className = rClass).apply { setup(dateFormat.format(weekCalendar.time), RosterRequestFactory.buildHomePopups(rosterModel.wednesdayPopups, weekCalendar.time)) }.also { dayModels += it }
                    weekCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    val thu = RosterModel().copy(className = rClass).apply { setup(dateFormat.format(weekCalendar.time), RosterRequestFactory.buildHomePopups(rosterModel.thursdayPopups, weekCalendar.time)) }.also { dayModels += it }
                    weekCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    val fri = RosterModel().copy(className = rClass).apply { setup(dateFormat.format(weekCalendar.time), RosterRequestFactory.buildHomePopups(rosterModel.fridayPopups,   weekCalendar.time)) }.also { dayModels += it }
                    weekCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    val sat = RosterModel().copy(className = rClass).apply { setup(dateFormat.format(weekCalendar.time), RosterRequestFactory.buildHomePopups(rosterModel.saturdayPopups, weekCalendar.time)) }.also { dayModels += it }
                    weekCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    val other = RosterModel().copy(className = rClass).apply { setup(dateFormat.format(weekCalendar.time), RosterRequestFactory.buildHomePopups(rosterModel.otherPopups, weekCalendar.time)) }.also { dayModels += it }

                    // Day names are compared lower-cased in the US locale, so "Monday" and
                    // "MONDAY" both go to mon. "sunday", an empty string or any misspelling falls
                    // to the seventh model.
                    rosterModel.shifts.forEach { shift ->
                        when (shift.dayName.lowercase(Locale.US)) {
                            "monday"    -> mon.shifts.add(shift)
                            "tuesday"   -> tue.shifts.add(shift)
                            "wednesday" -> wed.shifts.add(shift)
                            "thursday"  -> thu.shifts.add(shift)
                            "friday"    -> fri.shifts.add(shift)
                            "saturday"  -> sat.shifts.add(shift)
                            else        -> other.shifts.add(shift)
                        }
                    }

                    // With no leave users, leaveUsers stays the empty list set above and no leave
                    // rows are added to any day.
                    if (rosterModel.leaveUsers.isNotEmpty()) {
                        val monLeaves = mutableListOf<UserModel>()
                        val tueLeaves = mutableListOf<UserModel>()
                        val wedLeaves = mutableListOf<UserModel>()
                        val thuLeaves = mutableListOf<UserModel>()
                        val friLeaves = mutableListOf<UserModel>()
                        val satLeaves = mutableListOf<UserModel>()
                        val otherLeaves = mutableListOf<UserModel>()

                        // selected is set on the roster's own UserModel objects, so the same users
                        // returned as leaveUsers in the result also carry it.
                        rosterModel.leaveUsers.forEach { user ->
                            user.selected = true
                            // Leaves are grouped by leaveDay: 1 through 6 map to Monday through
                            // Saturday, and any other value goes to the seventh model.
                            when (user.leaveDay) {
                                1    -> monLeaves.add(user)
                                2    -> tueLeaves.add(user)
                                3    -> wedLeaves.add(user)
                                4    -> thuLeaves.add(user)
                                5    -> friLeaves.add(user)
                                6    -> satLeaves.add(user)
                                else -> otherLeaves.add(user)
                            }
                        }

                        // A day gets the createLeaveUser row once, placed before its leave users,
                        // and only when it has at least one. For example, two Tuesday leaves add
                        // three entries to tue and none elsewhere.
                        if (monLeaves.isNotEmpty()) { (mon.entries as MutableList<BaseModel>).apply { add(RosterRequestFactory.createLeaveUser()); addAll(monLeaves) } }
                        if (tueLeaves.isNotEmpty()) { (tue.entries as MutableList<BaseModel>).apply { add(RosterRequestFactory.createLeaveUser()); addAll(tueLeaves) } }
                        if (wedLeaves.isNotEmpty()) { (wed.entries as MutableList<BaseModel>).apply { add(RosterRequestFactory.createLeaveUser()); addAll(wedLeaves) } }
                        if (thuLeaves.isNotEmpty()) { (thu.entries as MutableList<BaseModel>).apply { add(RosterRequestFactory.createLeaveUser()); addAll(thuLeaves) } }
                        if (friLeaves.isNotEmpty()) { (fri.entries as MutableList<BaseModel>).apply { add(RosterRequestFactory.createLeaveUser()); addAll(friLeaves) } }
                        if (satLeaves.isNotEmpty()) { (sat.entries as MutableList<BaseModel>).apply { add(RosterRequestFactory.createLeaveUser()); addAll(satLeaves) } }
                        if (otherLeaves.isNotEmpty()) { (other.entries as MutableList<BaseModel>).apply { add(RosterRequestFactory.createLeaveUser()); addAll(otherLeaves) } }

                        leaveUsers = rosterModel.leaveUsers
                    }

                    // Extra shifts are spread by the same day-name rule as shifts, into each
                    // model's extraShifts list.
                    rosterModel.extraShifts.forEach { extra ->
                        when (extra.dayName.lowercase(Locale.US)) {
                            "monday"    -> mon.extraShifts.add(extra)
                            "tuesday"   -> tue.extraShifts.add(extra)
                            "wednesday" -> wed.extraShifts.add(extra)
                            "thursday"  -> thu.extraShifts.add(extra)
                            "friday"    -> fri.extraShifts.add(extra)
                            "saturday"  -> sat.extraShifts.add(extra)
                            else        -> other.extraShifts.add(extra)
                        }
                    }
                }

                // In this branch dayModels always holds seven models, whether or not a roster came
                // back.
                emit(
                    ObjectRequest(
                        RosterResult(
                            noteText,
                            dayModels,
                            leaveUsers,
                            acknowledgements
                        )
                    )
                )
            }

            else -> {
                // Unlike the success path, the key is dropped and only the response's label is
                // passed on.
                emit(IdNameRequest(null, response.label))
            }
        }
    }

}

// Saves the times of one staff member's time sheet entry; emits true when the server took them.
class SaveTimeSheetCall(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val staffId: String,
    private val timeSheet: TimeSheetModel,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The request body uses these property names, with the ids and token from the constructor
        // and the date, times and notes from timeSheet.
        val staff = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("StaffId", staffId)
            addProperty("Date", timeSheet.date)
            addProperty("CheckIn", timeSheet.checkIn)
            addProperty("CheckOut", timeSheet.checkOut)
            addProperty("Notes", timeSheet.notes)
        }
        // The check counts the call as accepted only when the response, taken as a BaseEntity, has
        // a non-null result; a null response counts as not accepted. The staff object goes in
        // through makeJson with the name "staff".
        collector.load(factory.api.mediaWrapper, { (it as BaseEntity?)?.result != null }) { O2(staff.makeJson("staff"), it) }
    }
}
