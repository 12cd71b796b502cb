/*
 * Turns a view tap into the action chosen by an integer code, with one ClickDispatcher built per
 * listener from a code and the object that code works on. The code picks a branch, and the branch
 * casts the target to the screen, view or adapter it expects. From there it toggles UI state,
 * opens dialogs, popups or other screens, checks required fields, signatures and permissions, or
 * builds a repository flow that is run against a view model. State lives only in the targets. The
 * dispatcher itself keeps nothing between clicks beyond its code and target.
 */
package app.menu

import androidx.core.content.ContextCompat
import excursion.DismissDialogListener
import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.w_2
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.domain.model.WaitListModel
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.notattending.NotAttendingActivity
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildFragment
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import au.com.dortelio.ui.publicmode.PublicModeActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.publicmode.VisitorSignInFragment
import au.com.dortelio.ui.publicmode.VisitorSignOuFragment
import au.com.dortelio.ui.publicmode.VisitorSignOutViewModel
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsViewModel
import au.com.dortelio.ui.synedor.SyneDorActivity
import au.com.dortelio.ui.tagpeople.TagPeopleActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView
import au.com.dortelio.ui.view.messageview.MessageView
import au.com.dortelio.ui.view.searchview.SearchView
import au.com.dortelio.ui.waitlist.WaitListActivity
import au.com.dortelio.ui.waitlist.WaitListViewModel
import app.adapter.CalendarFragment
import kotlinx.coroutines.channels.SendChannel
import app.board.SwitchClickListener
import app.medications.ItemClickListener
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.williamww.silkysignature.views.SignaturePad
import comments.CommentResultCollector
import app.adapter.ConfirmDialogCallback
import app.ui.common.BaseFragment
import databinding.DialogBinding
import app.binding.MenuBinding
import app.binding.DatePickerBinding
import app.binding.InjuryChipBinding
import binding.StaffDiaryBinding
import databinding.StaffMeetingDetailsBinding
import binding.TagPeopleBinding
import databinding.VisitorSignInBinding
import databinding.VisitorSignOutBinding
import app.binding.WaitListStep1Binding
import databinding.WaitListSubmitBinding
import download.DownloadTask
import app.dispatch.ActionDispatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kiosk.KioskIdleTimer
import kiosk.VisitorSignOutCollector
import app.attendance2.DismissClickListener
import app.menu.ViewLookup
import media.MediaRouter
import meeting.MeetingResultCollector
import ui.preview.MediaPreviewFragment as MediaViewerFragment
import app.ui.notifications.NotificationsFragment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import popup.MenuItemClickHandler
import app.convert.AppPreferences as PrefsStore
import repository.AddCommentFlow
import repository.MeetingAttendanceFlow
import repository.VisitorSignOutFlow
import au.com.dortelio.R
import rooms.ChildRoomAdapter
import searchbar.SearchBarController
import app.reflection.ReflectionMembersAdapter as SectionAdapter
import sheets.BottomDialog
import signals.ClickEvent
import staffdetail.StaffDetailFragment
import styling.DialogStyler
import tagfilter.TagFilter
import coroutines.IoDispatcher
import app.ui.helper.UiHelper as ViewUtils
import app.ui.waitlist.WaitListSubmit as JoinWaitListTask
import app.ui.waitlist.WaitListStep1Fragment as WaitListContactFragment
import app.ui.waitlist.WaitListStep2Fragment as WaitListDetailsFragment
import app.ui.waitlist.WaitListStep3Fragment as WaitListSubmitFragment

/**
 * Pairs an action code with the object that code acts on. The target must be of the type the
 * matching branch casts to, or the click fails with a ClassCastException. Codes outside 0 to 28,
 * negatives included, fall to the search bar branch at the end.
 */
class ClickDispatcher(val action: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val frag = target as MenuFragment

                when {
                    // Both the arrow and the group state follow v's selected flag. A selected view
                    // turns the arrow down and unselects it, and an unselected view turns the
                    // arrow right and selects it. This branch does not change v's own flag.
                    v!!.isSelected -> {
                        (frag.binding!! as MenuBinding).imgArrow.isSelected = false
                        (frag.binding!! as MenuBinding).imgArrow.setImageResource(R.drawable.ic_arrow_down)
                    }
                    else -> {
                        (frag.binding!! as MenuBinding).imgArrow.isSelected = true
                        (frag.binding!! as MenuBinding).imgArrow.setImageResource(
                            R.drawable.ic_menu_arrow_right
                        )
                    }
                }

                // With no adapter, the arrow still changes but no groups move.
                val adapter = frag.adapter ?: return
                when {
                    // Reads the same flag as above, so the arrow and the groups take the same
                    // branch. A selected view collapses the groups, and any other state expands
                    // each one in turn.
                    v.isSelected -> adapter.collapseAll()
                    else -> adapter.groups.forEach {
                        adapter.expandGroup(it)
                    }
                }
            }

            1 -> {
                val ctx = target as NotAttendingActivity
                val dialogBuilder = AlertDialog.Builder(ctx)

                val layout = LayoutInflater.from(ctx)
                    .inflate(R.layout.dialog_multiple_date, null, false)
                val calendarViewId = R.id.calendarView
                // Throws with the resource name of the calendar when the inflated dialog layout
                // lacks it, before any dialog is built.
                val nativeCalendar: MaterialCalendarView = ViewLookup.findChildViewById(calendarViewId, layout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + layout.resources.getResourceName(calendarViewId)
                    )
                val dialogBinding = InjuryChipBinding(layout as LinearLayout, nativeCalendar, 0)

                val currentDate = Calendar.getInstance()
                currentDate.time = Date()
                // Calendar.MONTH counts from 0, as CalendarDay.from takes it. For example, a MONTH
                // value of 2 is March.
                val minDate = CalendarDay.from(
                    currentDate.get(
                        Calendar.YEAR
                    ),
                    currentDate.get(
                        Calendar.MONTH
                    ),
                    currentDate.get(
                        Calendar.DAY_OF_MONTH
                    )
                )
                // Moves the same Calendar on one year for the upper bound. Calendar.add keeps the
                // day valid, so 29 Feb 2024 becomes 28 Feb 2025.
                currentDate.add(Calendar.YEAR, 1)
                val maxDate = CalendarDay.from(
                    currentDate.get(
                        Calendar.YEAR
                    ),
                    currentDate.get(
                        Calendar.MONTH
                    ),
                    currentDate.get(
                        Calendar.DAY_OF_MONTH
                    )
                )
                // Weeks start on Monday, and the days that can be picked run from today to one
                // year ahead, shown a month at a time.
                nativeCalendar.state()
                    .edit()
                    .setFirstDayOfWeek(
                        Calendar.MONDAY
                    )
                    .setMinimumDate(minDate)
                    .setMaximumDate(maxDate)
                    .setCalendarDisplayMode(
                        CalendarMode.MONTHS
                    )
                    .commit()

                // Multiple mode lets a user tick any number of days, and each one ends up in the
                // joined list below.
                nativeCalendar.selectionMode =
                    MaterialCalendarView.SELECTION_MODE_MULTIPLE

                // Pre-select the dates already entered, stored as comma separated yyyy-MM-dd values
                val list = (ctx.getActivityBinding() as DatePickerBinding).notAttendanceTvDate.text.toString()
                    .split(",")
                    .toTypedArray()

                // Entries that fail to parse are skipped silently. An empty date field splits into
                // one empty entry, which throws in LocalDate.parse and is passed over. "
                // 2024-03-05" is trimmed and marks 5 March, with month 3 handed on as 2.
                for (event in list) {
                    try {
                        (dialogBinding.child as MaterialCalendarView).setDateSelected(
                            (
                                LocalDate.parse(
                                    event.trim { it <= ' ' },
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
                                )
                            ).let { CalendarDay.from(it.year, it.monthValue - 1, it.dayOfMonth) }, true
                        )
                    } catch (ex: Exception) {
                    }
                }

                // Cancelling with back or an outside tap leaves the date field and its tag as they
                // were.
                dialogBuilder.setCancelable(true)
                dialogBuilder.setView(dialogBinding.view)

                dialogBuilder.setPositiveButton(ctx.getText(R.string.ok)) { _, _ ->
                    // The chosen dates become the field's text and the tag that is submitted,
                    // comma separated as they are read back above; the screen reloads for them.
                    val dates = (dialogBinding.child as MaterialCalendarView).selectedDates
                        .joinToString(",") { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.date) }
                    val dateView = (ctx.getActivityBinding() as DatePickerBinding).notAttendanceTvDate
                    dateView.text = dates
                    dateView.tag = dates
                    ctx.getViewModel().loadAttendanceByDate(dates)
                }

                dialogBuilder.setNegativeButton(ctx.getText(R.string.cancel), DismissDialogListener(4))

                dialogBuilder.show()
            }
            2 -> {
                val frag = target as NotificationsFragment
                frag.startActivity(
                    Intent(
                        frag.requireBaseActivity(),
                        PushNotificationActivity::class.java
                    )
                )
            }
            3 -> {
                val activity = target as PreviewActivity
                activity.finish()
            }
            4 -> {
                val frag = target as MediaViewerFragment
                // Only Android 11 (R) and older need storage write permission here. Newer versions
                // go straight to the download.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    val granted = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    val activity = frag.requireBaseActivity()
                    val isPermissionGran = granted.all {
                        ContextCompat.checkSelfPermission(
                            activity,
                            it
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    // When the permission is missing, the request is launched and this click
                    // returns without downloading anything.
                    if (!isPermissionGran) {
                        frag.launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        return
                    }
                }

                // The view model is cast to DownloadViewModel, and the fragment's url is the input
                // for the download task.
                val vm = frag.viewModel.value as DownloadViewModel
                val medias = ub1.G(frag.url)
                ub1.F(com.bumptech.glide.e_2.U(vm), null, 0, DownloadTask(vm, medias, null), 3)
            }
            5 -> {
                val ctx = target as AddPrivateNoteActivity
                // Throws if medias was never set, before the picker is opened. The same list is
                // handed to the picker.
                val medias = ctx.medias
                    ?: throw UninitializedPropertyAccessException("lateinit property medias has not been initialized")
                MediaRouter.pickMedia(
                    ctx,
                    ctx.pickerMode,
                    true,
                    medias
                )
            }
            6 -> {
                val ctx = target as ProgramDetailActivity
                MediaRouter.showMedia(
                    ctx,
                    ctx.attachment,
                    ctx.attachmentType,
                    false,
                    false,
                    false,
                    false
                )
            }
            7 -> {
                val ctx = target as PublicModeActivity
                val navHostFragment = ctx.navHostFragment
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property navHostFragment has not been initialized"
                    )
                // The primary navigation fragment is the screen now shown in the kiosk's nav host.
                val currentFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
                when (currentFragment) {
                    is ParentSignChildFragment -> {
                        // On the child sign-in screen, the tap only leads back home and does not
                        // count toward opening the PIN dialog.
                        currentFragment.returnToHome()
                    }
                    else -> {
                        // Every tap on any other screen adds one to the count. For example, a
                        // count of 2 becomes 3 and opens the PIN dialog.
                        ctx.currentState++

                        ctx.countDownTimer?.cancel()
                        ctx.countDownTimer = null
                        // Any running idle timer is cancelled before a new one starts, so this
                        // path leaves only one timer held in countDownTimer.
                        val timer = KioskIdleTimer(ctx)
                        ctx.countDownTimer = timer
                        timer.start()

                        // Three quick taps ask for the staff PIN
                        if (ctx.currentState >= 3) {
                            // The count goes back to 0 before the dialog shows, so the next series
                            // of taps starts fresh.
                            ctx.currentState = 0
                            val dialogBuilder = AlertDialog.Builder(ctx)
                            val pinBinding = DialogBinding.inflate(ctx.layoutInflater)
                            (pinBinding.tvTitle as CustomTextView).text = ctx.getString(R.string.staff_enter_pin)
                            // The PIN dialog cannot be dismissed by back or an outside tap. Only
                            // its cancel button or the confirm handler closes it.
                            dialogBuilder.setCancelable(false)
                            dialogBuilder.setView(pinBinding.getRoot())
                            val dialog = dialogBuilder.create()
                            // The style is applied to the created dialog before its buttons are
                            // wired and it is shown.
                            DialogStyler.applyStyle(dialog)

                            (pinBinding.btnConfirm as CustomClickTextView).setOnClickListener(
                                ItemClickListener(11, pinBinding, ctx)
                            )

                            (pinBinding.btnCancel as CustomClickTextView).setOnClickListener(
                                DismissClickListener(dialog, 4)
                            )
                            dialog.show()
                        }
                    }
                }
            }
            8 -> {
                val homeFragment = target as
                        PublicModeHomeFragment
                homeFragment.startSignIn()
            }
            9 -> {
                val fragment = target as VisitorSignInFragment
                val bind = fragment.binding!! as VisitorSignInBinding
                // An empty name field stops here with no further checks.
                if (ViewUtils.isFieldFilled(bind.edtName)) {
                    val bind1 = fragment.binding!! as VisitorSignInBinding
                    // The signature is checked only once the name is filled, and a blank pad ends
                    // the click with a toast.
                    if (bind1.signatureView.isEmpty()) {
                        fragment.showToast(
                            R.string.must_sign_signature
                        )
                        return
                    }

                    // Reads as false when the preference store is null or the key is absent, and
                    // then the sign-in goes out without a photo.
                    val isVisitorPhoto = PrefsStore.preferences?.getBoolean(
                        "PREF_CONFIG_FEATURE_VISITOR_PHOTO",
                        false
                    ) ?: false
                    when {
                        isVisitorPhoto -> {
                            val permissions =
                                when {
                                    // Android 11 (R) and older also need storage write permission
                                    // alongside the camera. Newer versions ask only for the
                                    // camera.
                                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.R -> ArrayList<String>()
                                        .plus(Manifest.permission.CAMERA)
                                        .plus(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .toTypedArray()

                                    else -> arrayOf(Manifest.permission.CAMERA)
                                }

                            when {
                                // When any permission is missing, the request is launched and the
                                // camera does not open on this click.
                                !ViewUtils.hasPermissions(
                                    fragment.requireBaseActivity(),
                                    *permissions
                                ) -> fragment.permissionLauncher.launch(
                                    permissions
                                )

                                else -> fragment.openCamera()
                            }
                        }

                        else -> {
                            // Loading shows before the submit, which is passed null as there is no
                            // photo.
                            fragment.showLoading()
                            fragment.submitSignIn(null)
                        }
                    }
                }
            }
            10 -> {
                val fragment = target as VisitorSignOuFragment

                val visitorAdapter = fragment.visitorAdapter
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property visitorAdapter has not been initialized"
                    )
                // With no visitors listed, the tap does nothing. It shows no toast and no loading.
                val visitors = visitorAdapter.visitors as List<*>
                if (visitors.isEmpty()) return

                // An empty signature pad shows a toast and stops before loading starts.
                when {
                    (fragment.binding!! as VisitorSignOutBinding).signatureView.isEmpty() -> {
                        fragment.showToast(
                            R.string.must_sign_signature
                        )
                    }

                    else -> {
                        fragment.showLoading()

                        val signatureBitmap = (fragment.binding!! as VisitorSignOutBinding)
                            .signatureView.signaturePad.signatureBitmap

                        // Only the first listed visitor's id goes into the sign-out, whatever the
                        // size of the list.
                        val visitorId = (visitors[0] as UserModel).userId
                        val viewModel = fragment.viewModelLazy.value as VisitorSignOutViewModel
                        val alias = oi_2.H()
                        val repository = viewModel.repository
                        val signOutFlow = VisitorSignOutFlow(repository, signatureBitmap!!, alias, visitorId, null)
                        // The sign-out flow, wrapped in an ActionDispatcher, is passed together
                        // with a VisitorSignOutCollector for the same view model.
                        com.bumptech.glide.c_2.H(
                            com.bumptech.glide.c_2.K(
                                ActionDispatcher(signOutFlow),
                                VisitorSignOutCollector(viewModel, null)
                            ),
                            com.bumptech.glide.e_2.U(viewModel)
                        )
                    }
                }
            }
            11 -> {
                val frag = target as PushNotificationActivity
                frag.sendNotification()
            }
            12 -> {
                val frag = target as SectionAdapter
                // Reports action 0 with the tapped view. When no listener is set, the tap does
                // nothing.
                frag.adapterListener?.onItemAction(0, v!!, null)
            }
            13 -> {
                val accordion = target as TagFilter
                accordion.toggle()
            }
            14 -> {
                val activity = target as ReportActivity
                // The cast is to a nullable type, so an empty container gives null and the branch
                // does nothing. A fragment of another type there makes the cast throw.
                val adapt = activity.supportFragmentManager
                    .findFragmentById(R.id.activity_container) as BaseFragment<*>?

                if (adapt != null && adapt is AttendancesFragment) {
                    val dialogBuilder = AlertDialog.Builder(adapt.requireBaseActivity())
                    val layout = adapt.layoutInflater.inflate(R.layout.dialog_change_child_room_multiple, null, false)
                    // missingId always holds the id looked up last. If the spinner is missing, the
                    // exception names dialog_change_room_multiple_spn rather than the button.
                    var missingId = R.id.dialog_change_room_btn_update
                    val btnUpdate: CustomClickTextView? = ViewLookup.findChildViewById(missingId, layout)
                    if (btnUpdate != null) {
                        missingId = R.id.dialog_change_room_multiple_spn
                        val spinner: Spinner? = ViewLookup.findChildViewById(missingId, layout)
                        if (spinner != null) {
                            missingId = R.id.dialog_change_room_recycler_view
                            val recyclerView: RecyclerView? = ViewLookup.findChildViewById(missingId, layout)
                            if (recyclerView != null) {
                                missingId = R.id.dialog_child_note_lb_title
                                val title: CustomTextView? = ViewLookup.findChildViewById(missingId, layout)
                                if (title != null) {
                                    // The binding is built only after all four views are found, in
                                    // the order button, spinner, list, title.
                                    val nativeDialogBinding = DialogBinding(
                                        layout as LinearLayout, btnUpdate, spinner, recyclerView, title, 0
                                    )
                                    dialogBuilder.setCancelable(true)
                                    dialogBuilder.setView(nativeDialogBinding.getRoot())

                                    ViewUtils.createLinearLayoutManager(
                                        adapt.requireBaseActivity(), recyclerView, true, true, R.color.screen_bg
                                    )
                                    // The spinner is filled with the fragment's room names, with
                                    // the first one selected.
                                    ViewUtils.setupSpinner(
                                        adapt.requireBaseActivity(), spinner, adapt.getRoomNames(), 0, null
                                    )

                                    // The list shows the children the fragment has selected, and
                                    // each can be given a room.
                                    val roomsAdapter = ChildRoomAdapter(adapt.requireBaseActivity(), false)
                                    recyclerView.adapter = roomsAdapter
                                    roomsAdapter.setItems(adapt.selectedChildren)

                                    val dialog: Dialog = dialogBuilder.create()
                                    // The update listener gets the binding, the fragment, the room
                                    // adapter and the dialog created just above.
                                    btnUpdate.setOnClickListener(
                                        w_2(nativeDialogBinding, adapt, roomsAdapter, dialog, 4)
                                    )
                                    dialog.show()
                                    // Returns after showing, so the throw below runs only when one
                                    // of the four lookups came back null.
                                    return
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + layout.resources.getResourceName(missingId)
                    )
                }
            }
            15 -> {
                val ctx = target as ResetPasswordActivity
                ctx.resetPassword()
            }
            16 -> {
                val frag = target as DalveLixActivity
                val popMenu = (frag.getActivityBinding() as StaffDiaryBinding).llFilter
                // The popup is anchored to the filter bar of the diary screen and uses the custom
                // popup background style.
                val popup = PopupMenu(frag, popMenu, 0, 0, R.style.Custom_Popup_Background)
                popup.setOnMenuItemClickListener(MenuItemClickHandler(4, frag))
                popup.inflate(
                    if ((frag.getActivityBinding() as StaffDiaryBinding).viewPager.currentItem == 1) R.menu.task_filter
                    else R.menu.diary_filter
                )
                popup.show()
            }
            17 -> {
                val frag = target as CalendarFragment

                // A confirm dialog asks to add events to the calendar, and the choice goes to
                // ConfirmDialogCallback with code 10 and this fragment.
                ViewUtils.showAlertDialog(
                    frag.requireBaseActivity(), frag.getString(
                        R.string.calendar
                    ),
                    frag.getString(
                        R.string.add_events_to_calendar
                    ),
                    frag.getString(
                        R.string.ok
                    ), frag.getString(
                        R.string.cancel
                    ), ConfirmDialogCallback(10, frag),
                    null, true
                )
            }
            18 -> {
                val ctx = target as StaffMeetingDetailsActivity
                val isAttending = (ctx.getActivityBinding() as StaffMeetingDetailsBinding).cbAttending.isChecked
                val isUnAttending = (ctx.getActivityBinding() as StaffMeetingDetailsBinding).cbApologies.isChecked
                // With neither box ticked, nothing is sent.
                if (!isAttending && !isUnAttending) return

                // When both boxes are ticked, Attending wins because it is tested first.
                val attendance = when {
                    isAttending -> "Attending"
                    else -> "Apologies"
                }

                val vm = ctx.viewModelLazy.value as StaffMeetingDetailsViewModel
                val meeting = ctx.meeting
                    ?: throw UninitializedPropertyAccessException("lateinit property meeting has not been initialized")
                // Throws if meeting was never set. Its id is what the attendance is recorded
                // against.
                val meetingId = meeting.id
                val timeFor = oi_2.Y()
                val token = oi_2.J()
                val locIds = oi_2.W()
                val staffName = ub1.i.Q()
                val repository = vm.repository
                // The attendance flow is wrapped in an ActionDispatcher on the IO dispatcher and
                // passed with a MeetingResultCollector for the view model.
                val attendanceFlow = MeetingAttendanceFlow(
                    repository, token, timeFor, locIds, staffName, meetingId, attendance, null
                )
                com.bumptech.glide.c_2.H(
                    com.bumptech.glide.c_2.K(
                        com.bumptech.glide.c_2.y(ActionDispatcher(attendanceFlow), IoDispatcher.IO),
                        MeetingResultCollector(vm, null)
                    ),
                    com.bumptech.glide.e_2.U(vm)
                )
            }
            19 -> {
                val frag = target as StaffDetailFragment
                // requireArguments throws when the fragment has no arguments. A missing key reads
                // as false and finishes the activity.
                val isFromStaffList = frag.requireArguments().getBoolean("INTENT_FROM_STAFF_LIST")
                when {
                    // Opened from the staff list, the fragment is closed as a dialog. Otherwise
                    // the whole activity finishes.
                    isFromStaffList -> frag.dismiss()
                    else -> frag.requireActivity().finish()
                }
            }
            20 -> {
                val activity = target as SyneDorActivity
                // Cycles the sort order through 0, 1 and 2. For example, 2 becomes (2 + 1) % 3 =
                // 0.
                activity.sortOrder = (activity.sortOrder + 1) % 3

                val adapter = activity.adapter
                    ?: throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized")
                // Redisplays the adapter's current items under the new order, and throws if
                // adapter was never set.
                activity.displayItems(
                    adapter.items
                )
            }
            21 -> {
                val activity = target as TagPeopleActivity
                // Without a popup the tap is ignored.
                val filterPopup = activity.filterPopup ?: return

                when {
                    // A second tap on the filter closes an open popup, so the button toggles it.
                    filterPopup.isShowing -> {
                        (activity.filterPopup
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property filterPopup has not been initialized"
                            )).dismiss()
                    }
                    else -> {
                        val popup = activity.filterPopup
                        // Rooms and tags must both be loaded before the popup can be built,
                        // otherwise the tap does nothing.
                        if (popup == null || activity.rooms == null
                            || activity.tags == null
                        ) return

                        val dialogLayout = LayoutInflater.from(activity).inflate(
                            R.layout.layout_tablet, null, false
                        )

                        // The device counts as a tablet when the inflated layout contains a view
                        // with the layout_tablet id.
                        val tabletView: View? = ViewLookup.findChildViewById(R.id.layout_tablet, dialogLayout)
                        val isTablet = tabletView != null

                        val binding = dialogLayout as ConstraintLayout
                        popup.width = when {
                            isTablet -> (activity.getActivityBinding() as TagPeopleBinding).filterLayout.width
                            else -> (activity.getActivityBinding() as TagPeopleBinding).filterLayout.width
                        }

                        // The day boxes are restored from the flags held by the activity, so the
                        // popup reopens with the days last applied.
                        val dialogBinding = activity.dialogBinding
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property dialogBinding has not been initialized"
                            )
                        (dialogBinding.friCheckBox as CheckBox).isChecked = activity.isFriChecked
                        (dialogBinding.monCheckBox as CheckBox).isChecked = activity.isMonChecked
                        (dialogBinding.thuCheckBox as CheckBox).isChecked = activity.isThuChecked
                        (dialogBinding.tueCheckBox as CheckBox).isChecked = activity.isTueChecked
                        (dialogBinding.wedCheckBox as CheckBox).isChecked = activity.isWedChecked

                        // Chips work on copies so the filter can be applied or dropped as a whole
                        (dialogBinding.chipGroupRooms as ChipGroup).removeAllViews()
                        // The list holds a copy of every room, ticked or not, and is handed to
                        // each room chip's listener and to Apply.
                        val selectedRoom = ArrayList<RoomModel>()
                        val mInflater = LayoutInflater.from(activity)
                        val rooms = activity.rooms
                            ?: throw UninitializedPropertyAccessException("lateinit property rooms has not been initialized")
                        for (room in rooms) {
                            // Each chip's tag holds the clone rather than the original room, and
                            // the chip starts checked when the clone is selected.
                            val roomCopy = room.clone() as RoomModel
                            val newRoom = InjuryChipBinding.inflateChoiceChip(
                                mInflater,
                                dialogBinding.chipGroupRooms as ChipGroup
                            ).child as Chip
                            // generateViewId gives each new chip a unique id, as the chips are
                            // added to the group in code.
                            newRoom.id = View.generateViewId()
                            newRoom.text = roomCopy.name
                            newRoom.tag = roomCopy
                            newRoom.isChecked = roomCopy.isSelected
                            newRoom.setOnClickListener(SwitchClickListener(roomCopy, activity, selectedRoom, 12))
                            selectedRoom.add(roomCopy)
                            (dialogBinding.chipGroupRooms as ChipGroup).addView(newRoom)
                        }

                        (dialogBinding.chipGroupTags as ChipGroup).removeAllViews()
                        // As with rooms, every tag is cloned into this list, which is shared by
                        // the tag chips and the Apply button.
                        val selectedTag = ArrayList<ChildTagModel>()
                        val tags = activity.tags
                            ?: throw UninitializedPropertyAccessException("lateinit property tags has not been initialized")
                        for (tag in tags) {
                            val tagCopy = tag.clone() as ChildTagModel
                            val newTag = InjuryChipBinding.inflateChoiceChip(
                                mInflater,
                                dialogBinding.chipGroupTags as ChipGroup
                            ).child as Chip
                            newTag.id = View.generateViewId()
                            newTag.text = tagCopy.name
                            newTag.tag = tagCopy
                            newTag.isChecked = tagCopy.isSelected
                            newTag.setOnClickListener(SwitchClickListener(tagCopy, activity, selectedTag, 13))
                            selectedTag.add(tagCopy)
                            (dialogBinding.chipGroupTags as ChipGroup).addView(newTag)
                        }

                        (dialogBinding.btnApply as CustomClickTextView).setOnClickListener(
                            SwitchClickListener(activity, selectedRoom, selectedTag, 14)
                        )

                        (activity.getActivityBinding() as TagPeopleBinding).searchView.clearSearchText()
                        // By this point Apply holds both lists. The search text is cleared and the
                        // keyboard is hidden, if any view has focus, before the popup drops down
                        // under the filter bar.
                        activity.currentFocus?.let {
                            val inputManager: InputMethodManager = activity.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager

                            inputManager.hideSoftInputFromWindow(
                                it.windowToken,
                                0
                            )
                        }
                        (activity.filterPopup
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property filterPopup has not been initialized"
                            )).showAsDropDown((activity.getActivityBinding() as TagPeopleBinding).filterLayout)
                    }
                }
            }
            22 -> {
                val vi = target as SignatureView
                val binding = vi.binding
                    ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                (binding.signaturePad as SignaturePad).c()
            }
            23 -> {
                val popupBottom = target as BottomDialog
                // Closes the bottom dialog given as target, and nothing else happens.
                popupBottom.dismiss()
            }
            24 -> {
                val vm = target as MessageView
                val binding = vm.binding
                    ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                // An empty comment field stops the send, before any lateinit check on listener or
                // message.
                if (!ViewUtils.isFieldFilled(binding.addCommentEdtMessage as CustomEditText)) return
                val listener = vm.listener
                    ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
                val message = vm.message
                    ?: throw UninitializedPropertyAccessException("lateinit property message has not been initialized")
                val comment = message.comment
                // The listener must be a MessageListActivity, since its view model and focus are
                // used below.
                val activity = listener as MessageListActivity
                // The keyboard is hidden only when a view has focus. The send goes ahead either
                // way.
                activity.currentFocus?.let {
                    val inputManager: InputMethodManager = activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager

                    inputManager.hideSoftInputFromWindow(
                        it.windowToken,
                        0
                    )
                }
                val viewModel = activity.getMessageViewModel()
                val token = oi_2.J()
                val timeFor = oi_2.Y()
                val locIds = oi_2.W()
                val repository = viewModel.repository
                // The add comment flow takes the message and its comment, runs through an
                // ActionDispatcher on the IO dispatcher, and is collected by
                // CommentResultCollector for the message view model.
                val commentFlow = AddCommentFlow(repository, token, timeFor, locIds, message, comment, null)
                com.bumptech.glide.c_2.H(
                    com.bumptech.glide.c_2.K(
                        com.bumptech.glide.c_2.y(ActionDispatcher(commentFlow), IoDispatcher.IO),
                        CommentResultCollector(viewModel, null)
                    ),
                    com.bumptech.glide.e_2.U(viewModel)
                )
            }
            25 -> {
                // Clearing empties the search field and hides the close button. INVISIBLE keeps
                // the button's space in the layout.
                val vm = target as SearchView
                (
                    (vm.binding
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property mBinding has not been initialized"
                        )).searchViewEdtSearch as CustomEditText
                    ).setText("")
                (
                    (vm.binding
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property mBinding has not been initialized"
                        )).searchViewBtnClose as ImageView
                    ).visibility = View.INVISIBLE
                val searchListener = vm.callback
                // The clear is reported only when a listener is set, and that listener must be a
                // ActionDispatcher.
                if (searchListener != null) {
                    (searchListener as ActionDispatcher).dispatch()
                }
            }
            26 -> {
                val frag = target as WaitListContactFragment
                when {
                    // All four contact fields must be filled, otherwise the tap does nothing and
                    // step 2 does not open.
                    ViewUtils.isFieldFilled((frag.binding!! as WaitListStep1Binding).waitListStep1EdtFirstName) &&
                            ViewUtils.isFieldFilled((frag.binding!! as WaitListStep1Binding).waitListStep1EdtSurName) &&
                            ViewUtils.isFieldFilled((frag.binding!! as WaitListStep1Binding).waitListStep1EdtPhone) &&
                            ViewUtils.isFieldFilled((frag.binding!! as WaitListStep1Binding).waitListStep1EdtEmail) -> {
                        // Starts from a default WaitListModel and fills in the contact fields. The
                        // relationship is the text of the spinner's selected item.
                        val waitListModel = WaitListModel().copy(
                            phone = (frag.binding!! as WaitListStep1Binding).waitListStep1EdtPhone.text.toString(),
                            email = (frag.binding!! as WaitListStep1Binding).waitListStep1EdtEmail.text.toString(),
                            parentSurname = (frag.binding!! as WaitListStep1Binding).waitListStep1EdtSurName.text.toString(),
                            parentFirstname = (frag.binding!! as WaitListStep1Binding).waitListStep1EdtFirstName.text
                                .toString(),
                            relationship = (frag.binding!! as WaitListStep1Binding).waitListStep1Spinner.selectedItem
                                .toString(),
                        )
                        val dialog = WaitListDetailsFragment()
                        val bundle = Bundle()
                        // Step 2 gets the model under waitlist_entity, the key the submit step
                        // reads it back from.
                        bundle.putParcelable("waitlist_entity", waitListModel)
                        dialog.arguments = bundle
                        frag.addFragment(dialog, true)
                    }
                }
            }
            27 -> {
                val dialog = target as WaitListSubmitFragment
                // When waitlist_entity is missing or is not a WaitListModel, nothing is submitted.
                val parcelable = dialog.requireArguments().getParcelable<Parcelable>("waitlist_entity")
                val waitListModel = parcelable as? WaitListModel ?: return
                val limitString = (dialog.binding!! as WaitListSubmitBinding).edtNotes.text.toString()
                    .trim { it <= ' ' }
                // The notes are trimmed of leading and trailing whitespace and control characters,
                // so "  hi \n" is sent as "hi", on a copy of the model.
                val bind = waitListModel.copy(additionalInformation = limitString)
                // The host activity must be WaitListActivity, because its view model runs the join
                // task.
                val viewModel = (dialog.requireBaseActivity() as WaitListActivity).viewModelLazy.value as WaitListViewModel
                val time = oi_2.J()
                val timeFor = oi_2.K()
                ub1.F(
                    com.bumptech.glide.e_2.U(viewModel),
                    null,
                    0,
                    JoinWaitListTask(viewModel, time, timeFor, bind),
                    3
                )
            }
            28 -> {
                val sender = target as SendChannel<Any>
                // trySend does not suspend. When the channel is full or closed, the click event is
                // dropped and the result reports failure.
                val failed = sender.trySend(ClickEvent.INSTANCE).isFailure
            }
            else -> {
                val search = target as SearchBarController
                val editText = search.editText
                // Only a present edit text is cleared, and onTextCleared is called only in that
                // case.
                if (editText != null) {
                    editText.text?.clear()
                    search.onTextCleared()
                }
            }
        }
    }
}
