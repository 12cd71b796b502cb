/*
 * Shows a navigation graph inside a fragment container, under a header whose icon, background and
 * welcome line depend on the package name. The activity obtains navController in onInitData, and
 * onPause, onResume and hideKeyboardAndFinish all need it to be set. The destination listener is
 * attached only while the activity is resumed. The toolbar's right button and
 * hideKeyboardAndFinish both pop the current destination, or finish the screen when there is
 * nothing beneath it. The binding is built by hand and throws when a required view is missing.
 */
package au.com.dortelio.ui.publicmode

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.binding.PublicModeBinding
import app.binding.ToolbarBinding
import app.publicmode.PublicModeDestinationListener
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.oi_2
import dagger.hilt.android.AndroidEntryPoint
import obtetor.ResultObserver
import res.AppColors
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes
import views.ViewFinder
import androidx.navigation.NavController

@AndroidEntryPoint
class PublicModeActivity : Hilt_PublicModeActivity<PublicModeBinding>() {

    @JvmField var currentState: Int = DEFAULT_INDEX
    @JvmField var countDownTimer: CountDownTimer? = null

    /**
     * Gets this activity and is registered with navController only between onResume and onPause.
     */
    private val backStackListener = PublicModeDestinationListener(this)

    private val viewModel: PublicModeViewModel by viewModels()
    /** The same view model (one store), for the PIN dialog. */
    @JvmField val viewModelLazy: Lazy<PublicModeViewModel> = viewModels()
    /**
     * Set in onInitData, so reading it earlier, as updateBackCallback does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    override fun updateBackCallback(callback: OnBackPressedCallback) {
        // Only the first child fragment of the nav host is checked; on the home page the callback
        // is left untouched, and on other pages the base class updates it.
        val currentFragment =
            navHostFragment.childFragmentManager.fragments[0]
        if (currentFragment is PublicModeHomeFragment) {
            return
        }
        super.updateBackCallback(callback)
    }

    override fun setupViews() {
        val colorPrimary = AppColors.colorPrimary
        val primaryColor =
            ContextCompat.getColor(this, colorPrimary)
        // Only an exact match on the package name gets the gradient; any other package gets a flat
        // primary colour.
        when {
            packageName == "au.com.dortelio" -> {
                binding.ivIcon.setImageResource(DrawableRes.ic_public_mode_icon)
                // The gradient runs from the primary colour at the top to the attendance bottom
                // colour at the bottom.
                val gradientColors = intArrayOf(
                    primaryColor,
                    ContextCompat.getColor(
                        this,
                        AppColors.colorAttendanceBottom
                    )
                )
                val gradient =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        gradientColors
                    )
                binding.layoutRoot.background = gradient
            }

            else -> {
                binding.ivIcon.setImageResource(DrawableRes.ic_btn_main)
                binding.layoutRoot.setBackgroundColor(primaryColor)
            }
        }

        // The result is the localized prefix, one space, then whatever oi_2.K() returns.
        binding.lbWelcome.text =
            getString(StringRes.welcome_to).plus(" ").plus(oi_2.K())
    }

    override fun setupObservers() {
        // The result events are observed for this activity's lifecycle, and ResultObserver
        // receives the activity itself.
        com.bumptech.glide.d_2.e(viewModel.resultEvent).observe(this, ResultObserver(this))
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here keeps it from being called while paused; onResume adds it
        // back.
        navController.removeOnDestinationChangedListener(backStackListener)
    }

    override fun onResume() {
        super.onResume()
        // Adding the listener replays the current destination (if any) to it, because it was not
        // registered while paused.
        navController.addOnDestinationChangedListener(backStackListener)
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolbarBinding.apply {
            (btnLeft as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (btnRight as AppCompatImageButton).setOnClickListener {
                saveInputsAndBack()
            }
        }

    }

    override fun createBinding(): PublicModeBinding {
        // Inflates with no parent, then checks each required child in order; `id` always holds the
        // last ID looked up, so the exception names the first one missing, e.g. a layout without
        // lb_welcome fails with lb_welcome's resource name.
        val view = layoutInflater.inflate(LayoutRes.activity_public_mode, null, false)
        var id = IdRes.iv_icon
        val ivIcon = ViewFinder.findChildViewById(id, view) as ImageView?
        if (ivIcon != null) {
            id = IdRes.layout_toolbar
            val layoutToolbar = ViewFinder.findChildViewById(id, view)
            if (layoutToolbar != null) {
                // The toolbar binding's result is discarded; this call only confirms the toolbar
                // can be bound.
                ToolbarBinding.bind(layoutToolbar)
                id = IdRes.lb_welcome
                val lbWelcome = ViewFinder.findChildViewById(id, view) as CustomTextView?
                if (lbWelcome != null) {
                    id = IdRes.nav_host_fragment
                    if (ViewFinder.findChildViewById(id, view) as FragmentContainerView? != null) {
                        val layout = view as ConstraintLayout
                        // The root ConstraintLayout is passed both as the root and as the last
                        // argument.
                        return PublicModeBinding(layout, ivIcon, lbWelcome, layout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // The right button leaves the current page as the back button does.
    private fun saveInputsAndBack() = hideKeyboardAndFinish()

    override fun hideKeyboardAndFinish() {
        // The pop removes the current destination itself (inclusive). The first page has nothing
        // under it, so there the screen finishes instead.
        if (navController.previousBackStackEntry == null) {
            super.hideKeyboardAndFinish()
        } else if (navController.currentBackStackEntry != null) {
            // A non-null current entry implies a current destination here; popBackStack is called
            // with inclusive true and saveState false.
            val currentFragment = navController.currentDestination!!
            navController.popBackStack(currentFragment.id, true, false)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // The cast fails with ClassCastException if the container holds anything other than a
        // NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(IdRes.nav_host_fragment)
                as NavHostFragment
        navController = navHostFragment.navController
    }

    companion object {
        /**
         * Both constants are zero; DEFAULT_INDEX is the starting value of currentState.
         */
        const val DEFAULT_INDEX = 0
        const val STABLE = 0
    }
}
