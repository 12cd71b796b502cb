/*
 * Dispatches loaded data and errors for 30 different screens through one observer class. Each
 * constructor records the screen as a `kind` number and keeps the screen itself as `owner`.
 * `onGenericError` receives a loaded value and either handles it inline or casts it and routes it
 * by `kind` to `handleConfig`, `handleList`, `handleFlag` or `handleEntity`. Each branch casts
 * `owner` back to its screen type, then updates views, navigates, sets a result or finishes.
 * `onLoading`, `onErrorRes` and `onErrorMessage` change the base behaviour for a few kinds only.
 * Both fields are fixed at construction, so one instance always serves one screen.
 */
package obtetor

import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.ConfirmDialogCallback
import app.adapter.MultiTypeAdapter as PostListAdapter
import app.binding.FragmentNotificationsBinding
import app.binding.NewsletterBinding
import app.binding.NotTaggedBinding
import databinding.ParentIncidentReportsBinding
import app.binding.ListRefreshBinding as ActivityParentNewsBinding
import databinding.PrivateNoteBinding
import app.binding.RefreshRecyclerBinding as SchoolingOnlineBinding
import databinding.StaffMeetingBinding
import databinding.StaffNewsBinding
import app.binding.StaffProfileBinding
import app.binding.TalteZoBinding
import app.binding.StaffTimeSheetsBinding
import databinding.ActivityTagStaffBinding
import databinding.ActivityUpdateProgramBinding
import app.norrotia.ui.TabPagerAdapter
import app.common.AppHelper
import app.common.AppState
import app.convert.AppPreferences
import app.feedback2.ItemAdapter
import app.media.TabLayoutConfigurator
import app.relatedposts.RelatedPostsResult
import app.report.SunscreenReportFragment
import bottles.BottlesFragment
import app.report.daily.DailyInfoFragment
import app.report.nappychanges.NappyChangesFragment
import app.resetpassword.PasswordUpdateResult
import app.calvotor.CalvoTorFragment
import app.staffinvite.StaffInviteFragment
import app.garderix.ReportsFragment
import app.garderix.GardeRixResult
import app.taltezo.TalteZoFragment
import app.stafftimesheets.TabLayoutHelper
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import app.ui.adapter.MultiTypeAdapter
import app.ui.common.StateObserver
import app.ui.helper.UiHelper
import app.ui.recycler.MultiTypeAdapter as SimpleRecyclerAdapter
import app.staff.StaffAdapter as TagStaffAdapter
import views.ViewFinder
import au.com.dortelio.R
import au.com.dortelio.domain.model.ConfigModel
import au.com.dortelio.domain.model.GardeRixModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.obtetor.ObteTorActivity
import au.com.dortelio.ui.newsletter.NewsletterActivity
import au.com.dortelio.ui.nottagged.NotTaggedActivity
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity
import au.com.dortelio.ui.parentnews.ParentNewsActivity
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildrenInActivity
import au.com.dortelio.ui.parenttagchild.ParentTagChildrenActivity
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity
import ui.preview.MediaPreviewFragment
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity
import au.com.dortelio.ui.publicmode.PublicModeActivity
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.report.listing.ReportListingActivity
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity
import au.com.dortelio.ui.splash.SplashActivity
import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity
import au.com.dortelio.ui.staffmeetings.list.StaffMeetingActivity
import au.com.dortelio.ui.calvelix.CalveLixActivity
import au.com.dortelio.ui.staffprofile.StaffProfileActivity
import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsActivity
import au.com.dortelio.ui.tagstaff.TagStaffActivity
import au.com.dortelio.ui.updateprogram.UpdateProgramActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import java.io.Serializable
import java.util.Locale
import report.ui.TemperatureCheckFragment

class ResultObserver : StateObserver {
    // Which screen this observer serves; selects the branch in each callback.
    val kind: Int
    /**
     * Typed as Any and cast back in every branch. The cast succeeds because each constructor sets
     * `owner` and `kind` together, so a branch chosen by `kind` always finds the matching screen
     * type.
     */
    val owner: Any

    /**
     * There is one constructor per screen, numbered 0 to 29 in declaration order. The activity or
     * fragment is also handed to the base observer, which is the object reached through the
     * `super` calls below.
     */
    constructor(activity: ObteTorActivity) : super(activity) {
        kind = 0
        owner = activity
    }

    constructor(activity: NewsletterActivity) : super(activity) {
        kind = 1
        owner = activity
    }

    constructor(fragment: ReportsFragment) : super(fragment) {
        kind = 2
        owner = fragment
    }

    constructor(activity: NotTaggedActivity) : super(activity) {
        kind = 3
        owner = activity
    }

    constructor(activity: ParentIncidentReportsActivity) : super(activity) {
        kind = 4
        owner = activity
    }

    constructor(activity: ParentNewsActivity) : super(activity) {
        kind = 5
        owner = activity
    }

    constructor(activity: ParentSignChildrenInActivity) : super(activity) {
        kind = 6
        owner = activity
    }

    constructor(activity: ParentTagChildrenActivity) : super(activity) {
        kind = 7
        owner = activity
    }

    constructor(activity: AddPostFeedbackActivity) : super(activity) {
        kind = 8
        owner = activity
    }

    constructor(fragment: MediaPreviewFragment) : super(fragment) {
        kind = 9
        owner = fragment
    }

    constructor(activity: AddPrivateNoteActivity) : super(activity) {
        kind = 10
        owner = activity
    }

    constructor(activity: PrivateNoteActivity) : super(activity) {
        kind = 11
        owner = activity
    }

    constructor(activity: PublicModeActivity) : super(activity) {
        kind = 12
        owner = activity
    }

    constructor(activity: PushNotificationActivity) : super(activity) {
        kind = 13
        owner = activity
    }

    constructor(fragment: TalteZoFragment) : super(fragment) {
        kind = 14
        owner = fragment
    }

    constructor(activity: RelatedPostsActivity) : super(activity) {
        kind = 15
        owner = activity
    }

    constructor(activity: ReportListingActivity) : super(activity) {
        kind = 16
        owner = activity
    }

    constructor(activity: ReportActivity) : super(activity) {
        kind = 17
        owner = activity
    }

    constructor(fragment: StaffInviteFragment) : super(fragment) {
        kind = 18
        owner = fragment
    }

    constructor(activity: ResetPasswordActivity) : super(activity) {
        kind = 19
        owner = activity
    }

    constructor(activity: SchoolingOnlineActivity) : super(activity) {
        kind = 20
        owner = activity
    }

    constructor(activity: SplashActivity) : super(activity) {
        kind = 21
        owner = activity
    }

    constructor(activity: NorroVikActivity) : super(activity) {
        kind = 22
        owner = activity
    }

    constructor(activity: StaffMeetingDetailsActivity) : super(activity) {
        kind = 23
        owner = activity
    }

    constructor(activity: StaffMeetingActivity) : super(activity) {
        kind = 24
        owner = activity
    }

    constructor(activity: CalveLixActivity) : super(activity) {
        kind = 25
        owner = activity
    }

    constructor(activity: StaffProfileActivity) : super(activity) {
        kind = 26
        owner = activity
    }

    constructor(activity: StaffTimeSheetsActivity) : super(activity) {
        kind = 27
        owner = activity
    }

    constructor(activity: TagStaffActivity) : super(activity) {
        kind = 28
        owner = activity
    }

    constructor(activity: UpdateProgramActivity) : super(activity) {
        kind = 29
        owner = activity
    }

    /**
     * Handles a loaded value for the owning screen. Kinds 0, 2, 12, 15 and 19 are handled inline.
     * Every other kind casts `data` to the type its helper expects and delegates, so a value of
     * the wrong type throws ClassCastException at the cast.
     */
    override fun onGenericError(data: Any?) {
        when (this.kind) {
            0 -> {
                // This branch runs the base handling before the null check, as the other inline
                // branches also do, so it happens even for a null result.
                val result = data as TimeSheetsResult?
                super.onGenericError(result)
                if (result != null) {
                    with(owner as ObteTorActivity) {
                        // The adapter is attached before `currentItem` and the tab mediator are
                        // set. ViewPager2 ignores a current item chosen while it has no adapter,
                        // and TabLayoutMediator.attach throws if the pager has no adapter.
                        val adapter = TabPagerAdapter(supportFragmentManager, lifecycle, result.weeks, 2)
                        (binding as StaffTimeSheetsBinding).viewPager.adapter = adapter
                        (binding as StaffTimeSheetsBinding).viewPager.currentItem = result.currentIndex
                        (binding as StaffTimeSheetsBinding).viewPager.offscreenPageLimit = 2
                        // Links the tab strip to the pager's pages. It must come after the adapter
                        // is in place, as noted above.
                        TabMediator(
                            (binding as StaffTimeSheetsBinding).tabLayout,
                            (binding as StaffTimeSheetsBinding).viewPager,
                            TabLayoutConfigurator(20, adapter)
                        ).attach()
                        // The loading indicator is cleared only after a non-null result. A null
                        // result leaves it showing.
                        hideLoading()
                    }
                }
            }
            1 -> handleList(data as List<*>?)
            // Paging merge for notifications. With `loadMore`, new items are appended, so 20 held
            // plus 10 loaded gives 30. Otherwise the incoming list replaces the held list
            // outright.
            2 -> {
                val result = data as GardeRixResult?
                super.onGenericError(result)
                if (result != null) {
                    with(owner as ReportsFragment) {
                        (binding!! as FragmentNotificationsBinding).refreshLayout.isRefreshing = false
                        val loadMore = result.loadMore
                        val notifications = result.notifications
                        if (loadMore) {
                            if (notifications != null) {
                                // When `gotNotifications` is still null, the safe call appends
                                // nothing and the list stays null until a non-loadMore result
                                // arrives.
                                gotNotifications?.addAll(notifications)
                            }
                        } else {
                            gotNotifications = notifications as ArrayList<GardeRixModel>?
                        }
                        val existing = adapter
                        // The adapter always receives the merged list and a full
                        // `notifyDataSetChanged`, so appended pages redraw every row.
                        existing.setItems(gotNotifications)
                        existing.notifyDataSetChanged()
                    }
                }
            }
            // Kinds 8, 9, 10, 22 and 23 deliver a Boolean outcome, and all of them go to
            // `handleFlag`.
            8, 9, 10 -> handleFlag(data as Boolean?)
            3, 4, 5, 6, 7 -> handleList(data as List<*>?)
            11 -> handleList(data as List<*>?)
            12 -> {
                val model = data as UserModel?
                super.onGenericError(model)
                // Only admin and staff users continue. Any other user type, or a null model, stops
                // after the base handling.
                if (model?.userType == "admin" || model?.userType == "staff") {
                    // Leaving public mode turns attendance mode off and blanks its stored user id
                    // before navigation.
                    AppPreferences.putBoolean("pref_is_attendance_mode_enabled", false)
                    AppPreferences.putString("pref_attendance_mode_user_id", "")
                    // The `!!` cannot fail here, because the condition above is true only for a
                    // non-null model. The login type is forced to staff for both admin and staff.
                    model!!.loginType = "staff"
                    (owner as PublicModeActivity).navigateAfterLogin(model)
                }
            }
            13 -> handleEntity(data as BaseEntity?)
            14 -> handleList(data as List<*>?)
            // Uses the same append-or-replace paging rule as kind 2, applied to related posts.
            15 -> {
                val result = data as RelatedPostsResult?
                super.onGenericError(result)
                if (result != null) {
                    with(owner as RelatedPostsActivity) {
                        val posts = result.posts
                        if (result.loadMore) {
                            if (posts != null) {
                                relatedPosts?.addAll(posts)
                            }
                        } else {
                            relatedPosts = posts
                        }
                        // Passes the merged list to the adapter and redraws every row.
                        mAdapter.setItems(this.relatedPosts)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
            16 -> handleConfig(data as ConfigModel?)
            17 -> handleList(data as List<*>?)
            18 -> handleEntity(data as BaseEntity?)
            19 -> {
                val result = data as PasswordUpdateResult?
                super.onGenericError(result)
                if (result != null) {
                    with(owner as ResetPasswordActivity) {
                        val status = result.status
                        // The outcome depends on the status string. `updated` shows the password
                        // or PIN success text, depending on `isPassword`, and closes the screen.
                        // `pin_error` shows the PIN failure text. Any other status, including
                        // null, shows the password failure text and keeps the screen open.
                        if (status == "updated") {
                            showErrorRes(if (result.isPassword) R.string.msg_update_password_success else R.string.msg_update_pin_success)
                            finish()
                        } else {
                            showErrorRes(if (status == "pin_error") R.string.update_pin_fails else R.string.err_update_password_fail)
                        }
                    }
                }
            }
            20 -> handleList(data as List<*>?)
            21 -> handleConfig(data as ConfigModel?)
            22, 23 -> handleFlag(data as Boolean?)
            // Kinds 0 to 28 are all listed above, so the `else` arm serves only kind 29, the
            // program update screen.
            24, 25, 26, 27, 28 -> handleList(data as List<*>?)
            else -> handleEntity(data as BaseEntity?)
        }
    }

    /**
     * Kind 10 shows its own progress dialog instead of the base indicator. Its result and error
     * paths below hide that dialog again. Kind 21 shows no loading state at all.
     */
    override fun onLoading() {
        when (this.kind) {
            10 -> with(owner as AddPrivateNoteActivity) {
                showProgressDialog()
            }
            21 -> {
            }
            else -> super.onLoading()
        }
    }

    /**
     * Error resources are handled per screen. Kinds 6 and 21 show the base error and then close,
     * because those screens cannot continue without their data.
     */
    override fun onErrorRes(resId: Int) {
        when (this.kind) {
            6 -> with(owner as ParentSignChildrenInActivity) {
                super.onErrorRes(resId)
                finish()
            }
            // Shows the error, then hides the dialog opened in `onLoading`, so the screen can be
            // used again.
            10 -> with(owner as AddPrivateNoteActivity) {
                showErrorRes(resId)
                AddPrivateNoteActivity.hideProgressDialog(this)
            }
            12 -> {
                // A config load failure logs the user out of public mode. Other errors use the
                // base handling.
                if (resId == R.string.msg_config_load_fails) (owner as PublicModeActivity).logout()
                else super.onErrorRes(resId)
            }
            17 -> {
                // Only an invalid user logs out here. Any other resource id is dropped without the
                // base handling.
                if (resId == R.string.invalid_user) (owner as ReportActivity).logout()
            }
            21 -> with(owner as SplashActivity) {
                super.onErrorRes(resId)
                finish()
            }
            else -> super.onErrorRes(resId)
        }
    }

    override fun onErrorMessage(message: String) {
        when (this.kind) {
            6 -> with(owner as ParentSignChildrenInActivity) {
                super.onErrorMessage(message)
                finish()
            }
            // Hides the progress dialog first, then shows the message text.
            10 -> with(owner as AddPrivateNoteActivity) {
                AddPrivateNoteActivity.hideProgressDialog(this)
                showMessage(message)
            }
            21 -> with(owner as SplashActivity) {
                super.onErrorMessage(message)
                finish()
            }
            else -> super.onErrorMessage(message)
        }
    }

    /**
     * Only kinds 16 and 21 reach this method. Any other kind would fall to the `else` arm and
     * throw when it casts `owner` to SplashActivity.
     */
    fun handleConfig(data: ConfigModel?) {
        when (this.kind) {
            16 -> {
                with(owner as ReportListingActivity) {
                    // Reads the login-flow flag from the launching intent and keeps it on the
                    // activity before building the listing fragment.
                    injectedFlag = intent.getBooleanExtra("intent_select_task_from_login", false)
                    replaceFragment(AppHelper.newReportListingFragment(injectedFlag), false)
                    // Inflates the tablet layout without a parent only to probe it. The device
                    // counts as a tablet when the inflated tree contains a view with the
                    // `layout_tablet` id.
                    val root = LayoutInflater.from(this).inflate(R.layout.layout_tablet, null, false)
                    val isTablet: Boolean = (ViewFinder.findChildViewById(R.id.layout_tablet, root) != null)
                    // Throws ClassCastException if the probed root is not a ConstraintLayout.
                    root as ConstraintLayout
                    // On non-tablet devices, a MenuFragment is added into the menu container.
                    // `commitAllowingStateLoss` avoids an exception if the activity has already
                    // saved its state.
                    if (!isTablet) {
                        val manager = supportFragmentManager
                        manager.beginTransaction().add(
                            R.id.menu_container,
                            MenuFragment(),
                            ""
                        ).commitAllowingStateLoss()
                    }
                }
            }
            else -> {
                // Kind 21, the splash screen, runs the base handling and then moves on with
                // `navigateNext`, whatever the config value is.
                super.onGenericError(data)
                with(owner as SplashActivity) {
                    navigateNext()
                }
            }
        }
    }

    /**
     * Shows list results for each list-based kind. Kind 28 reaches the `else` arm. A kind never
     * routed here would also land there and fail its cast to TagStaffActivity.
     */
    fun handleList(data: List<*>?) {
        when (this.kind) {
            1 -> {
                super.onGenericError(data)
                with(owner as NewsletterActivity) {
                    // A null list is passed straight to the adapter. No empty state is shown for
                    // this screen.
                    val adapter = SimpleRecyclerAdapter(9, this, data)
                    (binding as NewsletterBinding).recyclerView.adapter = adapter
                }
            }
            3 -> {
                super.onGenericError(data)
                with(owner as NotTaggedActivity) {
                    // An empty or null list shows the empty view. The recycler is made INVISIBLE
                    // rather than GONE, so it keeps its layout space.
                    if (data.isNullOrEmpty()) {
                        (binding as NotTaggedBinding).emptyView.visibility = View.VISIBLE
                        (binding as NotTaggedBinding).recyclerView.visibility = View.INVISIBLE
                    } else {
                        (binding as NotTaggedBinding).emptyView.visibility = View.GONE
                        (binding as NotTaggedBinding).recyclerView.visibility = View.VISIBLE
                        (binding as NotTaggedBinding).recyclerView.adapter =
                            MultiTypeAdapter(12, this, data)
                        // The title is built as the label, then `" - #"`, then the number of
                        // untagged users. With 5 users of whom 2 are tagged, the title ends in
                        // `#3`. Locale.US keeps the digits Western. Every item must be a
                        // UserModel, or the cast in the filter throws.
                        toolbarBinding.toolbarTitle.setText(
                            String.format(
                                Locale.US,
                                "%s - #%s",
                                getString(R.string.not_tagged),
                                data.filter { item -> !(item as UserModel).isTagged }.size
                            )
                        )
                    }
                }
            }
            4 -> {
                super.onGenericError(data)
                with(owner as ParentIncidentReportsActivity) {
                    // The list is stored even when empty. An empty list hides the refresh
                    // container and shows the empty text.
                    reports = data
                    val contentLayout = (binding as ParentIncidentReportsBinding).parentIncidentReportsSrl
                    if (data.isNullOrEmpty()) {
                        contentLayout.visibility = View.GONE
                        (binding as ParentIncidentReportsBinding).parentIncidentReportsTvEmpty.visibility = View.VISIBLE
                    } else {
                        contentLayout.visibility = View.VISIBLE
                        (binding as ParentIncidentReportsBinding).parentIncidentReportsTvEmpty.visibility = View.GONE
                        // Builds a new adapter for each result. The status spinner is then reset
                        // to its first entry to match the fresh list.
                        adapter = MultiTypeAdapter(this, data, this, 13)
                        (binding as ParentIncidentReportsBinding).parentIncidentReportsRv.adapter = adapter
                        (binding as ParentIncidentReportsBinding).parentIncidentReportsStatusSpn.setSelection(0)
                    }
                }
            }
            5 -> {
                super.onGenericError(data)
                // A null or empty result leaves whatever adapter is already attached.
                if (!data.isNullOrEmpty()) {
                    with(owner as ParentNewsActivity) {
                        (binding as ActivityParentNewsBinding).recyclerView.adapter =
                            MultiTypeAdapter(14, this, data)
                    }
                }
            }
            6 -> {
                super.onGenericError(data)
                val context = owner as ParentSignChildrenInActivity
                // With no children, a confirm dialog with only an OK button is shown. Its callback
                // is built with this activity. The `false` passed last is forwarded to
                // `showConfirmDialog` unchanged.
                if (data.isNullOrEmpty()) {
                    UiHelper.showConfirmDialog(
                        context,
                        "",
                        context.getString(R.string.no_children_attendance_today),
                        context.getString(R.string.ok),
                        "",
                        ConfirmDialogCallback(5, context),
                        null,
                        false
                    )
                } else {
                    // Starts from a default UserModel and fills in country, subscription, identity
                    // and the loaded children. Every other field keeps its default value.
                    val user = UserModel().copy(
                        countryId = AppState.current.getCountryId(),
                        subscriptionId = AppHelper.getSubscriptionId(),
                        subscriptionType = AppHelper.getSubscriptionType(),
                        userChildren = data,
                        id = oi_2.Y(), name = ub1.i.Q()
                    )
                    val bundle = Bundle()
                    // Chooses the Bundle method from the class itself, so the same branch runs on
                    // every call. If UserModel is neither Parcelable nor Serializable,
                    // UnsupportedOperationException is thrown before navigation.
                    if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
                        bundle.putParcelable("user", user as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
                            throw UnsupportedOperationException(
                                UserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("user", user as Serializable)
                    }
                    // Replaces the navigation graph, passing the built user as the start arguments
                    // under the key `user`.
                    context.controller.setGraph(R.navigation.nav_parent_sign_child, bundle)
                }
            }
            7 -> {
                super.onGenericError(data)
                with(owner as ParentTagChildrenActivity) {
                    // Passes the list, including null, straight to the existing adapter.
                    adapter.updateItems(data)
                }
            }
            11 -> {
                super.onGenericError(data)
                // A null list keeps the current adapter. An empty list still installs a new, empty
                // adapter.
                if (data != null) {
                    with(owner as PrivateNoteActivity) {
                        (binding as PrivateNoteBinding).privateNoteRecyclerView.adapter = MultiTypeAdapter(15, this, data)
                    }
                }
            }
            14 -> {
                super.onGenericError(data)
                if (data != null) {
                    with(owner as TalteZoFragment) {
                        // The adapter is kept in `mAdapter` as well as attached, so the fragment
                        // can reach it later.
                        mAdapter = MultiTypeAdapter(requireBaseActivity(), this, data, 18)
                        (binding!! as TalteZoBinding).recyclerView.adapter = mAdapter
                    }
                }
            }
            17 -> {
                // No base handling runs for this kind. A null list does nothing. A non-null list
                // is stored as `children` before the page is chosen.
                if (data != null) {
                    with(owner as ReportActivity) {
                        children = data
                        // Without the page extra, nothing more happens. With it, the toolbar is
                        // reset: the title is set and three buttons are hidden, before one
                        // fragment and one end icon are chosen.
                        val page = intent.getStringExtra("intent_report_page")
                        if (page != null) {
                            toolbarBinding.toolbarTitle.text = page
                            toolbarBinding.btnStart.visibility = View.GONE
                            toolbarBinding.btnSecondary.visibility = View.GONE
                            toolbarBinding.btnExtra.visibility = View.GONE
                            val icon: Int
                            // The extra is compared with localized string resources, so it must
                            // carry the title text in the current language. For example, the nappy
                            // changes title selects NappyChangesFragment with the listing icon.
                            if (page == getString(R.string.daily_info)) {
                                replaceFragment(DailyInfoFragment(), false)
                                icon = R.drawable.ic_action_check
                            } else if (page == getString(R.string.nappy_changes)) {
                                replaceFragment(NappyChangesFragment(), false)
                                icon = R.drawable.ic_listing_report
                            } else if (page == getString(R.string.sleep_check)) {
                                replaceFragment(CalvoTorFragment(), false)
                                icon = R.drawable.ic_listing_report
                            } else if (page == getString(R.string.sunscreen_application)) {
                                replaceFragment(SunscreenReportFragment(), false)
                                icon = R.drawable.ic_listing_report
                            } else if (page == getString(R.string.title_bottle)) {
                                replaceFragment(BottlesFragment(), false)
                                icon = R.drawable.ic_action_check
                            } else if (page == getString(R.string.temperature_checks)) {
                                replaceFragment(TemperatureCheckFragment(), false)
                                icon = R.drawable.ic_listing_report
                            } else {
                                // Any unmatched title falls back to the attendance list. The event
                                // details extra is passed as `attendance_date`, and the start
                                // button is shown again with the change icon.
                                val eventDetails = intent.getStringExtra("intent_event_details")
                                val fragment = AttendancesFragment()
                                val bundle = Bundle()
                                bundle.putString("attendance_date", eventDetails)
                                fragment.arguments = bundle
                                replaceFragment(fragment, false)
                                toolbarBinding.btnStart.visibility = View.VISIBLE
                                toolbarBinding.btnStart.setImageResource(R.drawable.ic_action_change)
                                icon = R.drawable.ic_tab_calendar
                            }
                            // Each path assigns `icon` exactly once, so the end button always gets
                            // the icon for the chosen page.
                            toolbarBinding.btnEnd.setImageResource(icon)
                            toolbarBinding.btnEnd.visibility = View.VISIBLE
                        }
                    }
                }
            }
            20 -> {
                super.onGenericError(data)
                with(owner as SchoolingOnlineActivity) {
                    val root = LayoutInflater.from(this).inflate(R.layout.layout_tablet, null, false)
                    val isTablet: Boolean = (ViewFinder.findChildViewById(R.id.layout_tablet, root) != null)
                    root as ConstraintLayout
                    // Uses the same tablet probe as the listing screen. Phones get one staggered
                    // column and tablets get two.
                    val span = if (!isTablet) 1 else 2
                    val manager = StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL)
                    (binding as SchoolingOnlineBinding).recyclerView.layoutManager = manager
                    (binding as SchoolingOnlineBinding).recyclerView.adapter =
                        MultiTypeAdapter(22, this, data)
                }
            }
            24 -> {
                super.onGenericError(data)
                with(owner as StaffMeetingActivity) {
                    (binding as StaffMeetingBinding).recyclerView.adapter = PostListAdapter(this, data)
                }
            }
            25 -> {
                super.onGenericError(data)
                if (data != null) {
                    with(owner as CalveLixActivity) {
                        (binding as StaffNewsBinding).recyclerView.adapter = ItemAdapter(
                            this,
                            data,
                            1
                        )
                    }
                }
            }
            26 -> {
                super.onGenericError(data)
                with(owner as StaffProfileActivity) {
                    // The list is kept in `models` and the same reference is given to the adapter.
                    models = data as MutableList<UserModel>
                    (binding as StaffProfileBinding).recyclerView.adapter = MultiTypeAdapter(
                        this,
                        this,
                        models,
                        24
                    )
                }
            }
            27 -> {
                super.onGenericError(data)
                if (data != null) {
                    (owner as StaffTimeSheetsActivity).let { listerner ->
                        val adapter = TabPagerAdapter(
                            listerner.supportFragmentManager,
                            listerner.lifecycle,
                            data,
                            4
                        )
                        (listerner.binding as StaffTimeSheetsBinding).viewPager.adapter =
                            adapter
                        (listerner.binding as StaffTimeSheetsBinding).viewPager.currentItem = 370
                        (listerner.binding as StaffTimeSheetsBinding).viewPager.offscreenPageLimit = 2
                        TabMediator(
                            (listerner.binding as StaffTimeSheetsBinding).tabLayout,
                            (listerner.binding as StaffTimeSheetsBinding).viewPager,
                            TabLayoutHelper(
                                2,
                                adapter
                            )
                        ).attach()
                    }
                }
            }
            else -> {
                super.onGenericError(data)
                if (data != null) {
                    val activity = owner as TagStaffActivity
                    val dividerColorRes = R.color.upload_edt_hint
                    // The divider below takes its orientation from this manager, so the lines
                    // follow the list direction.
                    val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
                    (activity.binding as ActivityTagStaffBinding).staffTagRV.apply {
                        // Fixed size is set because adapter changes do not resize the RecyclerView
                        // itself.
                        setHasFixedSize(true)
                        layoutManager = manager
                        // The divider is added only for a non-zero colour resource.
                        // `isLastItemDecorated` false leaves no line under the final row.
                        if (dividerColorRes > 0) {
                            val decoration = MaterialDividerItemDecoration(activity, null, manager.orientation)
                            decoration.dividerColor = ContextCompat.getColor(activity, dividerColorRes)
                            decoration.isLastItemDecorated = false
                            addItemDecoration(decoration)
                        }
                    }
                    (activity.binding as ActivityTagStaffBinding).staffTagRV.adapter = TagStaffAdapter(activity, data, true)
                }
            }
        }
    }

    /**
     * Only kinds 8, 9, 10, 22 and 23 reach this method. A null flag is treated like false in every
     * branch.
     */
    fun handleFlag(data: Boolean?) {
        when (this.kind) {
            8 -> {
                super.onGenericError(data)
                with(owner as AddPostFeedbackActivity) {
                    // True shows a confirm dialog reporting that feedback was provided. False or
                    // null shows the upload failure message instead.
                    if (data == true) {
                        UiHelper.showConfirmDialog(
                            this,
                            "",
                            getString(R.string.post_feedback_provided),
                            getString(R.string.ok),
                            "",
                            ConfirmDialogCallback(6, this),
                            null,
                            false
                        )
                    } else {
                        UiHelper.showMessage(this, getString(R.string.document_upload_failed))
                    }
                }
            }
            9 -> {
                super.onGenericError(data)
                val flag = data == true
                with(owner as MediaPreviewFragment) {
                    if (flag) {
                        // A saved download gives one long toast. A failure gives a toast and also
                        // an error message.
                        Toast.makeText(requireBaseActivity(), getString(R.string.msg_media_is_saved), Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(requireBaseActivity(), getString(R.string.booking_error), Toast.LENGTH_LONG).show()
                        showErrorRes(R.string.exo_download_failed)
                    }
                }
            }
            // No base handling runs for this kind. The dialog from `onLoading` is hidden first. On
            // success, RESULT_OK is set and the screen closes, so the caller can refresh.
            10 -> with(owner as AddPrivateNoteActivity) {
                AddPrivateNoteActivity.hideProgressDialog(this)
                if (data == true) {
                    showErrorRes(R.string.msg_note_added)
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showErrorRes(R.string.err_note_add_fails)
                }
            }
            22 -> {
                super.onGenericError(data)
                with(owner as NorroVikActivity) {
                    // Success sets RESULT_OK and closes the screen. Failure leaves it open with an
                    // error message, so the user can retry.
                    if (data == true) {
                        showErrorRes(R.string.success)
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showErrorRes(R.string.err_belvelix_failed)
                    }
                }
            }
            else -> {
                // This arm serves kind 23. The message defaults to failure. `hasChanges` is only
                // ever set true here and never cleared, so one success is remembered for the
                // screen's life.
                super.onGenericError(data)
                val flag = data == true
                val activity = owner as StaffMeetingDetailsActivity
                var success = R.string.err_belvelix_failed
                if (flag) {
                    activity.hasChanges = true
                    success = R.string.success
                }
                activity.showErrorRes(success)
            }
        }
    }

    /**
     * Only kinds 13, 18 and 29 reach this method. The `else` arm is kind 29.
     */
    fun handleEntity(data: BaseEntity?) {
        when (this.kind) {
            13 -> {
                super.onGenericError(data)
                // Any non-null entity closes the notification screen, without checking its result.
                if (data != null) {
                    (owner as PushNotificationActivity).finish()
                }
            }
            18 -> {
                super.onGenericError(data)
                // A null entity gives a null result, which falls to the invalid-request case.
                val result = data?.getResult()
                with(owner as StaffInviteFragment) {
                    when (result) {
                        "sms_invite_sent" -> {
                            showErrorRes(R.string.msg_sms_request_success)
                        }
                        "email_invite_sent" -> {
                            showErrorRes(R.string.msg_email_request_success)
                        }
                        else -> {
                            showErrorRes(R.string.msg_request_invalid)
                            // This is a non-local return from `handleEntity`, allowed because
                            // `with` is inline. Invalid requests therefore skip the toolbar change
                            // below.
                            return
                        }
                    }
                    // Reached only after an SMS or email invite succeeds.
                    setToolbarVisibleState(false)
                }
            }
            else -> {
                super.onGenericError(data)
                // Only an `updated` result changes anything. Any other result, or null, stops
                // after the base handling.
                if (data?.getResult() == "updated") {
                    with(owner as UpdateProgramActivity) {
                        showErrorRes(R.string.program_evaluation_updated)
                        // Copies the edited texts into the in-memory program. Only the first
                        // sub-program receives the reflection note, and only when the list is
                        // non-empty.
                        program.evaluation = (binding as ActivityUpdateProgramBinding).evaluationText.text.toString()
                        if (!program.subPrograms.isNullOrEmpty()) {
                            val subProgram = program.subPrograms!!.first()
                            subProgram.note = (binding as ActivityUpdateProgramBinding).reflectionText.text.toString()
                        }

                        val i = Intent()
                        // Returns the updated program to the caller under
                        // `intent_curriculum_program_id`, together with RESULT_OK, before the
                        // screen closes.
                        i.putExtra("intent_curriculum_program_id", program)
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }
                }
            }
        }
    }
}
