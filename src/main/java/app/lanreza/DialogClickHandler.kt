/*
 * Runs one of thirteen click actions on a dialog button press, chosen by typeId, after casting
 * obj1 and obj2 to the types that action expects. Seven actions delete a record, and six of those
 * also drop the row from an on-screen list. The others store a room filter, format picked dates,
 * update a message, forward a day selection, send a push notification or open incident reports.
 * Every cast is unchecked, so a wrong pairing of typeId and objects throws ClassCastException on
 * click.
 */
package app.lanreza

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.nappydetails.SyroViaActivity
import au.com.dortelio.ui.notattending.NotAttendingActivity
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.postdetails.delComment
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import au.com.dortelio.ui.pushnoti.submitNotifi
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.report.attendances.deleteAttendance
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity
import au.com.dortelio.ui.synedor.SyneDorActivity
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailActivity
import app.binding.InjuryChipBinding
import app.norrotia.ui.NorroTiaDayViewHolder
import app.norrotia.ui.MultiViewAdapter
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.convert.AppPreferences
import app.home.HomeFragment
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Click listener shared by several dialogs; [typeId] selects the action run on click.
 */
class DialogClickHandler(
    val typeId: Int,
    val obj1: Any,
    val obj2: Any,
) : DialogInterface.OnClickListener {

    /**
     * Puts the activity into obj2. That suits actions such as deleteBottle, deleteNappy and
     * deleteCalvoTor, which read the row from obj1 and the activity from obj2.
     */
    constructor(activity: BaseActivity<*>, obj1: Any, typeId: Int) : this(typeId, obj1, activity)

    /**
     * The which argument is ignored. Only selectRoom and pickNotAttendingDates use dialog, to
     * dismiss it. Any typeId outside 0 to 11, negatives included, falls through to
     * openIncidentReports.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (typeId) {
            0 -> deleteBottle(obj1, obj2)
            1 -> selectDay(obj1, obj2)
            2 -> selectRoom(obj1, obj2, dialog)
            3 -> updateMessage(obj1, obj2)
            4 -> deleteNappy(obj1, obj2)
            5 -> pickNotAttendingDates(obj1, obj2, dialog)
            6 -> deleteComment(obj1, obj2)
            7 -> sendPushNotification(obj1, obj2)
            8 -> deleteAttendance(obj1, obj2)
            9 -> deleteCalvoTor(obj1, obj2)
            10 -> deleteSunscreen(obj1, obj2)
            11 -> deleteTemperature(obj1, obj2)
            else -> openIncidentReports(obj1, obj2)
        }
    }

    private fun openIncidentReports(obj1: Any, obj2: Any) {
        val activity = obj1 as Activity
        val unsignInjuryValue = obj2 as UnsignedInjuryResult
        activity.startActivity(
            Intent(
                activity,
                ParentIncidentReportsActivity::class.java
            ).apply {
                // The report id goes under the "intent_injury_edit" key, next to the child and
                // parent ids.
                putExtra(
                    "intent_injury_child",
                    unsignInjuryValue.childId
                )
                putExtra(
                    "intent_injury_child_name",
                    unsignInjuryValue.childName
                )
                putExtra(
                    "intent_injury_edit",
                    unsignInjuryValue.reportId
                )
                putExtra(
                    "intent_injury_parent_id",
                    unsignInjuryValue.parentId
                )
            }
        )
    }

    private fun updateMessage(obj1: Any, obj2: Any) {
        val myActivity = obj1 as MessageListActivity
        val viewHolderView = obj2 as MessageModel
        // Hands over a newly built CommentModel and false together with the message taken from
        // obj2.
        myActivity.messageViewModel.updateMessage(
            viewHolderView,
            CommentModel(),
            false
        )
    }

    private fun selectDay(obj1: Any, obj2: Any) {
        val myHolder = obj1 as MultiViewAdapter
        val viewHolderView = obj2 as NorroTiaDayViewHolder
        // Reads the item at the holder's current binding position, so it is the row shown when the
        // click happens.
        val item = myHolder.items[viewHolderView.getBindingAdapterPosition()] as DayAvailabilityModel
        // If no adapterListener is set, the click does nothing. Otherwise it sends action 0 with
        // the holder's notificationIcon view and the day item.
        myHolder.adapterListener?.onItemAction(
            0,
            viewHolderView.notificationIcon,
            item
        )
    }

    private fun sendPushNotification(obj1: Any, obj2: Any) {
        val activity = obj1 as PushNotificationActivity
        val msgFor = obj2 as String
        val viewModel = activity.viewModel
        // The message text is read from the activity's input at click time. The recipient value
        // comes from obj2 as a String.
        val message = activity.binding.b.text.toString()

        viewModel.submitNotifi(
            oi_2.J(),
            oi_2.Y(),
            oi_2.W(),
            oi_2.K(),
            message,
            msgFor
        )
    }

    private fun deleteComment(obj1: Any, obj2: Any) {
        val myActivity = obj1 as PostDetailActivity
        val viewHolderView = obj2 as CommentModel
        myActivity.binding.detailsRecyclerView.resetSwipe()
        val adapter = myActivity.adapter
        // remove() drops the first equal element. If the comment is not in the list, the list
        // stays as it was but the server delete below still runs.
        adapter.items.remove(viewHolderView)
        adapter.notifyDataSetChanged()
        myActivity.getPostDetailViewModel().delComment(
            myActivity.post.id,
            viewHolderView.id
        )
    }

    private fun deleteBottle(obj1: Any, obj2: Any) {
        val myActivity = obj2 as LanreZaActivity
        val viewHolderView = obj1 as ReportModel
        // With no adapter, nothing is deleted, either locally or on the server.
        if (myActivity.adapter == null) return
        // Both ids must be non-empty. Otherwise the click does nothing at all, not even resetting
        // the swipe.
        if (viewHolderView.bottleId.isNotEmpty() && viewHolderView.childId.isNotEmpty()) {
            myActivity.binding.recyclerView.resetSwipe()
            myActivity.adapter?.let {
                it.items.remove(viewHolderView)
                it.notifyDataSetChanged()
            }
            val viewModel = myActivity.viewModel
            val childId = viewHolderView.childId
            val bottleId = viewHolderView.bottleId
            // Deletes the bottle record on the server.
            viewModel.viewModelScope.launch {
                val centreId = oi_2.J()
                val userId = oi_2.Y()
                val token = oi_2.W()
                val repository = viewModel.repository
                val bottle = JsonObject()
                bottle.addProperty("FedById", userId)
                bottle.addProperty("Token", token)
                bottle.addProperty("Id", bottleId)
                bottle.addProperty("CentreId", centreId)
                bottle.addProperty("ChildId", childId)
                val body = JsonObject()
                // The request body is nested as {"bottle": {FedById, Token, Id, CentreId,
                // ChildId}}.
                body.add("bottle", bottle)
                val remote = repository.api.remoteDataSource
                // The call runs in viewModelScope and its result is not read, so the row stays
                // removed from the list whatever the server returns.
                remote.safeApiCall { remote.deleteBottle(body) }
            }
        }
    }

    private fun deleteNappy(obj1: Any, obj2: Any) {
        val myActivity = obj2 as SyroViaActivity
        myActivity.binding.recyclerView.resetSwipe()
        val viewHolderView = obj1 as ReportModel
        myActivity.nappyAdapter.removeItem(viewHolderView)
        // The server delete is keyed by reportId alone.
        myActivity.viewModel.deleteNappy(viewHolderView.reportId)
    }

    private fun deleteTemperature(obj1: Any, obj2: Any) {
        val myActivity = obj2 as TemperatureDetailActivity
        myActivity.binding.recyclerView.resetSwipe()
        val viewHolderView = obj1 as ReportModel
        // Unlike the nappy path, the server delete is requested before the row leaves the local
        // lists. The checks list is skipped when null.
        myActivity.viewModel.deleteTemp(viewHolderView.reportId)
        myActivity.checks?.remove(viewHolderView)
        myActivity.adapter.removeItem(viewHolderView)
    }

    private fun deleteAttendance(obj1: Any, obj2: Any) {
        val myActivity = obj1 as AttendancesFragment
        val viewHolderView = obj2 as ReportModel
        // Spinner position 0 gives an empty room id. Any other position indexes rooms directly, so
        // position 2 uses rooms[2].roomId, which requires rooms to line up with the spinner
        // entries.
        val roomId =
            if (myActivity.roomSpinner.selectedItemPosition != 0) (myActivity.rooms[myActivity.roomSpinner.selectedItemPosition] as RoomModel).roomId
            else ""
        myActivity.viewModel.deleteAttendance(
            isOut = viewHolderView.attendanceStatus == 1,
            childId = viewHolderView.childId,
            roomId = roomId
        )
    }

    private fun pickNotAttendingDates(obj1: Any, obj2: Any, obj3: DialogInterface?) {
        val holder = obj1 as InjuryChipBinding
        val myActivity = obj2 as NotAttendingActivity
        val stringBuilder = StringBuilder()
        val stringBuilder0 = StringBuilder()
        var separator = ""
        var tagSeparator = ""
        // The separators start empty and are set after the first date, so neither string gets a
        // leading separator.
        for (date in (holder.child as MaterialCalendarView).selectedDates) {
            // Formats the date as year-month-day with zero-padded month and day, using Locale.US
            // for ASCII digits. Year 2024, month 3 and day 7 give "2024-03-07".
            val formattedDate = "%02d-%02d-%02d".format(
                Locale.US,
                date.year,
                date.month,
                date.day
            )
            stringBuilder.append(separator).append(formattedDate)
            // Two dates give "2024-03-07, 2024-03-08" for display and "2024-03-07,2024-03-08" for
            // the tag.
            stringBuilder0.append(tagSeparator).append(formattedDate)
            separator = ", "
            tagSeparator = ","
        }
        myActivity.binding.notAttendanceTvDate.setText(stringBuilder)
        myActivity.binding.notAttendanceTvDate.tag = stringBuilder0.toString()
        // checkDate receives the displayed comma-and-space text, not the tag.
        myActivity.getViewModel().checkDate(myActivity.binding.notAttendanceTvDate.text.toString())
        obj3?.dismiss()
    }

    private fun selectRoom(obj1: Any, obj2: Any, obj3: DialogInterface?) {
        val room = obj1 as RoomModel
        val fragment = obj2 as HomeFragment
        // The three preferences are written before onRoomSelected runs, and the dialog is
        // dismissed last.
        AppPreferences.run {
            setBoolean(
                "pref_parent_timeline_default_filter", true
            )
            setString(
                "pref_parent_timeline_filter_room_id", room.roomId
            )
            setString(
                "pref_parent_timeline_filter_room_name", room.roomName
            )
        }
        fragment.onRoomSelected(room)
        obj3?.dismiss()
    }

    private fun deleteSunscreen(obj1: Any, obj2: Any) {
        val myActivity = obj2 as SyneDorActivity
        val viewHolderView = obj1 as ReportModel
        // The reports list is skipped when null. The adapter's items are updated and redrawn
        // before the server delete is requested.
        myActivity.reports?.remove(viewHolderView)
        val adapter = myActivity.adapter
        adapter.items.remove(viewHolderView)
        adapter.notifyDataSetChanged()
        myActivity.viewModel.deleteSunscreen(viewHolderView.reportId)
    }

    private fun deleteCalvoTor(obj1: Any, obj2: Any) {
        val myActivity = obj2 as CalvoTorDetailsActivity
        myActivity.binding.recyclerView.resetSwipe()
        val position = obj1 as ReportModel
        myActivity.reportAdapter.removeItem(position)
        // The delete sends the row's reportId, childId and date. The parameter named position
        // holds the ReportModel itself, not an index.
        myActivity.viewModel.deleteCalvoTor(
            position.reportId,
            position.childId,
            position.date
        )
    }
}
