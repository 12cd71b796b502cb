/*
 * Shows one day's child attendance list on the report screen and lets staff pick a date, a room
 * and a tag filter, then sign children in or out singly or in bulk, mark them not attending, move
 * them to another room, revert changes or add an entry. The date in selectedDate, the room spinner
 * position and the filter icon's tag are the shared state, and each request to
 * AttendancesViewModel is built from them, with the date formatted as yyyy-MM-dd. Results return
 * through six view-model flows observed in observeViewModel. A local broadcast registered in
 * initViews and removed in onDestroy forces a reload after a sign-in succeeds.
 */
package au.com.dortelio.ui.report.attendances

import app.casual.CasualDetailAdapter
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.ui.w_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attendance.AppContainer
import app.attendance.AttendanceAdapter
import app.attendance.AttendanceClickListener
import attendance.AttendancesObserver
import attendance.BulkSignConfirmListener
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.listeners.ItemActionListener
import com.bumptech.glide.d_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.turingtechnologies.materialscrollbar.AlphabetIndicator
import databinding.DialogAllergiesBinding
import databinding.ListFragmentBinding
import app.lanreza.DialogClickHandler
import app.ui.helper.UiHelper
import listeners.BulkSignActionListener
import app.convert.AppPreferences
import resources.AppColors
import resources.DrawableRes
import resources.IdRes
import resources.LayoutRes
import resources.StringRes
import views.ViewFinder as ViewLookup
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Row actions from the list arrive in onItemAction through ItemActionListener, with the row's
 * model as the third argument.
 */
class AttendancesFragment : AppContainer(),
    ItemActionListener {

    companion object {

        /**
         * Spinner position 0 stands for no chosen room: the toolbar sign buttons are hidden and
         * requests send "-" as the room.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Builds the tag filter popup only when tags is non-empty, and only then makes the filter
         * icon visible. It then copies the activity's pending items, may append a pending room,
         * and passes the result to setRoomOptions, which gets null when the activity has none.
         */
        fun loadRoomOptions(
            fragmentRef: AttendancesFragment,
            tags: List<ChildTagModel>?
        ) {
            if (!tags.isNullOrEmpty()) {
                (fragmentRef.binding!! as ListFragmentBinding).layoutFilter.ivFilter.visibility = View.VISIBLE
                val popupMenu =
                    PopupMenu(
                        fragmentRef.baseActivity,
                        (fragmentRef.binding!! as ListFragmentBinding).layoutFilter.ivFilter
                    )
                with(popupMenu) {
                    setOnMenuItemClickListener(BulkSignActionListener(3, fragmentRef))
                    val menu = this.menu
                    // Tag item ids come from their list indices, so the leading blank item and the
                    // first tag share id 0; for two tags the ids are 0, 0, 1.
                    menu.add(Menu.NONE, 0, Menu.NONE, "")
                    tags.indices.forEach {
                        // Each item carries the tag's isName as its title and the tag's isColor as
                        // its condensed title, so both values travel with the chosen item.
                        menu.add(Menu.NONE, it, Menu.NONE, tags[it].isName)
                            .also { menuItem ->
                                menuItem.titleCondensed = tags[it].isColor
                            }
                    }
                }
                (fragmentRef.binding!! as ListFragmentBinding).layoutFilter.ivFilter
                    .setOnClickListener { popupMenu.show() }
            }
            // toMutableList makes a new list, so appending the pending room below leaves the
            // activity's own list unchanged.
            val rooms = fragmentRef.run {
                (baseActivity as ReportActivity).pendingItems?.toMutableList()
            }
            // Adds the pending room when parents may sign children in
            if (!rooms.isNullOrEmpty() &&
                (AppPreferences.preferences?.getBoolean("PREF_CONFIG_FEATURE_PARENT_SIGN_CHILDREN_IN", false) ?: false)
            ) {
                val pending = fragmentRef.getString(StringRes.pending)
                rooms.add(RoomModel().copy(isName = "", isColor = pending))
            }
            fragmentRef.setRoomOptions(-1, rooms)
        }

    }

    /**
     * Null until an adapter is set; selectedChildren and confirmBulkSignIn then see no rows.
     */
    var reportAdapter: AttendanceAdapter? = null

    private val items = arrayListOf<Any>()

    val viewModel: AttendancesViewModel by viewModels()

    override fun bindLayout(root: View) = ListFragmentBinding.bind(root)

    /**
     * The one date every request, the date label and the date picker work from.
     */
    @JvmField val selectedDate = Calendar.getInstance()

    /**
     * Dispatches on the id of the tapped view; the payload must be a ReportModel, or the cast
     * throws.
     */
    override fun onItemAction(position: Int, view: View, any: Any?) {
        val model = any as ReportModel
        when (view.id) {
            IdRes.child_attendance_tv_note -> {
                val dialogBuilder = AlertDialog.Builder(baseActivity)
                val dialogBinding = DialogAllergiesBinding.inflate(layoutInflater)
                // Not cancelable, so only the OK button closes the dialog.
                dialogBuilder.setCancelable(false)
                dialogBuilder.setView(dialogBinding.root)
                val dialogTitle = dialogBinding.dialogTitle
                val dialogCloseBtn = dialogBinding.dialogAllergiesBtnOk
                val dialogBody = dialogBinding.dialogAllergiesTxt

                var topMsg = ""

                // Notes come first and comments are appended after a blank gap: notes "A" and
                // comments "B" give "A\n\n\nB", while comments alone give "\n\nB".
                if (model.notes.isNotEmpty()) topMsg += model.notes + "\n"
                val bottomMsg = model.comments
                if (bottomMsg.isNotEmpty()) topMsg += "\n\n" + bottomMsg

                dialogBody.text = topMsg
                dialogTitle.setText(StringRes.comment)
                val dialog = dialogBuilder.create()
                dialogCloseBtn.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
            IdRes.item_attendance_btn_not_att -> {
                // Position 0 sends "-"; any other position sends that room's isName.
                val room = if (getRoomSpinner().selectedItemPosition != DEFAULT_INDEX) {
                    rooms()[getRoomSpinner().selectedItemPosition].isName
                } else {
                    "-"
                }
                // Closes the swiped row before the request goes out.
                getRecyclerView().resetSwipe()
                val date = DateFormat.format("yyyy-MM-dd", selectedDate.time).toString()
                viewModel.markNotAttending(model.childId, room, date)
            }
            IdRes.item_attendance_btn_change_room -> {
                getRecyclerView().resetSwipe()
                // One child is packed into a UserModel: userId holds the child id, isId the
                // current room name and isName the attendance id, for the update button's handler.
                val childrenList = arrayListOf<UserModel>()
                childrenList.add(
                    UserModel().copy(
                        userId = model.childId,
                        isId = model.roomName,
                        isName = model.attendanceId
                    )
                )
                val dialogBuilder = AlertDialog.Builder(baseActivity)
                val dialogLayout = layoutInflater.inflate(
                    LayoutRes.dialog_change_child_room, null, false
                )

                // missingId follows each lookup in turn, so when one fails the exception below
                // names the view that was not found.
                var missingId = IdRes.dialog_change_room_btn_update
                val dialogChangeRoomBtnUpdate =
                    ViewLookup.findChildViewById(missingId, dialogLayout) as CustomClickTextView?
                if (dialogChangeRoomBtnUpdate != null) {
                    missingId = IdRes.dialog_change_room_recycler_view
                    val dialogChangeRoomRv =
                        ViewLookup.findChildViewById(missingId, dialogLayout) as RecyclerView?
                    if (dialogChangeRoomRv != null) {
                        missingId = IdRes.dialog_child_note_lb_title
                        // The title view is only checked for presence; it is not used after this.
                        if (ViewLookup.findChildViewById(missingId, dialogLayout) as CustomTextView? != null) {
                            val layout = dialogLayout as LinearLayout
                            with(dialogBuilder) {
                                setCancelable(true)
                                setView(layout)
                            }
                            val activity = baseActivity
                            val screenBg = AppColors.screen_bg
                            val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
                            dialogChangeRoomRv.setHasFixedSize(true)
                            dialogChangeRoomRv.layoutManager = manager
                            // A divider is added only when the colour resource id is positive.
                            if (screenBg > 0) {
                                val decoration =
                                    MaterialDividerItemDecoration(activity, null, manager.orientation)
                                decoration.dividerColor = ContextCompat.getColor(activity, screenBg)
                                decoration.isLastItemDecorated = false
                                dialogChangeRoomRv.addItemDecoration(decoration)
                            }
                            val items = arrayListOf<BaseModel>()
                            if (childrenList.isEmpty().not()) {
                                val child = childrenList[0]
                                rooms().forEach { room1 ->
                                    val roomModel =
                                        RoomModel().copy(name = room1.isName, isName = room1.isName, isColor = room1.isColor)

                                    // Rooms whose isColor is "All" are left out of the choices;
                                    // the room whose isColor equals the child's room name starts out
                                    // chosen. The room list shows each room by name and ticks
                                    // the selected one.
                                    if (room1.isColor != "All") {
                                        if (room1.isColor == child.isId) roomModel.selected = true
                                        items.add(roomModel)
                                    }

                                }

                            }
                            // The adapter gets the room choices built above, with the preselected
                            // room already marked.
                            val roomAdapter = CasualDetailAdapter(baseActivity, null, items)
                            dialogChangeRoomRv.adapter = roomAdapter

                            val dialog = dialogBuilder.create()
                            dialogChangeRoomBtnUpdate.setOnClickListener(
                                w_2(dialog, roomAdapter, this, childrenList, 3)
                            )
                            dialog.show()
                            // Reached only when all three views were found; returning skips the
                            // exception.
                            return
                        }
                    }
                }
                // For example, if the recycler view is absent, missingId is still
                // dialog_change_room_recycler_view, so the message names that resource.
                val resourceName = dialogLayout.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            IdRes.item_attendance_btn_revert_changes -> {
                getRecyclerView().resetSwipe()
                val date = DateFormat.format("yyyy-MM-dd", selectedDate.time).toString()
                // Reverting goes by attendance id and date, not by child id.
                viewModel.revertChanges(model.attendanceId, date)
            }
            IdRes.item_attendance_btn_new_entry -> {
                getRecyclerView().resetSwipe()
                viewModel.addNewEntry(model.childId)
            }
            else -> if (baseActivity !is ReportActivity) return else {
                if (!DateUtils.isToday(selectedDate.timeInMillis)) return
                if (model.attendanceStatus == 2) return
                if (model.isAttending.not()) {
                    return showErrorRes(StringRes.child_marked_not_attending)
                }
                // Status 1 asks whether to sign the child out; any other status asks whether to
                // sign in. The child's name is formatted into the chosen string.
                val message = getString(
                    if (model.attendanceStatus == 1)
                        StringRes.do_you_want_to_sign_child_out
                    else
                        StringRes.do_you_want_to_sign_child_in
                ).format(model.childName)
                UiHelper.showConfirmDialog(
                    baseActivity,
                    getString(StringRes.sign_in),
                    message,
                    getString(StringRes.ok),
                    getString(StringRes.cancel),
                    DialogClickHandler(8, this, model),
                    null,
                    false
                )
            }
        }
    }

    /**
     * Any visibility change reloads without forcing.
     */
    override fun onUserVisibleChanged(isVisibleToUser: Boolean) = loadAttendances(false)

    /**
     * Each of the six flows is observed with the fragment as owner, and each gets its own
     * AttendancesObserver, told apart by an index from 0 to 5.
     */
    override fun observeViewModel() {
        d_2.e(viewModel.uiStateFlow).observe(this, AttendancesObserver(this, 0))
        d_2.e(viewModel.attendancesFlow).observe(this, AttendancesObserver(this, 1))
        d_2.e(viewModel.roomsFlow).observe(this, AttendancesObserver(this, 2))
        d_2.e(viewModel.datesFlow).observe(this, AttendancesObserver(this, 3))
        d_2.e(viewModel.errorFlow).observe(this, AttendancesObserver(this, 4))
        d_2.e(viewModel.loadingFlow).observe(this, AttendancesObserver(this, 5))
    }

    /**
     * Takes the date from the "attendance_date" argument, parsed as yyyy-MM-dd in the US locale; a
     * missing, empty or unparsable value falls back to now. It then fills the label, asks for the
     * allowed dates and sets up the views and listeners.
     */
    override fun initViews() {
        super.initViews()
        val attendanceDate = arguments?.getString("attendance_date", "")
        if (!attendanceDate.isNullOrEmpty()) {
            try {
                selectedDate.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(attendanceDate) as Date
            } catch (e: ParseException) {
                selectedDate.time = Date()
            }
        } else {
            selectedDate.time = Date()
        }
        updateDateLabel()
        viewModel.loadAllowedDates()
        swipeRefresh.isEnabled = true
        swipeRefresh.setOnRefreshListener(this)
        emptyView.visibility = View.GONE
        (binding!! as ListFragmentBinding).layoutDate.root.visibility = View.VISIBLE
        (binding!! as ListFragmentBinding).scrollBar.visibility = View.VISIBLE
        (binding!! as ListFragmentBinding).layoutFilter.tvFilter.visibility = View.VISIBLE
        // Sets the list's swipe mode, which lets rows be swiped to the action buttons that the
        // handlers above close with resetSwipe.
        getRecyclerView().swipeMode = 1
        val indicator = AlphabetIndicator(baseActivity)
        with((binding!! as ListFragmentBinding).scrollBar) {
            setIndicator(indicator, true)
            a1 = true
        }
        // Paired with the unregister in onDestroy; registering again without it would deliver each
        // broadcast twice.
        LocalBroadcastManager.getInstance(baseActivity)
            .registerReceiver(signInChildReceiver, IntentFilter("intent_sign_in_success"))
        with((binding!! as ListFragmentBinding).layoutDate) {
            // Each date and toolbar button gets an AttendanceClickListener told apart by its
            // index.
            ivNext.setOnClickListener(AttendanceClickListener(this@AttendancesFragment, 0))
            ivPrev.setOnClickListener(AttendanceClickListener(this@AttendancesFragment, 1))
        }
        baseActivity.toolbarBinding.btnSignIn.setOnClickListener(AttendanceClickListener(this, 2))
        baseActivity.toolbarBinding.btnSignOut.setOnClickListener(AttendanceClickListener(this, 3))
    }

    /** The rooms of the room spinner, offered by the room change of several children. */
    fun getRoomNames(): MutableList<RoomModel> = rooms()

    /** The ticked rows, whose children the room change of several children moves. */
    val selectedChildren: List<ReportModel>
        get() = (reportAdapter?.items as List<ReportModel>?)?.filter { it.isChecked }.orEmpty()

    /**
     * Collects rows that are attending and visible, not the ticked ones, and asks for confirmation
     * with their count. A null adapter or an adapter without a context yields no rows and an
     * error.
     */
    fun confirmBulkSignIn(isSignIn: Boolean) {
        val selectedChild = reportAdapter?.let { adapter ->
            val list = arrayListOf<ReportModel>()
            if (adapter.context != null) {
                for (model in adapter.items as ArrayList<ReportModel>) {
                    if (model.isAttending && model.isVisible) list.add(model)
                }
            }
            list
        }
        // Null and empty both end in the no-children error, so the dialog never opens with a count
        // of 0.
        if (selectedChild.isNullOrEmpty()) return showErrorRes(StringRes.no_children_selected)
        val message = if (isSignIn) {
            getString(StringRes.are_you_want_to_sign_child_in).format(selectedChild.size)
        } else {
            getString(StringRes.are_you_want_to_sign_child_out).format(selectedChild.size)
        }
        UiHelper.showConfirmDialog(
            baseActivity,
            getString(StringRes.sign_in),
            message,
            getString(StringRes.ok),
            getString(StringRes.cancel),
            BulkSignConfirmListener(this, selectedChild, isSignIn),
            null,
            false
        )
    }

    /**
     * Opens on selectedDate; picking a day keeps the time of day, updates selectedDate and runs
     * onDateChanged.
     */
    override fun showDatePicker(value: String) {
        val dialog = DatePickerDialog(
            baseActivity,
            { _, year, month, dayOfMonth ->
                selectedDate.set(year, month, dayOfMonth)
                onDateChanged()
            },
            selectedDate.get(Calendar.YEAR),
            selectedDate.get(Calendar.MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH)
        )
        // The lower bound is the current instant, so days before today cannot be picked.
        dialog.datePicker.minDate = Date().time
        dialog.setTitle("Select Date")
        dialog.show()
    }

    /**
     * Shows the toolbar sign buttons only when a room other than position 0 is chosen, then builds
     * the room, filter and date arguments for the view-model.
     */
    override fun loadAttendances(forceLoad: Boolean) {
        val room = getRoomSpinner().selectedItemPosition
        when (room) {
            DEFAULT_INDEX -> {
                baseActivity.toolbarBinding.btnSignOut.visibility = View.GONE
                baseActivity.toolbarBinding.btnSignIn.visibility = View.GONE
            }
            else -> {
                baseActivity.toolbarBinding.btnSignOut.visibility = View.VISIBLE
                baseActivity.toolbarBinding.btnSignIn.visibility = View.VISIBLE
                baseActivity.toolbarBinding.btnSignIn.setImageResource(DrawableRes.ic_action_in)
                baseActivity.toolbarBinding.btnSignOut.setImageResource(DrawableRes.ic_action_out)
            }
        }
        val pos = getRoomSpinner().selectedItemPosition
        // The last room is the pending room when parents may sign children in
        val isFakeFirstRoom =
            (AppPreferences.preferences?.getBoolean("PREF_CONFIG_FEATURE_PARENT_SIGN_CHILDREN_IN", false) ?: false) &&
                isAdmin() &&
                pos == rooms().size - 1
        swipeRefresh.isRefreshing = false
        val room1 = when {
            // Position 0, the pending room and non-admin users all send "-"; otherwise the room's
            // isName is sent.
            pos == DEFAULT_INDEX || isFakeFirstRoom || isAdmin().not() -> "-"
            else -> rooms()[pos].isName
        }
        // The filter value comes from the filter icon's tag; a null or empty tag becomes "-".
        var room2 = (binding!! as ListFragmentBinding).layoutFilter.ivFilter.tag as String?
        if (room2.isNullOrEmpty()) room2 = "-"
        val date = DateFormat.format("yyyy-MM-dd", selectedDate.time).toString()
        viewModel.loadAttendances(forceLoad, isFakeFirstRoom, room1, room2, date)

    }

    /**
     *  Handling Next Date/Prev Date here
     */
    fun onDateChanged() {
        loadAttendances(false)
        val today = Calendar.getInstance().apply { time = Date() }
        // Full timestamps are compared, not calendar days: a selected date earlier than now hides
        // the arrow, and a later one, such as tomorrow, shows it.
        if (selectedDate.timeInMillis <= today.timeInMillis)
            (binding!! as ListFragmentBinding).layoutDate.ivNext.visibility = View.INVISIBLE
        else (binding!! as ListFragmentBinding).layoutDate.ivNext.visibility = View.VISIBLE
        updateDateLabel()
    }

    override fun onDestroy() {
        // Removes the receiver before the fragment is torn down, matching the registration in
        // initViews.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(signInChildReceiver)
        super.onDestroy()
    }

    fun updateDateLabel() {
        (binding!! as ListFragmentBinding).layoutDate.tvDate.text =
            DateFormat.format("yyyy-MM-dd", selectedDate.time).toString()
    }

    // Reloads the attendances after a successful sign in
    private val signInChildReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Forces the reload so the list shows the new sign-in state.
        override fun onReceive(context: Context, intent: Intent) {
            loadAttendances(true)
        }
    }

}
