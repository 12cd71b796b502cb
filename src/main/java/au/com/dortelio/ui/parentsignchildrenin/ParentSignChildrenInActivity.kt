/*
 * Hosts the children sign-in/out screen in a navigation host fragment and loads today's attendance
 * for the children. onInitData sets the lateinit navHostFragment and navController, so it must run
 * before showErrorScreen or controller reads them. The attendance request runs on the IO
 * dispatcher inside a single-value flow launched in viewModelScope, and its result goes to
 * onChildrenLoaded. Errors from the view model reach a ResultObserver registered in
 * setupObservers.
 */
package au.com.dortelio.ui.parentsignchildrenin

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.ChildItemBinding
import app.binding.ToolbarBinding
import com.google.android.gms.internal.ads.oi_2
import dagger.hilt.android.AndroidEntryPoint
import dates.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import obtetor.ResultObserver
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes
import androidx.core.widget.ImageViewCompat
import views.ViewFinder
import java.util.Date

@AndroidEntryPoint
class ParentSignChildrenInActivity : Hilt_ParentSignChildrenInActivity<ChildItemBinding?>() {
    private val viewModel by viewModels<ParentSignChildViewModel>()
    /**
     * Reading either lateinit field before onInitData throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var navHostFragment: NavHostFragment

    /** navController under the name the children list's observer uses. */
    val controller: NavController get() = navController

    override fun setupObservers() {
        com.bumptech.glide.d_2.e(viewModel.error).observe(this, ResultObserver(this))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolbarBinding.backButton.setImageResource(DrawableRes.ic_action_back)
        toolbarBinding.backButton.isVisible = true
        toolbarBinding.titleText.text = getString(StringRes.sign_in_out)
        toolbarBinding.actionButton.isVisible = true
        // ImageViewCompat applies the red tint on every supported API level, and the tint stays on
        // the icon set next.
        ImageViewCompat.setImageTintList(toolbarBinding.actionButton, ColorStateList.valueOf(Color.RED))
        toolbarBinding.actionButton.setImageResource(DrawableRes.ic_add_medication)
    }

    override fun createBinding(): ChildItemBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_parent_sign_children_in, null, false)
        // id always holds the view being looked up, so the exception names the first missing view.
        var id = IdRes.layout_toolbar
        val toolbarView = ViewFinder.findChildViewById(id, view)
        if (toolbarView != null) {
            val toolbarBinding = ToolbarBinding.bind(toolbarView)
            id = IdRes.nav_host_fragment
            val navHostView = ViewFinder.findChildViewById(id, view) as FragmentContainerView?
            if (navHostView != null) {
                // The root view must be a LinearLayout or this cast throws.
                return ChildItemBinding(view as LinearLayout, toolbarBinding, navHostView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun showErrorScreen() {
        val currentFragment =
            navHostFragment.childFragmentManager.primaryNavigationFragment
        // Any other current destination makes this call a no-op.
        if (currentFragment is ParentSignChildFragment) {
            currentFragment.openMedicationForm()
        }
    }

    override fun hideKeyboardAndFinish() {
        // Only finishes the activity; no keyboard handling happens here.
        finish()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        val fragment = supportFragmentManager.findFragmentById(IdRes.nav_host_fragment)
        // Throws if the container holds no fragment or a fragment of another type.
        navHostFragment = fragment as NavHostFragment
        navController = navHostFragment.navController
        showLoading()
        // Date is formatted as yyyy-MM-dd, so months and days below ten are zero-padded.
        val todayDate = DateFormatter.format(Date(System.currentTimeMillis()), "yyyy-MM-dd")
        val centreId = oi_2.J()
        val parentId = oi_2.Y()
        val userToken = oi_2.W()
        val repository = viewModel.childRepository
        // flowOn moves only the repository call onto IO; onEach runs in the collector's context,
        // viewModelScope, whose default dispatcher is the main thread.
        flow { emit(repository.getChildrenAttendance(centreId, parentId, userToken, todayDate)) }
            .flowOn(Dispatchers.IO)
            .onEach { viewModel.onChildrenLoaded(it) }
            .launchIn(viewModel.viewModelScope)
    }
}
