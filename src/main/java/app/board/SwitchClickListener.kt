/*
 * Dispatches many unrelated click behaviours through one View.OnClickListener: the integer action
 * picks a branch, and that branch casts the three untyped constructor values host, payload and
 * extra to the types it needs. Because every cast is unchecked until the click, the code that
 * builds a listener must pair each action code with objects of exactly those types, or onClick
 * throws ClassCastException. Most branches read state from a view or binding, check it, and then
 * hand the result to an activity, fragment, view model or adapter listener. Actions 12, 13 and 14
 * work together: 12 and 13 keep the room and tag chips and their models' isSelected flags in step,
 * and 14 later reads those flags to filter the people list.
 */
package app.board

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.LoginCredentials
import binding.TagPeopleBinding
import app.binding.CentreInOutDialogBinding
import app.binding.ChildChecklistBinding
import app.binding.DialogEditChildNoteBinding
import app.binding.ItemBinding
import app.binding.ItemCommentBinding
import app.binding.MultiLayoutBinding
import binding.ItemMenuBinding
import app.calendar.CalendarAdapter
import app.calendar.CasualCalendarViewHolder
import app.casual.CasualDetailAdapter
import app.norrotia.ui.BookingCallback
import app.childdetail.ChildDetailFragment
import app.childdetail.ChildNoteResultHandler
import excursion.DismissDialogListener
import coroutines.IoDispatcher
import app.dispatch.ActionDispatcher
import app.list.ItemViewHolder
import app.listing.OptionListAdapter
import app.menu.ItemMenuViewHolder
import app.menu.MenuAdapter
import app.menu.MenuChildViewHolder
import app.dialogs.DateTimePickerDialogBuilder as DateTimePickerHelper
import app.repository.EditChildNoteBlock
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import app.setting.ui.RemoveUserListener as RemoveAccountAction
import app.setting.ui.SettingFragment
import app.calvotor.UserPopupItemClickListener
import app.calvotor.ReportViewHolder
import app.calvotor.CalvoTorReportAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.helper.UiHelper
import app.ui.pin.PublicModePinFragment
import views.ViewFinder
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.norrotia.NorroTiaActivity
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity
import au.com.dortelio.ui.tagpeople.TagPeopleActivity
import au.com.dortelio.ui.tagpeople.TagPeopleViewModel
import au.com.dortelio.ui.view.CasualCalendarView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.datetimepicker.widget.SingleDateAndTimePicker
import au.com.dortelio.ui.view.messageview.MessageView
import checklist.ChecklistFragment
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.Calendar
import java.util.Locale

/**
 * Holds no state of its own besides the four constructor values, so one instance always performs
 * the same action on the same objects; host, payload and extra mean something different for each
 * action code.
 */
class SwitchClickListener(
    val host: Any,
    val payload: Any,
    val extra: Any,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any code not matched below, including negatives, falls through to the comment-handling
        // else branch.
        when (action) {
            // Opens the add-card screen using the payload board's id and name, the extra board,
            // and null; after the first cast payload is smart-cast, so payload.name needs no
            // second cast.
            0 -> {
                BoardDetailsActivity.openAddBoardCard(
                    host as BoardDetailsActivity,
                    (payload as BoardModel).id,
                    payload.name,
                    extra as BoardModel,
                    null,
                )
            }
            // Submits a checklist note. If the note field is not filled in, nothing happens and
            // the dialog stays open so the text can be corrected.
            1 -> {
                val dilogBinding = host as DialogEditChildNoteBinding
                val dialog = payload as AlertDialog
                val parentFragment = extra as ChecklistFragment
            
                    if (UiHelper.isFieldFilled(dilogBinding.dialogChildNoteEdt)) {
                        dialog.dismiss()
                        // The dialog is dismissed before submitCheckList runs, and the raw,
                        // untrimmed text is submitted together with the flag true.
                        parentFragment.submitCheckList(dilogBinding.dialogChildNoteEdt.text.toString(), true)
                    }
            }
            // Edits an existing child note. Here the host is the edit text itself, dialog1 holds
            // the ChildDetailFragment and parentFragment1 holds the AlertDialog.
            2 -> {
                val dilogBinding = host as CustomEditText
                val dialog1 = payload as ChildDetailFragment
                val parentFragment1 = extra as AlertDialog
        
                    if (UiHelper.isFieldFilled(dilogBinding)) {
                        val viewModel = dialog1.sharedViewModel.value as ChildDetailSharedViewModel
                        val child = dialog1.child
                        val childId = child.id
                        val noteId = child.noteId
                        val note = dilogBinding.text.toString()
                        val preferences = ub1.i
                        // The request combines the shared view model's request factory with the
                        // child's id and noteId and the text exactly as typed.
                        val request = EditChildNoteBlock(
                            viewModel.postDetailRequestFactory,
                            oi_2.J(),
                            oi_2.K(),
                            oi_2.Y(),
                            preferences.Q(),
                            oi_2.W(),
                            childId,
                            noteId,
                            note,
                            null
                        )
                        // edit the child's note and collect the result in the shared view model
                        com.bumptech.glide.c_2.H(
                            com.bumptech.glide.c_2.K(
                                com.bumptech.glide.c_2.y(ActionDispatcher(request), IoDispatcher.dispatcher),
                                ChildNoteResultHandler(viewModel, null)
                            ),
                            com.bumptech.glide.e_2.U(viewModel)
                        )
            
                        // The dialog closes right after the request is started, without waiting
                        // for the edit to finish; success or failure reaches the shared view model
                        // only through ChildNoteResultHandler.
                        parentFragment1.dismiss()
                    }
            }
            // Forwards a click on a menu row to the adapter listener, passing the row binding's
            // root rather than the clicked view.
            3 -> {
                val binding = host as ItemMenuViewHolder
                val adapter = payload as MultiTypeAdapter
                val tIBinding = extra as ItemMenuBinding
                // A negative position, for example -1 while the holder is detached or waiting for
                // a layout pass, means the click is ignored; otherwise the item at that position
                // must be a BaseModel.
                if (binding.getBindingAdapterPosition() >= 0) {
                    (adapter.items[binding.getBindingAdapterPosition()] as BaseModel).let {
                        adapter.listener?.onItemAction(
                            binding.getBindingAdapterPosition(),
                            tIBinding.root, it
                        )
                    }
                }
            }
            // Forwards a click on a child row of a nested menu, converting the holder's position
            // into a position local to its parent adapter.
            4 -> {
                val adapter = host as MenuAdapter
                val item = payload as BaseModel
                val binding1 = extra as MenuChildViewHolder
                val adapterPosition = binding1.getBindingAdapterPosition()
                val parentAdapter = binding1.parentAdapter
                // Unlike actions 3 and 8, this branch still calls the listener when the position
                // is unknown or there is no parent adapter, and it passes -1 in that case.
                val position =
                    if (parentAdapter != null && adapterPosition != -1) parentAdapter.getLocalPosition(adapterPosition) else -1
                adapter.listener.onItemAction(position, view, item)
            }
            // Signs staff in with a PIN for the room the adapter currently shows. Action 6 does
            // the same from a different fragment, whose view model is reached through the property
            // instead of getHomeViewModel().
            5 -> {
                val binding = host as MultiLayoutBinding
                val adapter = payload as CasualDetailAdapter
                val fragment = extra as PublicModePinFragment
                val pinEdt = binding.pinEdt as CustomEditText
        
                    // Nothing is sent when the PIN field is empty or when adapter.current is null.
                    if (UiHelper.isFieldFilled(pinEdt)) {
                        val pin = pinEdt.text.toString()
                        (adapter.current as RoomModel?)?.let {
            
                                fragment.getHomeViewModel().submitStaffSignIn(
                                    pin, it.id,
                                    it.getLabel(fragment.requireBaseActivity())
                                )
            
                        }
                    }
            }
            // Same sign-in as action 5, but the host fragment is PublicModeHomeFragment.
            6 -> {
                val binding = host as MultiLayoutBinding
                val adapter = payload as CasualDetailAdapter
                val fragment = extra as PublicModeHomeFragment
                val pinEdt = binding.pinEdt as CustomEditText
        
                    if (UiHelper.isFieldFilled(pinEdt)) {
                        val pin = pinEdt.text.toString()
                        (adapter.current as RoomModel?)?.let {
            
                                fragment.viewModel.submitStaffSignIn(
                                    pin,
                                    it.id,
                                    it.getLabel(fragment.requireBaseActivity())
                                )
            
                        }
                    }
            }
            // Applies a member selection made in a bottom sheet to the reflection screen.
            7 -> {
                val reflectionActivity = host as ReflectionActivity
                val selectedUsers = payload as ArrayList<BaseModel>
                val bottomSheetDialog = extra as AlertDialog
        
                    // The list is stored before refreshSelectedMembers runs so that the refresh
                    // reads the new selection; the sheet closes last.
                    reflectionActivity.members = selectedUsers
                    reflectionActivity.refreshSelectedMembers()
                    bottomSheetDialog.dismiss()
            }
            // Forwards a list item click together with the item at the holder's current position.
            8 -> {
                val adapter = host as MultiTypeAdapter
                val it = payload as ItemViewHolder
                val binding = extra as ItemBinding
        
                    // As in the action 3 branch, a negative d() means the click does nothing.
                    if (it.getBindingAdapterPosition() < 0) return
                    adapter.listener
                        ?.onItemAction(
                            it.getBindingAdapterPosition(),
                            binding.root,
                            adapter.items[it.getBindingAdapterPosition()]
                        )
            }
            // Builds and shows a popup of report types for one child row, leaving out options that
            // do not fit the child's current state.
            9 -> {
                // This is the index removed when the child is not asleep; the asleep case below
                // changes it to 0.
                var removeIndex = 2
                val binding = host as ReportViewHolder
                val adapter = payload as CalvoTorReportAdapter
                val view = extra as ChildChecklistBinding
        
                    if (binding.getBindingAdapterPosition() >= 0) {
                        val item = adapter.items[binding.getBindingAdapterPosition()] as UserModel
                        // The popup works on a clone, so removing options never changes the
                        // adapter's shared reportTypes list.
                        val reportTypeList = adapter.reportTypes.clone() as ArrayList<BaseModel>
                        // Options are trimmed only while adapter.view has no text; if it has text,
                        // the full list is shown.
                        if (adapter.view.text.isEmpty()) {
                            if (item.reports.isNotEmpty()) {
                                // Report types are compared case-insensitively using Locale.ROOT,
                                // so "Sleep" and "REST" match in any device locale.
                                val lastSleepIndex = item.reports.indexOfLast {
                                    it.type.lowercase(Locale.ROOT) == "sleep" ||
                                        it.type.lowercase(Locale.ROOT) == "rest"
                                }
                                val lastWokeIndex = item.reports.indexOfLast {
                                    it.type.lowercase(
                                        Locale.ROOT
                                    ) == "woke"
                                }
                                // The child counts as asleep exactly when a sleep or rest report
                                // appears after the last woke report; for example, reports [sleep,
                                // woke, rest] give 2 > 1, which means asleep.
                                if ((lastSleepIndex >= 0 || lastWokeIndex >= 0) && lastSleepIndex > lastWokeIndex) {
                                    // When asleep, original index 1 is removed and then index 0,
                                    // which drops the first two options: [A,B,C,D] becomes [C,D].
                                    // Otherwise, including when there are no reports, only index 2
                                    // is removed: [A,B,C,D] becomes [A,B,D]. The list therefore
                                    // needs at least three entries.
                                    reportTypeList.removeAt(1)
                                    removeIndex = 0
                                }
                            }
                            reportTypeList.removeAt(removeIndex)
                        }
            
                        val context = adapter.context
                        val listPopup = ListPopupWindow(context)
                        // The popup is modal, so a touch outside it dismisses it instead of
                        // reaching the list underneath.
                        listPopup.setAdapter(OptionListAdapter(1, context, reportTypeList))
                        listPopup.isModal = true
            
                        // a tablet layout is recognised by the presence of the layout_tablet view
                        val tabletView = LayoutInflater.from(context)
                            .inflate(LayoutRes.layout_tablet, null, false)
                        val check = ViewFinder.findChildViewById(IdRes.layout_tablet, tabletView)
                        tabletView as ConstraintLayout
            
                        // The width is a fraction of adapter.screenWidth: with a screenWidth of
                        // 1000 the popup is 350 wide on the tablet layout and 650 otherwise.
                        listPopup.width =
                            (adapter.screenWidth * if (check != null) 0.35 else 0.65).toInt()
                        // The same trimmed list backs both the popup adapter and the item
                        // listener, so a clicked position points to the option actually shown.
                        listPopup.setOnItemClickListener(
                            UserPopupItemClickListener(reportTypeList, item, adapter, binding, listPopup))
                        // The popup opens anchored to the row's action button.
                        listPopup.anchorView = view.actionBtn as CustomImageButton
                        listPopup.show()
                    }
            }
            // Asks for confirmation before removing a stored account. Nothing is removed in this
            // branch: removal is left to RemoveAccountAction, which receives the fragment, the
            // dialog layout root and the selected credentials' id.
            10 -> {
                val parentFragment = host as SettingFragment
            
                    val account = payload as CentreInOutDialogBinding
                    val selectAcc = extra as LoginCredentials
                    val layout = account.root as ConstraintLayout
                    val selectedAccount = selectAcc.id
                    // The two listeners are passed in the order yes, then no, matching the order
                    // of the yes and no labels before them.
                    UiHelper.showConfirmDialog(
                        parentFragment.requireBaseActivity(),
                        parentFragment.getString(StringRes.remove_account),
                        parentFragment.getString(StringRes.message_remove_account),
                        parentFragment.getString(StringRes.yes),
                        parentFragment.getString(StringRes.no),
                        RemoveAccountAction(parentFragment, layout, selectedAccount),
                        DismissDialogListener(6),
                        true
                    )
            }
            // Applies a staff selection from a bottom sheet to the diary screen.
            11 -> {
                val activity = host as AddDalveLixActivity
                val selectedUsers = payload as ArrayList<BaseModel>
                val bottomSheetDialog = extra as AlertDialog
        
                    // selectedStaff receives the whole list, both selected and unselected entries,
                    // while the selector below shows only the selected ones; every entry must be a
                    // UserModel or the loop's cast throws.
                    activity.selectedStaff = selectedUsers
            
                    val users = ArrayList<BaseModel>()
                    for (user in selectedUsers) {
                        val staff = user as UserModel
                        if (staff.isSelected) {
                            users.add(staff)
                        }
                    }
                    // setItems runs once with the selected staff, so an empty selection
                    // clears the selector.
                    activity.staffSelector.setItems(users)
                    activity.staffSelector.refresh()
                    bottomSheetDialog.dismiss()
            }
            // Toggles a room chip in the filter dialog. Rooms are told apart by comparing
            // room.name with the localized "all" and "focus group" strings, so those chips are
            // recognised by their label rather than by id.
            12 -> {
                val room = host as RoomModel
                val activityParent = payload as TagPeopleActivity
                val childList = extra as List<RoomModel>
        
                    // The chip has already changed its checked state when onClick runs, so
                    // isChecked is the new value.
                    val isChecked = (view as Chip).isChecked
                    when (room.name) {
                        // Checking "All" checks every chip except the focus group chip; unchecking
                        // it unchecks all of them. For chips All, Room A, Room B and Focus group,
                        // a check leaves the first three checked and Focus group unchecked.
                        activityParent.getString(StringRes.all) -> {
                            activityParent.setDialogCheckboxesEnabled(true)
                            for (i in 0 until (activityParent.dialogBinding.roomChipGroup as ChipGroup).childCount) {
                                val child =
                                    (activityParent.dialogBinding.roomChipGroup as ChipGroup).getChildAt(i) as Chip
                                val tag = child.tag as RoomModel
                                // The focus group chip is recognised here by its chip text,
                                // whereas the case below recognises it by its model's name.
                                val shouldCheck = isChecked && child.text != activityParent.getString(
                                    StringRes.focus_group
                                )
            
                                child.isChecked = shouldCheck
                                tag.isSelected = shouldCheck
                            }
                        }
            
                        // The focus group cannot be combined with rooms: every chip is cleared,
                        // then only this chip takes the new state.
                        activityParent.getString(StringRes.focus_group) -> {
                            // Handle Focus Group chip
            
                            // Uncheck all chips first
                            for (i in 0 until (activityParent.dialogBinding.roomChipGroup as ChipGroup).childCount) {
                                val otherChip =
                                    (activityParent.dialogBinding.roomChipGroup as ChipGroup).getChildAt(i) as Chip
                                val otherTag = otherChip.tag as RoomModel
                                otherChip.isChecked = false
                                otherTag.isSelected = false
                            }
            
                            // Set Focus Group chip based on its isChecked state
                            view.isChecked = isChecked
                            // While the focus group is selected the day checkboxes are disabled,
                            // which matches action 14, where a focus group filter ignores both
                            // days and rooms.
                            room.isSelected = isChecked
            
                            // Ensure other checkboxes respect the isChecked state
                            activityParent.setDialogCheckboxesEnabled(!isChecked)
                        }
            
                        else -> {
                            // This branch relies on the "All" chip being the first child of the
                            // group and the focus group chip, if present, being the last.
                            activityParent.setDialogCheckboxesEnabled(true)
            
                            // The model flag is set before the check below, so this room already
                            // counts as selected when childList is scanned.
                            room.isSelected = isChecked
                            val dialogBinding = activityParent.dialogBinding.roomChipGroup as ChipGroup
                            val allChip = dialogBinding.getChildAt(0) as Chip
                            val allRoom = allChip.tag as RoomModel
                            // Checking a room always clears the focus group chip. "All" becomes
                            // checked only when every room in childList with a non-empty id is
                            // selected: with rooms A and B, checking B while A is already selected
                            // checks "All". Unchecking any room unchecks "All" but leaves the
                            // other rooms checked.
                            val isAllChecked = if (isChecked) {
                                val focusChip =
                                    dialogBinding.getChildAt(dialogBinding.childCount - 1) as Chip
                                val focusRoom = focusChip.tag as RoomModel
                                if (focusRoom.name == activityParent.getString(StringRes.focus_group)) {
                                    focusRoom.isSelected = false
                                    focusChip.isChecked = false
                                }
                                // the "All" chip stays as it is while a room is still unselected
                                if (childList.any { it.id.isNotEmpty() && !it.isSelected }) return
                                // The early return above leaves onClick entirely, yet the focus
                                // group chip has already been cleared by then.
                                true
                            } else {
                                false
                            }
            
                            allChip.isChecked =
                                isAllChecked
                            allRoom.isSelected =
                                isAllChecked
                        }
                    }
            }
            // Toggles a tag chip the same way action 12 toggles rooms, but without a focus group
            // case. The "All" tag is recognised by comparing the tag's id, not a name, with the
            // localized "all" string.
            13 -> {
                val childTagModel = host as ChildTagModel
                val activityParent = payload as TagPeopleActivity
                val tagRoomList = extra as List<ChildTagModel>
        
                    val isChecked = (view as Chip).isChecked
                    when (childTagModel.id) {
                        // Checking or unchecking "All" gives every tag chip, including "All"
                        // itself, the same state.
                        activityParent.getString(StringRes.all) -> {
                            for (i in 0 until (activityParent.dialogBinding.tagChipGroup as ChipGroup).childCount) {
                                val child =
                                    (activityParent.dialogBinding.tagChipGroup as ChipGroup).getChildAt(i) as Chip
                                val tag = child.tag as ChildTagModel
                                child.isChecked = isChecked
                                tag.isSelected = isChecked
                            }
                        }
            
                        else -> {
                            // As with rooms, this tag counts as selected before the scan. The
                            // "All" chip at index 0 is checked only once every tag with a
                            // non-empty id is selected, and it is unchecked whenever a tag is
                            // unchecked.
                            childTagModel.isSelected = isChecked
                            val dialogBinding = activityParent.dialogBinding.tagChipGroup as ChipGroup
                            val allChip = dialogBinding.getChildAt(0) as Chip
                            val allRoom = allChip.tag as ChildTagModel
                            val isAllChecked = if (isChecked) {
                                // the "All" chip stays as it is while a tag is still unselected
                                if (tagRoomList.any { it.id.isNotEmpty() && !it.isSelected }) return
                                true
                            } else {
                                false
                            }
                            allChip.isChecked =
                                isAllChecked
                            allRoom.isSelected =
                                isAllChecked
                        }
                    }
            }
            // Applies the filter dialog: it copies the day checkboxes and the chip selections into
            // the activity, updates the room label, then rebuilds the people list from the
            // activity's childList.
            14 -> {
                val activityParent = host as TagPeopleActivity
                val roomList = payload as List<RoomModel>
                val tagRoomList = extra as List<ChildTagModel>
        
                    // Reading some state variables from Checkboxes and updating them.
                    activityParent.isFriChecked =
                        (activityParent.dialogBinding.friCheckBox as CheckBox).isChecked
                    activityParent.isMonChecked =
                        (activityParent.dialogBinding.monCheckBox as CheckBox).isChecked
                    activityParent.isThuChecked =
                        (activityParent.dialogBinding.thuCheckBox as CheckBox).isChecked
                    activityParent.isTueChecked =
                        (activityParent.dialogBinding.tueCheckBox as CheckBox).isChecked
                    activityParent.isWedChecked =
                        (activityParent.dialogBinding.wedCheckBox as CheckBox).isChecked
                    // The lists passed in become the activity's rooms and tags; their isSelected
                    // flags, set by actions 12 and 13, drive everything below.
                    activityParent.rooms = roomList
                    activityParent.tags = tagRoomList
                    activityParent.filterPopup.dismiss()
                    // Getting selected room names for display.
                    var text = ""
                    // The label is built while walking the rooms: selected room titles are joined
                    // with ", ", for example "Room A, Room B". The first selected "All" or focus
                    // group entry replaces the whole label with its localized string and ends the
                    // walk, even if titles were already added.
                    var separator = ""
                    for (room in activityParent.rooms) {
                        if (!room.isSelected) continue
                        val resId = when (room.name) {
                            activityParent.getString(StringRes.all) -> StringRes.all
                            activityParent.getString(StringRes.focus_group) -> StringRes.focus_group
                            else -> {
                                text = text + separator + room.title
                                separator = ", "
                                continue
                            }
                        }
                        // text is assigned rather than appended, so a title collected before "All"
                        // is discarded.
                        text = activityParent.getString(resId)
                        break
                    }
                    (activityParent.getBinding() as TagPeopleBinding).roomText.text = text
                    // onFilterApplied runs before the list is filtered and handed to the adapter.
                    activityParent.onFilterApplied()

                    val people = activityParent.childList
                    val rooms = activityParent.rooms
                    val tags = activityParent.tags
                    val focusGroups = activityParent.focusGroups
                    // The order Fri, Mon, Thu, Tue, Wed fixes the indices used below: days[0] is
                    // Friday and days[4] is Wednesday, and they must line up with the session
                    // fields checked for each index.
                    val days = booleanArrayOf(
                        activityParent.isFriChecked,
                        activityParent.isMonChecked,
                        activityParent.isThuChecked,
                        activityParent.isTueChecked,
                        activityParent.isWedChecked
                    )
                    val filtered = ArrayList<UserModel>()
                    // When childList is null or empty, filtered stays empty and the adapter is
                    // cleared.
                    if (!people.isNullOrEmpty()) {
                        val roomIds = ArrayList<String>()
                        var allRooms = false
                        var focusGroup = false
                        // Selected rooms are read in list order until the first selected "All",
                        // which sets allRooms, or focus group, which sets focusGroup; each stops
                        // the scan. If no room is selected at all, roomIds stays empty and the
                        // non-focus path below keeps no one.
                        for (room in rooms) {
                            if (!room.isSelected) continue
                            val name = room.name
                            if (name == activityParent.getString(StringRes.all)) {
                                allRooms = true
                                break
                            }
                            if (name != activityParent.getString(StringRes.focus_group)) {
                                roomIds.add(room.id)
                                continue
                            }
                            focusGroup = true
                            break
                        }

                        val tagIds = ArrayList<String>()
                        var allTags = false
                        // A selected "All" tag lets any tags pass; otherwise the ids of the
                        // selected tags are collected for hasAnyTag.
                        for (tag in tags) {
                            if (!tag.isSelected) continue
                            if (tag.id == activityParent.getString(StringRes.all)) {
                                allTags = true
                                break
                            }
                            tagIds.add(tag.id)
                        }

                        // A focus group filter keeps each member whose childId matches a person
                        // and whose tags pass, ignoring rooms and days. A person is added once for
                        // every member entry that matches, so duplicate members give duplicate
                        // rows.
                        if (focusGroup) {
                            if (!focusGroups.isNullOrEmpty()) {
                                for (member in focusGroups) {
                                    val person = people.firstOrNull { it.id == member.childId }
                                    if (person != null && (allTags || TagPeopleViewModel.hasAnyTag(member, tagIds))) {
                                        filtered.add(person)
                                    }
                                }
                            }
                        } else {
                            for (person in people) {
                                if (!allRooms && !roomIds.contains(person.roomId)) continue
                                // lastCheckedDay only tells whether any day is checked: if only
                                // Monday is checked it ends as 1, and a person with
                                // monSecondSession set then passes.
                                var lastCheckedDay = -1
                                for (i in 0 until 5) {
                                    if (days[i]) lastCheckedDay = i
                                }
                                // no day checked means every day matches
                                val attendsCheckedDay = lastCheckedDay == -1 ||
                                    days[0] && (person.friFirstSession || person.friSecondSession ||
                                        person.friThirdSession || person.friFourthSession) ||
                                    days[1] && (person.monFirstSession || person.monSecondSession ||
                                        person.monThirdSession || person.monFourthSession) ||
                                    days[2] && (person.thuFirstSession || person.thuSecondSession ||
                                        person.thuThirdSession || person.thuFourthSession) ||
                                    days[3] && (person.tueFirstSession || person.tueSecondSession ||
                                        person.tueThirdSession || person.tueFourthSession) ||
                                    days[4] && (person.wedFirstSession || person.wedSecondSession ||
                                        person.wedThirdSession || person.wedFourthSession)
                                // A person is kept only if they pass the room, day and tag filters
                                // together.
                                if (attendsCheckedDay && (allTags || TagPeopleViewModel.hasAnyTag(person, tagIds))) {
                                    filtered.add(person)
                                }
                            }
                        }
                    }
                    // The adapter receives a new list on every apply, even when the filter selects
                    // no one.
                    activityParent.adapter.setItems(filtered)
            }
            15 -> {
                val adapter = host as CalendarAdapter
                val view = payload as CasualCalendarViewHolder
                val calendarView = extra as CasualCalendarView
        
                    // This throws if adapter.items is null. The day is only forwarded when the
                    // calendar has a date click listener, and that listener must be a
                    // NorroTiaActivity.
                    if (view.getBindingAdapterPosition() < 0) return
                    val item = (adapter.items as List<*>?)!![view.getBindingAdapterPosition()] as DayAvailabilityModel
                    val listener = calendarView.dateClickListener
                    if (listener != null) {
                        val position = view.getBindingAdapterPosition()
                        val activity = listener as NorroTiaActivity
                        // The position passed to onSelectDay is the same one used to look up the
                        // DayAvailabilityModel, so the item and the index always refer to the same
                        // day.
                        activity.onSelectDay(position, item, BookingCallback(0, activity))
                    }
            }
            // Confirms a date from the wheel picker only when it lies within the helper's optional
            // minDate and maxDate bounds; otherwise a toast is shown and the dialog stays open.
            16 -> {
                val wheelDatePicker = host as SingleDateAndTimePicker
                val datePickers = payload as DateTimePickerHelper
                val dialog = extra as androidx.appcompat.app.AlertDialog
        
                    val selectedDate = wheelDatePicker.getDate()
                    val minDate = datePickers.minDate
                    // Both dates are cut to whole minutes in the default time zone before
                    // comparing, and the check is strict, so a date equal to a bound is accepted.
                    // With minDate 10:30:45, a pick of 10:30:05 passes because both become
                    // 10:30:00, but 10:29:59 fails.
                    if (minDate != null) {
                        // ignore seconds and milliseconds
                        val cal1 = Calendar.getInstance()
                        cal1.time = selectedDate
                        cal1.set(Calendar.MILLISECOND, 0)
                        cal1.set(Calendar.SECOND, 0)
            
                        val cal2 = Calendar.getInstance()
                        cal2.time = minDate
                        cal2.set(Calendar.MILLISECOND, 0)
                        cal2.set(Calendar.SECOND, 0)
                        // compareTo greater than zero means the minimum lies after the selected
                        // time, which rejects the pick.
                        if (cal2.time.compareTo(cal1.time) > 0) {
                            Toast.makeText(
                                datePickers.context,
                                StringRes.please_select_valid_date,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                    val maxDate = datePickers.maxDate
                    if (maxDate != null) {
                        // ignore seconds and milliseconds
                        val cal1 = Calendar.getInstance()
                        cal1.time = selectedDate
                        cal1.set(Calendar.MILLISECOND, 0)
                        cal1.set(Calendar.SECOND, 0)
            
                        val cal2 = Calendar.getInstance()
                        cal2.time = maxDate
                        cal2.set(Calendar.MILLISECOND, 0)
                        cal2.set(Calendar.SECOND, 0)
                        // compareTo less than zero means the maximum lies before the selected
                        // time, for example a maxDate of 18:00 and a pick of 18:01.
                        if (cal2.time.compareTo(cal1.time) < 0) {
                            Toast.makeText(
                                datePickers.context,
                                StringRes.please_select_valid_date,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                    // The listener is notified before the dialog is dismissed; with no listener
                    // set, the dialog still closes.
                    datePickers.listener?.onDateSelected(selectedDate)
                    dialog.dismiss()
            }
            else -> {
                // Handles a comment row: the comment is stored as the swipe layout's tag, then
                // passed with the message and the flag true to the view model of the MessageView's
                // listener, which must be a MessageListActivity.
                val itemBinding = host as ItemCommentBinding
                val put = payload as CommentModel
                val defaultState = extra as MessageView
        
                    (itemBinding.swipeLayout as SwipeRevealLayout).tag =
                        put
                    // The listener and message are read from the MessageView when the click
                    // happens, not when this listener was built.
                    val listener = defaultState.listener
                    val message = defaultState.message
                    (listener as MessageListActivity).getMessageViewModel()
                        .handleComment(
                            message,
                            put,
                            true
                        )
            }
        }
    }
}
