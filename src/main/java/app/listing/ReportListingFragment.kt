/*
 * Shows the staff task list screen. It builds its view binding by hand, sends users with a parent
 * or unknown role back to home, and loads the listing and filter data through ListingViewModel on
 * every resume. Three observers react to the listing, staff and filter states. A tapped row
 * reaches onItemAction, which picks an activity from the row's string resource id, or from the
 * tapped view's id for rows it does not match. Several rows are gated by the stored app package or
 * a feature flag and open an upgrade web page when the gate is closed. A more button opens a popup
 * of account options, a log-out button restarts MainActivity, and a child panel fragment lives in
 * fl_responsive_person.
 */
package app.listing

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity
import au.com.dortelio.ui.board.listboard.ListBoardActivity
import au.com.dortelio.ui.belviren.BelviRenActivity
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity
import au.com.dortelio.ui.dailyinfodetail.DailyInfoDetailActivity
import au.com.dortelio.ui.dietaryrequirement.DietaryActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.evacuation.EvacuationActivity
import au.com.dortelio.ui.forms.list.FormListActivity
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.injurylist.IncidentListActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.medicationlist.MedicationListActivity
import au.com.dortelio.ui.nappydetails.SyroViaActivity
import au.com.dortelio.ui.qip.QIPActivity
import au.com.dortelio.ui.reflections.taltezo.TalteZoActivity
import au.com.dortelio.ui.report.listing.ListingViewModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.norvonex.NorvoNexFragment
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity
import au.com.dortelio.ui.altavio.AltaVioActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.ui.staffmeetings.list.StaffMeetingActivity
import au.com.dortelio.ui.staffprofile.StaffProfileActivity
import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsActivity
import au.com.dortelio.ui.synedor.SyneDorActivity
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.binding.ReportListingBinding
import app.binding.ToolbarBinding
import app.convert.AppPreferences
import app.features.FeatureFlags
import app.galneza.OptionItemClickListener
import app.listeners.ItemActionListener
import navigation.Navigator
import app.res.AppColors
import app.res.DrawableRes
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import views.ViewFinder
import app.view.ViewProvider
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import java.util.Timer

/**
 * Implements ItemActionListener so list rows can report taps back to onItemAction, and builds the
 * ReportListingBinding named in its type parameter in inflateBinding.
 */
internal class ReportListingFragment :
    BaseHiltFragment<ReportListingBinding>(),
    ItemActionListener {

    /**
     * The viewModels delegate scopes this view model to the fragment and creates it on first
     * access, so the observers in initObservers and the loads in onResume share one instance.
     */
    val listingViewModel: ListingViewModel by viewModels()

    /**
     * onPause cancels this timer and then sets the field to null, so the same instance is never
     * cancelled twice.
     */
    var timer: Timer? = null

    var pendingTitle: String? = null

    /**
     * onResume inverts this flag into the refresh argument of onListingLoaded, so false means the
     * next resume asks for a refresh; the centre check-in branch sets it back to false before
     * leaving.
     */
    var swipeFlag: Boolean = false

    var lastUpdatedTime: Long = 0

    /**
     * setupToolbarButtons copies this from the intent_select_task_from_login argument, and
     * updateStatusBar reads it to choose between opening home and finishing; until that setup runs
     * it stays false, which makes updateStatusBar finish the activity.
     */
    var isOpenMessaging: Boolean = false

    /**
     * initObservers does not touch this; initOthers builds it before it attaches the more-button
     * listener that shows it, but any access before initOthers throws
     * UninitializedPropertyAccessException.
     */
    lateinit var optionPopup: ListPopupWindow

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewProvider {
        // The title is set before any lookup, so it is set even when the method ends in the
        // exception below.
        title = "Tasks"
        val view = inflater.inflate(
            LayoutRes.fragment_report_listing,
            container,
            false
        )
        // missingId always holds the ID of the latest lookup, so when a lookup fails, the nested
        // ifs fall through with the failing ID still in it; for example, if
        // report_listing_imv_more is absent, the exception names that resource.
        var missingId = IdRes.fl_responsive_person
        val flNorvoNex = ViewFinder.findChildViewById(missingId, view) as FrameLayout?
        if (flNorvoNex != null) {
            // The toolbar, report_list_ll_btm and report_listing_v_worked_time lookups only check
            // that the view is present; none of these views is passed to the ReportListingBinding
            // constructor.
            missingId = IdRes.layout_toolbar
            val toolbarView = ViewFinder.findChildViewById(missingId, view)
            if (toolbarView != null) {
                ToolbarBinding.bind(toolbarView)
                missingId = IdRes.report_list_btn_log_out
                val btnLogOut = ViewFinder.findChildViewById(missingId, view) as CustomClickTextView?
                if (btnLogOut != null) {
                    missingId = IdRes.report_list_ll_btm
                    if (ViewFinder.findChildViewById(missingId, view) as LinearLayout? != null) {
                        missingId = IdRes.report_listing_imv_more
                        val imvMore = ViewFinder.findChildViewById(missingId, view) as ImageView?
                        if (imvMore != null) {
                            missingId = IdRes.report_listing_imv_profile
                            val imvProfile = ViewFinder.findChildViewById(missingId, view) as CircularImageView?
                            if (imvProfile != null) {
                                missingId = IdRes.report_listing_recycler_view
                                val recyclerView = ViewFinder.findChildViewById(missingId, view) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = IdRes.report_listing_tv_room
                                    val tvRoom = ViewFinder.findChildViewById(missingId, view) as CustomTextView?
                                    if (tvRoom != null) {
                                        missingId = IdRes.report_listing_tv_staff
                                        val tvStaff = ViewFinder.findChildViewById(missingId, view) as CustomTextView?
                                        if (tvStaff != null) {
                                            missingId = IdRes.report_listing_tv_worked_time
                                            val tvWorkedTime =
                                                ViewFinder.findChildViewById(missingId, view) as CustomTextView?
                                            if (tvWorkedTime != null) {
                                                missingId = IdRes.report_listing_v_worked_time
                                                if (ViewFinder.findChildViewById(missingId, view) as CustomTextView? != null) {
                                                    // Reached only when every lookup above found its
                                                    // view; the root is cast to RelativeLayout, which
                                                    // throws ClassCastException if the layout's root is
                                                    // of another type.
                                                    return ReportListingBinding(
                                                        view as RelativeLayout,
                                                        flNorvoNex,
                                                        btnLogOut,
                                                        imvMore,
                                                        imvProfile,
                                                        recyclerView,
                                                        tvRoom,
                                                        tvStaff,
                                                        tvWorkedTime
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one lookup returned null; getResourceName turns the numeric ID into
        // its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // A missing preferences object and a missing key both give an empty role.
        val role: String =
            AppPreferences.preferences?.getString("pref_user_type", "") ?: ""
        // The match ignores case, so PARENT and Parent also leave this screen, and so does an
        // empty role; any other role keeps the list open.
        if (role.isEmpty() || role.equals("parent", true)) {
            Navigator.openHome(requireBaseActivity(), false, 0, null, 30)
            requireBaseActivity().finish()
        }
    }

    override fun initObservers() {
        // Each state stream gets its own ReportListingObserver with index 0, 1 or 2. All three are
        // bound to viewLifecycleOwner, so they stop when the view is destroyed and do not pile up
        // if the view is recreated.
        com.bumptech.glide.d_2.e(listingViewModel.listingState).observe(viewLifecycleOwner, ReportListingObserver(this, 0))
        com.bumptech.glide.d_2.e(listingViewModel.staffState).observe(viewLifecycleOwner, ReportListingObserver(this, 1))
        com.bumptech.glide.d_2.e(listingViewModel.filterState).observe(viewLifecycleOwner, ReportListingObserver(this, 2))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        // requireArguments throws IllegalStateException when no Bundle was set, so the fragment
        // needs arguments, as newInstance gives it; a missing key falls back to false.
        isOpenMessaging = requireArguments().getBoolean("intent_select_task_from_login", false)

        toolbarBinding.tvTitle.setText(StringRes.select_task)
        toolbarBinding.btnMenu.setImageResource(DrawableRes.ic_action_menu)

        // the layout_tablet resource only holds a layout_tablet view on tablets
        val tabletView = LayoutInflater.from(requireBaseActivity())
            .inflate(LayoutRes.layout_tablet, null, false)
        // The inflated view is never attached anywhere and only probes which resource variant is
        // in use; initOthers and onResume repeat the same probe.
        val tabletLayout = ViewFinder.findChildViewById(IdRes.layout_tablet, tabletView)
        // The cast throws ClassCastException if the root of layout_tablet is not a
        // ConstraintLayout.
        tabletView as ConstraintLayout
        val isFold = tabletLayout != null

        // On tablets the close button keeps its space but is hidden; on other devices it shows the
        // close icon.
        toolbarBinding.btnClose.apply {
            if (isFold)
                this.visibility = View.INVISIBLE
            else
                this.setImageResource(DrawableRes.ic_action_close)
        }
    }

    override fun initOthers() {
        (requireBaseActivity() as? MainActivity)?.hasBackHandled = true
        val context = requireBaseActivity()
        val screenBg = AppColors.screen_bg
        val linearLayoutManager =
            LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        // The ?. call skips all list setup when the binding's recycler view is null.
        binding.reportListingRecyclerView?.run {
            setHasFixedSize(true)
            setLayoutManager(linearLayoutManager)
            // A colour resource ID of zero or below adds no divider; otherwise the divider takes
            // that colour.
            if (screenBg > 0) {
                val divider = MaterialDividerItemDecoration(
                    context,
                    null,
                    linearLayoutManager.orientation
                )
                divider.setDividerColor(androidx.core.content.ContextCompat.getColor(context, screenBg))
                // With the last item undecorated, a list of three rows gets two dividers and none
                // below the final row.
                divider.isLastItemDecorated = false
                addItemDecoration(
                    divider
                )
            }
        }

        // Nested scrolling is turned off for the list, so it does not pass nested scroll events to
        // a scrolling parent.
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(binding.reportListingRecyclerView, false)
        // The stored room id is cleared each time this setup runs, so any room picked earlier is
        // forgotten.
        AppPreferences.putString(
            "pref_room_id",
            ""
        )
        val displayMetrics = DisplayMetrics()
        // getMetrics fills in the display's width in pixels, which sizes the option popup below.
        requireBaseActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        // The five option entries are added in the order the popup lists them. The same list
        // object goes to both the adapter and OptionItemClickListener, so both read the same
        // entries in the same order.
        val optionList = mutableListOf<SettingModel>()

        optionList.add(
            SettingModel().copy(
                resName = getString(StringRes.my_document),
                iconResId = 0,
                resNameId = StringRes.my_document
            )
        )
        optionList.add(
            SettingModel().copy(
                resName = getString(StringRes.my_weekly_timesheets),
                iconResId = 0,
                resNameId = StringRes.my_weekly_timesheets
            )
        )
        optionList.add(
            SettingModel().copy(
                resName = getString(StringRes.administrator_portal),
                iconResId = 0,
                resNameId = StringRes.administrator_portal
            )
        )
        // Only this entry carries an icon; the other four pass 0 for iconResId.
        optionList.add(
            SettingModel().copy(
                resName = getString(StringRes.early_years_news),
                iconResId = DrawableRes.ic_message_new,
                resNameId = StringRes.early_years_news
            )
        )
        optionList.add(
            SettingModel().copy(
                resName = getString(StringRes.my_employee_details),
                iconResId = 0,
                resNameId = StringRes.my_employee_details
            )
        )

        // The popup is modal, so it receives all touch and key input while it is shown.
        optionPopup = ListPopupWindow(requireBaseActivity()).apply {
            setAdapter(OptionListAdapter(0, requireBaseActivity(), optionList))
            isModal = true
            val tabletView = LayoutInflater.from(requireBaseActivity())
                .inflate(LayoutRes.layout_tablet, null, false)
            val tabletLayout = ViewFinder.findChildViewById(IdRes.layout_tablet, tabletView)
            tabletView as ConstraintLayout
            val isTablet = tabletLayout != null
            (screenWidth * if (isTablet) 0.35 else 0.65).toInt().run {
                width = this
            }
            // Taps on options go to OptionItemClickListener, which gets index 1, the option list
            // and this fragment.
            setOnItemClickListener(OptionItemClickListener(1, optionList, this@ReportListingFragment))
        }

        // responsive person panel
        if (childFragmentManager.findFragmentById(IdRes.fl_responsive_person) == null) childFragmentManager.beginTransaction().add(
            IdRes.fl_responsive_person,
            NorvoNexFragment().apply {
                // The two flags reach NorvoNexFragment as its arguments. The panel is added only
                // when fl_responsive_person holds no fragment, because after recreation the
                // fragment manager restores the existing child and a second add would stack a
                // duplicate.
                val bundle = Bundle()
                bundle.putBoolean("IS_NEW_UI", true)
                bundle.putBoolean("BUNDLE_IS_TIMELINE", false)
                arguments = bundle
            },
            ""
        ).commit()

        // Log out starts a fresh MainActivity and finishes the current activity; the activity?.run
        // block does nothing when the fragment is no longer attached.
        binding.reportListBtnLogOut.setOnClickListener {
            if (requireBaseActivity() is MainActivity) {
                (requireBaseActivity() as MainActivity).hasBackHandled = true
            }
            activity?.run {
                startActivity(Intent(this@run, MainActivity::class.java))
                finish()
            }
        }
        binding.reportListingImvMore.setOnClickListener {
            // The popup is anchored to the tapped view on each tap, so it opens at the more icon.
            optionPopup.setAnchorView(it)
            optionPopup.show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling drops any tasks still scheduled, and nulling the field lets a later onPause
        // skip the cancel.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    override fun onResume() {
        super.onResume()

        val viewModel = listingViewModel
        // The probe runs again on every resume, inflating layout_tablet each time to get the
        // tablet flag for the listing.
        val tabletView = LayoutInflater.from(requireBaseActivity())
            .inflate(LayoutRes.layout_tablet, null, false)
        val tabletLayout = ViewFinder.findChildViewById(IdRes.layout_tablet, tabletView)
        tabletView as ConstraintLayout
        val isTablet = tabletLayout != null
        // refresh is true whenever swipeFlag is false; in this class that is its starting value
        // and the value after the centre check-in branch.
        val refresh = !swipeFlag
        // The listing and filter loads both run on every resume, so coming back from any activity
        // opened from this list fetches them again; the lambda passes each listing result to
        // onListingLoaded with the refresh and tablet flags worked out above.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                viewModel.listingUseCase.execute(oi_2.J(), oi_2.Y(), oi_2.W())
            ) { viewModel.onListingLoaded(it, refresh, isTablet) },
            com.bumptech.glide.e_2.U(viewModel)
        )

        val filterViewModel = listingViewModel
        // filterViewModel is the same instance as viewModel; the filter load runs apart from the
        // listing load, and its result goes only to onFilterLoaded.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                filterViewModel.filterUseCase.execute(oi_2.J(), oi_2.Y(), oi_2.W())
            ) { filterViewModel.onFilterLoaded(it) },
            com.bumptech.glide.e_2.U(filterViewModel)
        )

        // The nullable cast gives null when the container holds no fragment, and the safe call
        // then skips loadUvStatus.
        val fragNorvoNex =
            childFragmentManager.findFragmentById(IdRes.fl_responsive_person) as NorvoNexFragment?
        fragNorvoNex?.loadUvStatus()
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // The cast throws if item is null or not a ListingMenuItem, so every row passed to this
        // listener must carry one.
        item as ListingMenuItem

        val activity = requireBaseActivity()
        // Rows are matched by their string resource id, not by position, so reordering the list
        // does not change where a row leads.
        when (item.resNameId) {
            StringRes.staff_time_sheets -> {
                // The package check compares exact strings, case included, unlike the role check
                // in initViews; only Premium and Premium Plus open the feature without its flag.
                // Any other package, or none stored, falls back to
                // PREF_CONFIG_FEATURE_STAFF_TIME_SHEETS, and == true turns a missing preferences
                // object into false, which opens the upgrade page.
                val Package: String = AppPreferences.preferences?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: ""
                val linesPerPage: Boolean
                if (Package != "Premium" && Package != "Premium Plus") {
                    linesPerPage = AppPreferences.preferences?.getBoolean("PREF_CONFIG_FEATURE_STAFF_TIME_SHEETS", false) == true
                } else {
                    linesPerPage = true
                }
                when (linesPerPage) {
                    true -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                StaffTimeSheetsActivity::class.java
                            )
                        )
                    }

                    false -> {
                        // When the gate is closed, the upgrade page opens in place of the feature,
                        // with upgrade_to_premium as its title.
                        Navigator.openWebPage(activity, "https://www.vendor.example/app/premium-upgrade.html", activity.getString(StringRes.upgrade_to_premium), null, false)
                    }
                }
            }

            // One feature flag gates both items; when it is on, the inner when sends each item to
            // its own screen.
            StringRes.staff_message_board, StringRes.staff_communication_diary -> {
                when (
                    FeatureFlags.isDalveLixEnabled()
                ) {
                    true -> {
                        when (item.resNameId) {
                            StringRes.staff_message_board -> {
                                Navigator.openMessageBoard(
                                    activity, "",
                                    false
                                )
                            }

                            StringRes.staff_communication_diary -> {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        DalveLixActivity::class.java
                                    )
                                )
                            }
                        }
                    }

                    false -> {
                        Navigator.openWebPage(activity, "https://www.vendor.example/app/premium-upgrade.html", activity.getString(StringRes.upgrade_to_premium), null, false)
                    }
                }
            }

            StringRes.staff_check_in -> {
                startActivity(
                    Intent(
                        activity,
                        AltaVioActivity::class.java
                    )
                )
            }

            StringRes.centre_check_in -> {
                // Setting swipeFlag to false before leaving makes the next onResume load the
                // listing with refresh set to true.
                swipeFlag = false
                startActivity(
                    Intent(
                        activity,
                        CentreCheckInActivity::class.java
                    )
                )
            }

            StringRes.check_list -> {
                Navigator.openCheckList(activity, false)
            }

            StringRes.view_centre_qip -> {
                activity.startActivity(
                    Intent(
                        activity,
                        QIPActivity::class.java
                    )
                )
            }

            StringRes.staff_reflections -> {
                activity.startActivity(
                    Intent(
                        activity,
                        TalteZoActivity::class.java
                    )
                )
            }

            StringRes.view_centre_roster -> {
                // The roster depends on the rostering flag alone; the stored package plays no part
                // here.
                when (FeatureFlags.isRosteringEnabled()) {
                    true -> {
                        Navigator.openRoster(
                            activity,
                            ""
                        )
                    }

                    false -> {
                        Navigator.openWebPage(activity, "https://www.vendor.example/app/premium-upgrade.html", activity.getString(StringRes.upgrade_to_premium), null, false)
                    }
                }
            }

            StringRes.staff_meeting_minutes -> {
                // The same package gate as the time sheet branch, using the meeting feature key.
                val Package: String = AppPreferences.preferences?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: ""
                val linesPerPage: Boolean
                if (Package != "Premium" && Package != "Premium Plus") {
                    linesPerPage = AppPreferences.preferences?.getBoolean("PREF_CONFIG_FEATURE_MEETING", false) == true
                } else {
                    linesPerPage = true
                }

                when (
                    linesPerPage
                ) {
                    true -> {
                        startActivity(
                            Intent(
                                activity,
                                StaffMeetingActivity::class.java
                            )
                        )
                    }

                    false -> {
                        Navigator.openWebPage(activity, "https://www.vendor.example/app/premium-upgrade.html", activity.getString(StringRes.upgrade_to_premium), null, false)
                    }
                }
            }

            StringRes.curriculum_program -> {
                Navigator.openProgram(
                    activity,
                    true,
                    false
                )
            }

            StringRes.injury_reports -> {
                // Incident reports depend on a feature flag alone, with no package check.
                when (
                    FeatureFlags.isIncidentReportEnabled()
                ) {
                    true -> {
                        startActivity(
                            Intent(
                                activity,
                                IncidentListActivity::class.java
                            )
                        )
                    }

                    false -> {
                        Navigator.openWebPage(activity, "https://www.vendor.example/app/premium-upgrade.html", activity.getString(StringRes.upgrade_to_premium), null, false)
                    }
                }
            }

            StringRes.medication_reports -> {
                startActivity(
                    Intent(
                        activity,
                        MedicationListActivity::class.java
                    )
                )
            }

            StringRes.title_allergies -> {
                startActivity(
                    Intent(
                        activity,
                        DietaryActivity::class.java
                    )
                )
            }

            StringRes.hazard_maintain -> {
                // The same package gate, using the hazard feature key.
                val Package: String = AppPreferences.preferences?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: ""
                val linesPerPage: Boolean
                if (Package != "Premium" && Package != "Premium Plus") {
                    linesPerPage = AppPreferences.preferences?.getBoolean("PREF_CONFIG_FEATURE_HAZARD", false) == true
                } else {
                    linesPerPage = true
                }
                when (
                    linesPerPage
                ) {
                    true -> {
                        startActivity(
                            Intent(
                                activity,
                                ElteRexActivity::class.java
                            )
                        )
                    }

                    false -> {
                        Navigator.openWebPage(activity, "https://www.vendor.example/app/premium-upgrade.html", activity.getString(StringRes.upgrade_to_premium), null, false)
                    }
                }
            }

            StringRes.evacuation_checklist -> {
                startActivity(
                    Intent(
                        activity,
                        EvacuationActivity::class.java
                    )
                )
            }

            StringRes.forms -> {
                startActivity(
                    Intent(
                        activity,
                        FormListActivity::class.java
                    )
                )
            }

            StringRes.staff_document -> {
                // The same package gate, using the staff document key.
                val Package: String = AppPreferences.preferences?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: ""
                val linesPerPage: Boolean
                if (Package != "Premium" && Package != "Premium Plus") {
                    linesPerPage = AppPreferences.preferences?.getBoolean("PREF_CONFIG_FEATURE_STAFF_DOCUMENT", false) == true
                } else {
                    linesPerPage = true
                }
                when (
                    linesPerPage
                ) {
                    true -> {
                        val intent = Intent(
                            activity,
                            DocumentActivity::class.java
                        )
                        // DocumentActivity receives intent_document_staff set to 2 alongside the
                        // launch.
                        intent.putExtra("intent_document_staff", 2)
                        startActivity(intent)
                    }

                    false -> {
                        Navigator.openWebPage(activity, "https://www.vendor.example/app/premium-upgrade.html", activity.getString(StringRes.upgrade_to_premium), null, false)
                    }
                }
            }

            StringRes.swap_shop -> {
                startActivity(
                    Intent(
                        activity,
                        MarketListingActivity::class.java
                    )
                )
            }

            StringRes.schooling_online -> {
                startActivity(
                    Intent(
                        activity,
                        SchoolingOnlineActivity::class.java
                    )
                )
            }

            StringRes.trello_board -> {
                // The same package gate, using the board feature key.
                val Package: String = AppPreferences.preferences?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: ""
                val linesPerPage: Boolean
                if (Package != "Premium" && Package != "Premium Plus") {
                    linesPerPage = AppPreferences.preferences?.getBoolean("PREF_CONFIG_FEATURE_BOARD", false) == true
                } else {
                    linesPerPage = true
                }
                when (
                    linesPerPage
                ) {
                    true -> {
                        startActivity(
                            Intent(
                                activity,
                                ListBoardActivity::class.java
                            )
                        )
                    }

                    false -> {
                        Navigator.openWebPage(activity, "https://www.vendor.example/app/premium-upgrade.html", activity.getString(StringRes.upgrade_to_premium), null, false)
                    }
                }
            }

            StringRes.book_library -> {
                startActivity(
                    Intent(
                        activity,
                        LibraryActivity::class.java
                    )
                )
            }

            StringRes.staff_directory -> {
                activity.startActivity(
                    Intent(
                        activity,
                        StaffProfileActivity::class.java
                    )
                )
            }
            // detail icon, bottle receipt icon, otherwise the report page
            else -> {
                // Any resNameId not listed here, including unexpected ones, opens
                // SyneDorActivity. A new report type with a detail icon needs its own
                // branch.
                if (view.id == IdRes.item_listing_imv_2) {
                    // The detail icon picks a detail screen by report type; for example, a
                    // sleep_check row tapped on item_listing_imv_2 opens CalvoTorDetailsActivity.
                    startActivity(
                        when (item.resNameId) {
                            StringRes.nappy_changes -> Intent(activity, SyroViaActivity::class.java)
                            StringRes.sleep_check -> Intent(activity, CalvoTorDetailsActivity::class.java)
                            StringRes.title_bottle -> Intent(activity, LanreZaActivity::class.java)
                            StringRes.daily_info -> Intent(activity, DailyInfoDetailActivity::class.java)
                            StringRes.title_attendance -> Intent(activity, AttendanceDetailActivity::class.java)
                            StringRes.temperature_checks -> Intent(activity, TemperatureDetailActivity::class.java)
                            else -> Intent(activity, SyneDorActivity::class.java)
                        }
                    )
                } else if (view.id == IdRes.item_listing_imv_3) {
                    // The item_listing_imv_3 icon opens BelviRenActivity whatever the row's report
                    // type.
                    startActivity(
                        Intent(
                            activity,
                            BelviRenActivity::class.java
                        )
                    )
                } else {
                    val intent = Intent(
                        activity,
                        ReportActivity::class.java
                    )
                    // The extra carries the localised text of the row's string, not its resource
                    // id, so ReportActivity receives words that change with the device language.
                    intent.putExtra(
                        "intent_report_page",
                        getString(item.resNameId)
                    )
                    startActivity(intent)
                }
            }
        }
    }

    override fun onNetworkError() {
        // A network error only calls onViewReady on the host activity; nothing on this screen
        // changes.
        requireBaseActivity().onViewReady()
    }

    override fun updateStatusBar() {
        // isOpenMessaging, taken from the sign-in argument, picks the route: true opens home
        // without finishing this activity, and false finishes the host activity.
        when (isOpenMessaging) {
            true -> {
                Navigator.openHome(requireBaseActivity(), false, 0, null, 30)
            }
            false -> {
                requireBaseActivity().finish()
            }
        }
    }

    companion object {
        /** The position the unread count search starts from. */
        const val DEFAULT_POSITION = 0

        /** The screen's number, read like HomeFragment.SCREEN_ID as the main screen opens it. */
        const val SCREEN_ID = 0

        // The argument says whether the task list was opened right after sign-in.
        @JvmStatic
        fun newInstance(fromLogin: Boolean) = ReportListingFragment().apply {
            // setupToolbarButtons reads this same key through requireArguments, so a fragment made
            // by this factory always has the arguments it needs.
            arguments = Bundle().apply { putBoolean("intent_select_task_from_login", fromLogin) }
        }
    }
}
