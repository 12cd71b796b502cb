/*
 * Shows the app's main menu as a list. It loads the menu entries and routes taps on them to other
 * screens or web pages. onResume calls setToolbarVisible, which loads the menu in one of two ways.
 * Parent users, or users with no stored user type, run a sync request built from preferences and
 * feature flags. Other users fetch grouped menu data from menuVM's repository. Both results are
 * collected into menuVM, and initObservers passes them to RoomListObserver. A tapped row comes
 * back through onItemAction, which picks one destination by the row's model type and flags. The
 * binding field is dereferenced with !!, so initOthers, setMenuItems and onResume need
 * inflateBinding to have run first and the view to still exist.
 */
package au.com.dortelio.ui.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.FormBuilderModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.alrilia.AlriLiaActivity
import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.parentnews.ParentNewsActivity
import au.com.dortelio.ui.qip.QIPActivity
import au.com.dortelio.ui.reenrolments.WelteRexActivity
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.searchview.SearchView
import com.google.android.gms.internal.ads.oi_2
import app.binding.MenuBinding
import app.binding.ToolbarBinding
import app.convert.AppPreferences
import app.features.FeatureFlags
import app.dispatch.ActionDispatcher
import app.ui.helper.UiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.listeners.ItemActionListener
import app.menu.BaseMenuFragment
import app.menu.ClickDispatcher
import app.menu.FetchMenuGroupLambda
import app.menu.FetchMenuItemsLambda
import app.menu.MenuAdapter
import app.menu.RoomListObserver
import navigation.Navigator
import resources.IdRes
import resources.LayoutRes
import resources.StringRes
import tracking.TrackMenuTask
import usecase.MenuSyncRequest

class MenuFragment : BaseMenuFragment<MenuBinding>(), ItemActionListener {

    /**
     * Stays null until the first setMenuItems call creates it. Later calls reuse it and only swap
     * its items.
     */
    var adapter: MenuAdapter? = null

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes together
     * with the fragment. viewModel() returns this same instance.
     */
    val menuVM: MenuViewModel by viewModels()

    fun viewModel() = menuVM

    /**
     * Only the web-link branch of onItemAction uses this, to record taps on trackable menu items.
     */
    private val trackVM: TrackViewModel by viewModels()

    /**
     * Checks run in a fixed order and the first match returns: UserModel, then FormBuilderModel,
     * then the DiaryModel flags, then DiaryModel title resources, and finally the generic menu
     * item. For example, a diary that is both a web link and a group opens as a web link, because
     * that check comes first.
     */
    override fun onItemAction(type: Int, view: View, data: Any?) {
        if (data is UserModel) {
            Navigator.openUserProfile(requireBaseActivity(), data.id, true)
            // Inflated without a parent, only to find out which layout variant the resources
            // supply for this device.
            val inflate = LayoutInflater.from(requireBaseActivity()).inflate(LayoutRes.layout_tablet, null as ViewGroup?, false)
            // The tablet container is only present in the tablet variant of the layout
            val tabletContainer = ViewBindings.findChildViewById<View>(inflate, IdRes.layout_tablet)
            inflate as ConstraintLayout
            // So the activity's onViewReady is called only when the non-tablet variant was
            // inflated.
            if (tabletContainer == null) {
                requireBaseActivity().onViewReady()
            }
            return
        }
        if (data is FormBuilderModel) {
            val id = data.id
            val context: Context = requireBaseActivity()
            val intent = Intent(context, FormDetailsActivity::class.java)
            // The form id goes in under this exact extra key, so FormDetailsActivity has to read
            // the same key to find it.
            intent.putExtra("intent_program_detail", id)
            context.startActivity(intent)
            return
        }
        // Every other payload must be a DiaryModel. Null or any other type makes this cast throw
        // ClassCastException.
        val diary = data as DiaryModel
        val mIsParentNews = diary.isParentNews
        val mUrl = diary.url
        // Parent news is checked before any link or title, so a parent-news diary never reaches
        // the URL handling below.
        if (mIsParentNews) {
            startActivity(Intent(requireBaseActivity(), ParentNewsActivity::class.java))
            return
        }
        val mIsTitle = diary.isWebLink
        val mName = diary.id
        // Web links use diary.webUrl. The Facebook branch further down uses diary.url instead.
        if (mIsTitle) {
            var mTitle = diary.getTitle(requireBaseActivity())
            // The loyalty title replaces the diary's own title before the string comparisons
            // below, so it decides which branch matches.
            if (diary.isLoyaltyPoint) {
                mTitle = getString(StringRes.loyalty_points)
            }
            // The tracking coroutine runs in trackVM's scope, separately from navigation, so
            // navigation does not wait for it. It is given diary.id and a null third argument.
            if (diary.isTrackable) {
                val trackViewModel = trackVM
                trackViewModel.viewModelScope.launch(block = TrackMenuTask(trackViewModel, mName, null))
            }
            // Branches are chosen by comparing localized display strings, not ids. A title that
            // equals the ccs_calculator text opens through openWebPage with an empty third
            // argument.
            if (mTitle == getString(StringRes.ccs_calculator)) {
                val menuId = diary.webUrl
                val title = mTitle
                Navigator.openWebPage(requireBaseActivity(), menuId, title, "", mTitle == getString(StringRes.statement_invoices))
                return
            }
            // A title equal to the statement_invoices text opens the native screen instead of a
            // web page.
            if (mTitle == getString(StringRes.statement_invoices)) {
                startActivity(Intent(requireBaseActivity(), StatementInvoicesActivity::class.java))
                return
            }
            // Any other web-link title opens diary.webUrl under that title.
            Navigator.openUrl(requireBaseActivity(), diary.webUrl, mTitle)
            return
        }
        if (diary.isGroup) {
            Navigator.openGroup(requireBaseActivity(), mName)
            return
        }
        // From here on, the diary's title resource id decides the screen. If none of the ids below
        // match, the external-menu flag is checked, and after that the generic menu item opens.
        val mTrackTitle = diary.titleResId
        if (mTrackTitle == StringRes.library) {
            startActivity(Intent(requireBaseActivity(), LibraryActivity::class.java))
            return
        }
        if (mTrackTitle == StringRes.useful_document) {
            startActivity(Intent(requireBaseActivity(), DocumentActivity::class.java))
            return
        }
        if (mTrackTitle == StringRes.helpful_websites) {
            val context: Context = requireBaseActivity()
            context.startActivity(Intent(context, AlriLiaActivity::class.java))
            return
        }
        if (mTrackTitle == StringRes.view_centre_qip) {
            val activity = requireBaseActivity()
            activity.startActivity(Intent(activity, QIPActivity::class.java))
            return
        }
        if (mTrackTitle == StringRes.view_centre_roster) {
            // The roster opens with an empty second argument.
            Navigator.openRoster(requireBaseActivity(), "")
            return
        }
        if (mTrackTitle == StringRes.re_enrol_for) {
            val context: Context = requireBaseActivity()
            context.startActivity(Intent(context, WelteRexActivity::class.java))
            return
        }
        if (mTrackTitle == StringRes.invite_family_members) {
            startActivity(Intent(requireBaseActivity(), InviteMembersActivity::class.java))
            return
        }
        if (mTrackTitle == StringRes.facebook_url) {
            try {
                val uri: Uri = Uri.parse("fb://facewebmodal/f?href=" + mUrl)
                startActivity(Intent("android.intent.action.VIEW", uri))
            } catch (e: Exception) {
                Navigator.openUrl(requireBaseActivity(), mUrl, "")
            }
            return
        }
        // openShowMore receives false for both flags. No diary data goes with it.
        if (mTrackTitle == StringRes.show_more) {
            Navigator.openShowMore(requireBaseActivity(), false, false)
            return
        }
        // This is the only branch that passes requireContext() rather than the base activity.
        if (diary.isExternalMenu) {
            Navigator.openExternalMenu(requireContext(), mName, false)
            return
        }
        Navigator.openMenuItem(requireBaseActivity(), mName, false, false)
    }

    /**
     * The visible argument is not read. The branch depends only on the stored user type.
     */
    override fun setToolbarVisible(visible: Boolean) {
        val userType = AppPreferences.preferences?.getString("pref_user_type", "") ?: ""
        // An empty or missing user type counts the same as "parent", and the comparison ignores
        // case. For example, "Parent" and "" both take the sync path, while "staff" falls through
        // to the repository call below.
        if (userType.length == 0 || userType.equals("parent", true)) {
            // Joins the two localized strings with a slash. For example, "News" and "Newsletters"
            // become "News/Newsletters".
            val newsTitle = String.format("%s/%s", requireBaseActivity().getString(StringRes.news), requireBaseActivity().getString(StringRes.newsletters))
            // Arguments are matched by position, so their order must follow the MenuSyncRequest
            // constructor. Each preference falls back to false or an empty string when preferences
            // is null or the key is absent. The second argument is true when either premium flag
            // is set or the excursion preference is true.
            val sync = MenuSyncRequest(
                AppPreferences.preferences?.getBoolean("PREF_CONFIG_LOYALTY_PROGRAM", false) ?: false,
                FeatureFlags.isPremium() || FeatureFlags.isPremiumPlus() || AppPreferences.preferences?.getBoolean("PREF_CONFIG_FEATURE_EXCURSION", false) == true,
                FeatureFlags.isFormBuilderEnabled(),
                AppPreferences.preferences?.getBoolean("PREF_CONFIG_CURRICULUM_PROGRAM_FEATURE", false) ?: false,
                AppPreferences.preferences?.getBoolean("PREF_CONFIG_DAILY_DIARY", false) ?: false,
                AppPreferences.preferences?.getBoolean("PREF_CONFIG_HIDE_INVOICES", false) ?: false,
                oi_2.J(),
                oi_2.Y(),
                oi_2.W(),
                AppPreferences.preferences?.getBoolean("PREF_CONFIG_HIDE_SUBSIDY_CALCULATOR", false) ?: false,
                AppPreferences.preferences?.getBoolean("PREF_CONFIG_HIDE_PARENTING_NEWS", false) ?: false,
                newsTitle,
                AppPreferences.preferences?.getBoolean("PREF_CONFIG_RE_ENROLMENT", false) ?: false,
                getString(StringRes.re_enrol_for),
                FeatureFlags.isRosteringEnabled(),
                AppPreferences.preferences?.getBoolean("PREF_CONFIG_HIDE_ROSTER_FOR_PARENT", false) ?: false,
                AppPreferences.preferences?.getString("PREF_CONFIG_CENTRE_FACEBOOK_URL", "") ?: "",
                menuVM.menuProvider,
                null
            )
            // flowOn moves the request's upstream work onto the IO dispatcher. Collection runs in
            // menuVM's scope, so it ends when the view model is cleared rather than when this
            // fragment's view goes away.
            val menuFlow = ActionDispatcher(sync).flowOn(Dispatchers.IO)
            menuFlow.onEach(FetchMenuItemsLambda(menuVM, null)).launchIn(menuVM.viewModelScope)
            return
        }
        // These are the same three oi_2 values the sync request receives as its seventh to ninth
        // arguments, passed here in the same order.
        val centreId = oi_2.J()
        val userId = oi_2.Y()
        val accessToken = oi_2.W()
        // This path hands its results to FetchMenuGroupLambda, whereas the parent path uses
        // FetchMenuItemsLambda.
        menuVM.menuRepository.getMenu(centreId, userId, accessToken).onEach(FetchMenuGroupLambda(menuVM, null)).launchIn(menuVM.viewModelScope)
    }

    /**
     * Each required child is looked up by id. If one is missing, a NullPointerException is thrown
     * that names the resource, so a layout that drifts from this code fails when the binding is
     * inflated.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): MenuBinding {
        val root = inflater.inflate(LayoutRes.fragment_menu, parent, false)
        val setting1 = ViewBindings.findChildViewById<View>(root, IdRes.layout_toolbar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.layout_toolbar)}")
        // The toolbar include must be present and bindable, but its binding is not kept.
        ToolbarBinding.bind(setting1)
        val mbtnCollapse: CustomImageButton = ViewBindings.findChildViewById<CustomImageButton>(root, IdRes.menu_btn_collapse)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_btn_collapse)}")
        // Several views are checked here only to make sure they exist. They are not passed into
        // MenuBinding.
        ViewBindings.findChildViewById<LinearLayout>(root, IdRes.menu_ll_text)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_ll_text)}")
        val mrv: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, IdRes.menu_recycler_view)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_recycler_view)}")
        val mRefreshLayout: SwipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, IdRes.menu_refresh_layout)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_refresh_layout)}")
        val mSearchView: SearchView = ViewBindings.findChildViewById<SearchView>(root, IdRes.menu_search_view)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_search_view)}")
        val menuStatsLbAcrossTheService: CustomTextView = ViewBindings.findChildViewById<CustomTextView>(root, IdRes.menu_stats_lb_across_the_service)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_stats_lb_across_the_service)}")
        ViewBindings.findChildViewById<CustomTextView>(root, IdRes.menu_stats_lb_child)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_stats_lb_child)}")
        ViewBindings.findChildViewById<CustomTextView>(root, IdRes.menu_stats_lb_staff)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_stats_lb_staff)}")
        ViewBindings.findChildViewById<CustomTextView>(root, IdRes.menu_stats_lb_staff_req)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_stats_lb_staff_req)}")
        val menuStatsTvChild: CustomTextView = ViewBindings.findChildViewById<CustomTextView>(root, IdRes.menu_stats_tv_child)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_stats_tv_child)}")
        val tvStaff: CustomTextView = ViewBindings.findChildViewById<CustomTextView>(root, IdRes.menu_stats_tv_staff)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_stats_tv_staff)}")
        val menuStatsTvStaffReq: CustomTextView = ViewBindings.findChildViewById<CustomTextView>(root, IdRes.menu_stats_tv_staff_req)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_stats_tv_staff_req)}")
        val vStatsDevide: View = ViewBindings.findChildViewById<View>(root, IdRes.menu_stats_v)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_stats_v)}")
        val tvParentName: CustomTextView = ViewBindings.findChildViewById<CustomTextView>(root, IdRes.menu_tv_parent_name)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_tv_parent_name)}")
        ViewBindings.findChildViewById<LinearLayout>(root, IdRes.menu_v_top) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_v_top)}")
        val menuVTopStaff = ViewBindings.findChildViewById<ConstraintLayout>(root, IdRes.menu_v_top_staff) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdRes.menu_v_top_staff)}")
        // The root must be a ConstraintLayout or this cast throws. The arguments follow the
        // MenuBinding constructor's order.
        return MenuBinding(root as ConstraintLayout, mbtnCollapse, mrv, mRefreshLayout, mSearchView, menuStatsLbAcrossTheService, menuStatsTvChild, tvStaff, menuStatsTvStaffReq, vStatsDevide, tvParentName, menuVTopStaff)
    }

    override fun initObservers() {
        // Each source is observed with the fragment as lifecycle owner. The second
        // RoomListObserver argument tells the sources apart: 0 for menu items and 1 for menu
        // stats.
        com.bumptech.glide.d_2.e(menuVM.menuItems).observe(this, RoomListObserver(this, 0))
        com.bumptech.glide.d_2.e(menuVM.menuStats).observe(this, RoomListObserver(this, 1))
    }

    override fun initOthers() {
        // This class declares only ItemActionListener, so the refresh listener that this refers to
        // comes through BaseMenuFragment.
        binding!!.menuRefreshLayout.setOnRefreshListener(this)
        UiHelper.setupRecyclerView(requireBaseActivity(), binding!!.menuRecyclerView, true, true)
        // Click code 0 identifies the collapse button to the shared click dispatcher.
        binding!!.menuBtnCollapse.setOnClickListener(ClickDispatcher(0, this))
        // setVisibility(0) is View.VISIBLE. Parents see only the centre name and return early, so
        // the staff header and search view keep whatever state the layout gives them.
        if (UiHelper.isParentUser()) {
            binding!!.menuTvParentName.setVisibility(0)
            binding!!.menuTvParentName.setText(AppPreferences.preferences?.getString("pref_centre_name", "") ?: "")
            return
        }
        // For non-parent users the staff header and a child search box are shown. The collapse
        // button starts unselected.
        binding!!.menuBtnCollapse.setSelected(false)
        binding!!.menuVTopStaff.setVisibility(0)
        binding!!.menuSearchView.setVisibility(0)
        binding!!.menuSearchView.setSearchHint(getString(StringRes.search_child))
        // The search callback is wired with action code 4 back to this fragment.
        binding!!.menuSearchView.callback = ActionDispatcher(4, this)
    }

    /**
     * The first call builds the adapter from the raw list, which may be null, and sets up its
     * header and footer once. Later calls only replace the adapter's items, so the header and
     * footer are not rebuilt.
     */
    fun setMenuItems(list: List<*>?) {
        val currentAdapter = adapter
        if (currentAdapter == null) {
            adapter = MenuAdapter(requireBaseActivity(), this, list)
            binding!!.menuRecyclerView.setAdapter(adapter)
            adapter?.initHeader()
            adapter?.initFooter()
            return
        }
        // Null becomes an empty list, which clears the rows. A non-null list must really be an
        // ArrayList or this unchecked cast throws.
        val listOrEmpty: ArrayList<DiaryModel> = if (list == null) ArrayList() else list as ArrayList<DiaryModel>
        currentAdapter.items = listOrEmpty
        currentAdapter.updateItems(listOrEmpty)
    }

    override fun onResume() {
        super.onResume()
        // Reload only while no search is active
        if (binding!!.menuSearchView.searchText.length > 0) {
            return
        }
        // Each resume with an empty search starts a new menu load through the branch chosen by
        // user type.
        setToolbarVisible(false)
    }
}
