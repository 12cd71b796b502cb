/*
 * Lists staff meetings and reloads them whenever an activity started from this screen returns.
 * Tapping a meeting opens StaffMeetingDetailsActivity through addMeetingLauncher, and
 * showErrorScreen opens NorroVikActivity through the same launcher. Both returns therefore trigger
 * loadMeetings again, which is also called on setup and on pull-to-refresh. The list draws
 * dividers tinted with a colour resource, but not after the last item. createBinding checks the
 * required views in order and throws with the name of the first one that is missing.
 */
package au.com.dortelio.ui.staffmeetings.list

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.domain.model.MeetingModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.view.ViewProvider
import dagger.hilt.android.AndroidEntryPoint
import databinding.StaffMeetingBinding
import app.binding.ToolbarBinding
import app.listeners.ItemActionListener
import obtetor.ResultObserver
import res.AppColors
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes
import views.ViewFinder

@AndroidEntryPoint
class StaffMeetingActivity : Hilt_StaffMeetingActivity<StaffMeetingBinding>(),
    ItemActionListener {

    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts, as registerForActivityResult requires. Its callback ignores the result code, so
     * every return reloads the meetings.
     */
    private val addMeetingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModelDelegate.loadMeetings() }

    /**
     * The view model is created lazily and scoped to this activity, and the launcher callback only
     * touches it once a result arrives.
     */
    private val viewModelDelegate by viewModels<StaffMeetingViewModel>()

    override fun setupObservers() {
        // Observation is bound to this activity as lifecycle owner, and ResultObserver is given
        // this activity.
        com.bumptech.glide.d_2.e(viewModelDelegate.uiStateFlow).observe(this, ResultObserver(this))
    }

    override fun setupToolbarButtons() {
        // The base setup runs first, then the title, an add icon and a back icon are applied on
        // top of it.
        super.setupToolbarButtons()
        (toolbarBinding.titleView as CustomTextView).setText(StringRes.staff_meeting_minutes)
        (toolbarBinding.actionButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_add)
        (toolbarBinding.backButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        val intentStaffMeetingDetailsActivity =
            Intent(this, StaffMeetingDetailsActivity::class.java)
        // This putExtra overload compiles only if MeetingModel is Parcelable or Serializable, and
        // any other item type makes the cast throw.
        intentStaffMeetingDetailsActivity.putExtra(
            "intent_program_detail",
            item as MeetingModel
        )
        // Going through the launcher, rather than startActivity, means the list reloads when the
        // details screen closes.
        addMeetingLauncher.launch(intentStaffMeetingDetailsActivity)
    }

    override fun setupViews() = with(binding) {
        // This colour resource ID is checked against zero below and resolved to a colour only when
        // it is positive.
        val dividerOn = AppColors.upload_edt_hint
        val layoutManager = LinearLayoutManagerWrapper(
            RecyclerView.VERTICAL,
            false
        )
        recyclerView?.apply {
            setHasFixedSize(false)
            setLayoutManager(layoutManager)

            if (dividerOn > 0) {
                val itemDecoration = MaterialDividerItemDecoration(
                    this@StaffMeetingActivity,
                    null,
                    layoutManager.orientation
                ).apply {
                    dividerColor = ContextCompat.getColor(this@StaffMeetingActivity, dividerOn)
                    // No divider is drawn below the final row.
                    isLastItemDecorated = false
                }
                addItemDecoration(itemDecoration)
            }
        }
        refreshLayout.let {
            it.setOnRefreshListener { viewModelDelegate.loadMeetings() }
        }
        // The first load starts here, so the list fills without the user swiping.
        viewModelDelegate.loadMeetings()
    }

    override fun createBinding(): StaffMeetingBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_staff_meeting, null, false)
        // id always holds the view being checked, so a failed lookup, such as a missing refresh
        // layout, puts staff_meeting_refresh in the exception message.
        var id = IdRes.fragment_banner_ads
        if (ViewFinder.findChildViewById(id, view) as FragmentContainerView? != null) {
            id = IdRes.layout_toolbar
            val toolbar = ViewFinder.findChildViewById(id, view)
            if (toolbar != null) {
                // Binding the toolbar verifies that its views are present
                ToolbarBinding.bind(toolbar)
                id = IdRes.staff_meeting_recycler_view
                val recyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView?
                if (recyclerView != null) {
                    id = IdRes.staff_meeting_refresh
                    val refreshLayout = ViewFinder.findChildViewById(id, view) as SwipeRefreshLayout?
                    if (refreshLayout != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        return StaffMeetingBinding(view as LinearLayout, recyclerView, refreshLayout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Rather than showing an error view, this opens NorroVikActivity through addMeetingLauncher,
     * so the meetings reload when it returns.
     */
    override fun showErrorScreen() {
        val intentStaffMeetingDetailsActivity =
            Intent(this, NorroVikActivity::class.java)
        addMeetingLauncher.launch(intentStaffMeetingDetailsActivity)
    }
}
