/*
 * Shows a paged list of notifications and routes taps on them. The lifecycle hooks wire the
 * refresh layout, the scroll listener, the toolbar and role-based buttons, and then request the
 * first page; scrolling to the end requests the next page, starting at the current list size.
 * Three observers watch the view model's notifications, filter and status flows. Each tap on an
 * item first acknowledges it if it is unread, then either deletes it or opens the screen for the
 * first populated field of the model. Mark-all-read goes through a confirm dialog and passes
 * notificationList to MainActivity's drawerState.
 */
package app.ui.notifications

import app.ui.recycler.MultiTypeAdapter
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import au.com.dortelio.R
import au.com.dortelio.domain.model.NotificationModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity
import au.com.dortelio.ui.notifications.NotificationsViewModel
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.ui.staffmeetings.list.StaffMeetingActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.swipelistview.SwipeListView
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import app.adapter.ConfirmDialogCallback
import app.binding.FragmentNotificationsBinding
import app.ui.helper.UiHelper
import kotlinx.coroutines.launch
import app.listeners.ItemActionListener
import navigation.Navigator
import app.convert.AppPreferences
import text.StringUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

class NotificationsFragment : BaseBindingFragment<FragmentNotificationsBinding>(),
    ItemActionListener {

    @JvmField var notificationAdapter: MultiTypeAdapter? = null
    /**
     * Passed unchanged to every loadNotifications call; nothing in this class changes it.
     */
    var filterKey = "-"
    /**
     * Its size is the offset used for the next page, and it is the list that mark-all-read sends,
     * so markAllAsRead does nothing while it is empty.
     */
    @JvmField var notificationList: ArrayList<NotificationModel?> = ArrayList()

    val viewModel: NotificationsViewModel by viewModels()

    /** Loads the next page once the list is scrolled to its end while nothing is loading. */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false only at
            // the bottom. Because setToolbarVisible turns refreshing on, the isRefreshing check
            // blocks a second page request until the refresh indicator is cleared.
            if (dy > 0 && !recyclerView.canScrollVertically(1) && !binding.refreshLayout.isRefreshing) {
                setToolbarVisible(true)
            }
        }
    }

    fun startIntent(intent: Intent) = startActivity(intent)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationsBinding {
        title = "Notifications"
        return FragmentNotificationsBinding.inflate(inflater, container)
    }

    /**
     * Opens the mark-all-read confirmation rather than touching the status bar; the dialog reports
     * back through ConfirmDialogCallback with 4 and this fragment.
     */
    override fun updateStatusBar() {
        UiHelper.showConfirmDialog(
            requireBaseActivity(),
            getString(R.string.title_notifications),
            getString(R.string.mark_all_notification_read_confirm),
            getString(R.string.yes),
            getString(R.string.cancel),
            ConfirmDialogCallback(4, this),
            null,
            true
        )
    }

    override fun initObservers() {
        // The integer passed to NotificationsObserver picks the flow it handles: 0 for the
        // notification list, 1 for filterFlow, which carries the mark-read results, and 2 for
        // statusFlow, which carries the delete results and the position on success.
        d_2.e(viewModel.notificationsFlowReadOnly)
           .observe(viewLifecycleOwner, NotificationsObserver(this, 0))
        d_2.e(viewModel.filterFlowReadOnly)
           .observe(viewLifecycleOwner, NotificationsObserver(this, 1))
        d_2.e(viewModel.statusFlowReadOnly)
           .observe(viewLifecycleOwner, NotificationsObserver(this, 2))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        (toolbarBinding.actionButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_read)
        (toolbarBinding.infoButton as AppCompatImageButton).setVisibility(View.VISIBLE)
        (toolbarBinding.infoButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_information)
        // A null preferences object or a missing key both give "", and an empty value keeps
        // btnDown hidden.
        val userType = AppPreferences.preferences?.getString("pref_user_type", "") ?: ""
        if (userType.isNotEmpty() && !StringUtils.matches(userType, "parent", true)) {
            binding.btnDown.setVisibility(View.VISIBLE)
        }
        // The integer tells NotificationHeaderClickListener which control it is on: 0 is the add
        // button, 1 the filter row and 2 the info button.
        val filterClick = NotificationHeaderClickListener(this, 1)
        binding.llFilter.setOnClickListener(filterClick)
        val infoClick = NotificationHeaderClickListener(this, 2)
        (toolbarBinding.infoButton as AppCompatImageButton).setOnClickListener(infoClick)
    }

    override fun initOthers() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.recyclerView.addOnScrollListener(scrollListener)

        requireBaseActivity()
        val layoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView: SwipeListView? = binding.recyclerView
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setLayoutManager(layoutManager)

        val staffType = AppPreferences.preferences?.getString("pref_staff_type", "") ?: ""
        // The comparison is exact, so only the value "admin" shows the add button and attaches its
        // listener.
        if (staffType == "admin") {
            binding.fabAdd.setVisibility(View.VISIBLE)
            val fabClick = NotificationHeaderClickListener(this, 0)
            binding.fabAdd.setOnClickListener(fabClick)
        }
        // false means offset 0, so the first page is requested as soon as the view is set up.
        setToolbarVisible(false)
    }

    /**
     * Despite its name, this loads notifications. With isRefresh true and 20 items already loaded,
     * the offset is 20 and the next page follows them; with false the offset is 0. The spinner is
     * turned on before the request, which also blocks the scroll listener from asking again.
     */
    override fun setToolbarVisible(isRefresh: Boolean) {
        binding.refreshLayout.setRefreshing(true)
        val offset = if (isRefresh) notificationList.size else 0
        viewModel.loadNotifications(offset, filterKey, isRefresh)
    }

    /**
     * Handles a tap on an item: acknowledge, then read icon, delete, or navigation. Navigation
     * checks the model's fields in a fixed order, and the first match opens its screen and
     * returns.
     */
    override fun onItemAction(position: Int, view: View, data: Any?) {
        val model = data as NotificationModel
        val eventId = model.isRead
        val notificationId = model.id

        // This runs before any branch, so a delete or a navigation tap also acknowledges an unread
        // item.
        if (!eventId) {
            viewModel.acknowledgeNotification(position, notificationId)
        }
        // A tap on the read icon stops after the acknowledgement.
        if (view.id == R.id.item_notification_imv_read) return

        if (view.id == R.id.item_notification_btn_delete) {
            val deleteModel = viewModel
            val centreId = oi_2.J()
            val userId = oi_2.Y()
            val token = oi_2.W()
            // The continuation reports through statusFlow, which observer index 2 handles.
            e_2.U(deleteModel).launch {
                deleteNotificationContinuation(deleteModel, centreId, userId, token, notificationId, position)
            }
            return
        }

        // For the nullable fields here and below, null skips the branch, an empty string opens a
        // list or section, and a value opens the item. For example, postId "" together with a set
        // fileUrl opens section 0, and the file is never opened.
        val postIds = model.postId
        if (postIds != null) {
            if (postIds.isEmpty()) {
                Navigator.openSection(requireBaseActivity(), false, 0)
            } else {
                val intent = Intent(requireBaseActivity(), PostDetailActivity::class.java)
                intent.putExtra("intent_post_media", postIds)
                startIntent(intent)
            }
            return
        }

        val videoUrl = model.videoUrl
        if (videoUrl != null) {
            val baseActivity: BaseActivity<*> = requireBaseActivity()
            if (videoUrl.isEmpty()) {
                Navigator.openVideo(baseActivity, "", false)
            } else {
                Navigator.openVideo(baseActivity, videoUrl, false)
            }
            return
        }

        val fileUrl = model.fileUrl
        if (fileUrl != null) {
            if (fileUrl.isEmpty()) {
                Navigator.openSection(requireBaseActivity(), false, 2)
            } else {
                Navigator.openFile(requireBaseActivity(), fileUrl)
            }
            return
        }

        // Non-null fields such as this one count only when they are non-empty.
        val feeStatus = model.feeStatus
        if (feeStatus.isNotEmpty()) {
            Navigator.openFeeStatus(requireBaseActivity(), feeStatus, false)
            return
        }

        val injuryChild = model.injuryChild
        if (injuryChild.isNotEmpty()) {
            val intent = Intent(requireBaseActivity(), MedicationDetailActivity::class.java)
            intent.putExtra("intent_injury_child", injuryChild)
            intent.putExtra("intent_injury_child_name", "")
            startIntent(intent)
            return
        }

        val injuryChild2 = model.incidentReportChild
        if (injuryChild2.isNotEmpty()) {
            val intent = Intent(requireBaseActivity(), ParentIncidentReportsActivity::class.java)
            intent.putExtra("intent_injury_child", injuryChild2)
            startIntent(intent)
            return
        }

        // Staff documents pass 2 as intent_document_staff, while plain documents pass 0 to the
        // detail screen and no extra to the list.
        val staffDocId = model.staffDocumentId
        if (staffDocId != null) {
            if (staffDocId.isEmpty()) {
                val intent = Intent(requireBaseActivity(), DocumentActivity::class.java)
                intent.putExtra("intent_document_staff", 2)
                startIntent(intent)
            } else {
                val intent = Intent(requireBaseActivity(), DocumentDetailActivity::class.java)
                intent.putExtra("intent_document_staff", 2)
                intent.putExtra("intent_curriculum_program_id", staffDocId)
                startIntent(intent)
            }
            return
        }

        val docId = model.documentId
        if (docId != null) {
            if (docId.isEmpty()) {
                startIntent(Intent(requireBaseActivity(), DocumentActivity::class.java))
            } else {
                val intent = Intent(requireBaseActivity(), DocumentDetailActivity::class.java)
                intent.putExtra("intent_document_staff", 0)
                intent.putExtra("intent_curriculum_program_id", docId)
                startIntent(intent)
            }
            return
        }

        val phone = model.phone
        if (phone.isNotEmpty()) {
            Navigator.openPhone(requireBaseActivity(), phone)
            return
        }

        if (model.staffMeetingId.isNotEmpty()) {
            startIntent(Intent(requireBaseActivity(), StaffMeetingActivity::class.java))
            return
        }

        val eventDetails = model.eventDetails
        if (eventDetails.isNotEmpty()) {
            val intent = Intent(requireBaseActivity(), ReportActivity::class.java)
            intent.putExtra("intent_report_page", getString(R.string.title_attendance))
            intent.putExtra("intent_event_details", eventDetails)
            startIntent(intent)
            return
        }

        if (model.pageTarget.isNotEmpty()) {
            Navigator.openPage(requireBaseActivity(), false)
            return
        }

        val staffId = model.staffId
        if (staffId.isNotEmpty()) {
            Navigator.openStaffProfile(requireBaseActivity(), staffId)
            return
        }

        val downloadUrl = model.downloadUrl
        if (downloadUrl != null) {
            if (downloadUrl.isEmpty()) {
                Navigator.openDownloads(requireBaseActivity(), false, false)
            } else {
                Navigator.openDownload(requireBaseActivity(), downloadUrl, false, false)
            }
            return
        }

        val diaryId = model.diaryId
        val dalveLixId = model.dalveLixId
        // A non-empty value in either id starts the package check.
        if (diaryId.length > 0 || dalveLixId.length > 0) {
            // The staff diary opens only on the Premium packages; otherwise the board check below runs
            val pkg1 = AppPreferences.preferences?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: ""
            // The same key is read a second time, so the result is true only for "Premium" or
            // "Premium Plus".
            val isPremium = if (pkg1 == "Premium") true else {
                val pkg2 = AppPreferences.preferences?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: ""
                pkg2 == "Premium Plus"
            }
            if (isPremium) {
                val intent = Intent(requireBaseActivity(), DalveLixActivity::class.java)
                // This is true whenever dalveLixId is non-empty, even if diaryId is empty.
                intent.putExtra("intent_open_from_push", dalveLixId.length > 0)
                intent.putExtra("intent_staff_diary_id", diaryId)
                requireBaseActivity().startActivity(intent)
                return
            }
        }

        // This is reached when every earlier field is empty, or when a diary id is set without a
        // Premium package. If boardId is also empty, the tap only acknowledges the item.
        val boardId = model.boardId
        if (boardId.isNotEmpty()) {
            val intent = Intent(requireBaseActivity(), BoardDetailsActivity::class.java)
            intent.putExtra("intent_curriculum_program_id", boardId)
            startIntent(intent)
        }
    }

    /**
     * Does nothing unless the host is MainActivity and at least one notification is loaded;
     * markAllReadContinuation is launched in the scope that d_2.J returns for this fragment.
     */
    fun markAllAsRead() {
        if (requireBaseActivity() is MainActivity && notificationList.isNotEmpty()) {
            d_2.J(this).launch {
                markAllReadContinuation(this@NotificationsFragment)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        // The stability flag the Java callers read (always stable).
        @JvmField val `$stable` = 0
    }
}
