/*
 * Provides a shared base for screens. onCreate inflates the subclass's binding, binds the toolbar
 * inside it, installs a back callback, then calls a fixed chain of overridable hooks: data
 * loading, toolbar buttons, views, list, observers and onViewReady, and finally logs a screen
 * view. Several hooks exist under more than one name, and every alias is called, so a subclass may
 * override any of them. The class also shows the loading dialog and toasts, adds, replaces and
 * pops fragments in activity_container, and logs out by clearing stored state in background jobs
 * and restarting at AuthActivity. binding and toolbarBinding are lateinit and set in onCreate, so
 * their accessors must not run before it.
 */
package au.com.dortelio.ui.base

import adcallback.FullScreenAdCallback
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import au.com.dortelio.MyApplication
import au.com.dortelio.R
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.AuthActivity
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import app.ui.common.ActivityStartCoroutine
import app.ui.common.ActivityStopCoroutine
import app.ui.common.BaseFragment
import app.ui.common.ClearDatabaseCoroutine
import app.sync.SignOutDeviceJob
import app.ui.common.DialogClickListener
import app.ui.common.FragmentView
import app.view.ViewProvider
import app.views.clicks
import app.views.throttleFirst
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import coroutines.IoDispatcher
import app.binding.ToolbarBinding
import dialogs.LoadingDialog
import app.features.FeatureFlags
import app.ui.helper.UiHelper
import app.listing.ReportListingFragment
import navigation.Navigator
import app.convert.AppPreferences
import views.ViewFinder

/**
 * B is the type the subclass's binding is cast to in onCreate; because B is erased at runtime that
 * cast is unchecked, and a mismatch surfaces only where a B member is used.
 */
abstract class BaseActivity<B : ViewProvider> : AppCompatActivity(),
    FragmentView, View.OnClickListener {

    /**
     * Assigned in onCreate from createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    lateinit var toolbarBinding: ToolbarBinding
        private set
    /**
     * Created in onCreate before any hook runs, so every hook may call showLoading or hideLoading.
     */
    lateinit var dialog: LoadingDialog
    /**
     * Holds the last toast so showMessage can cancel it, which keeps at most one toast from this
     * activity on screen.
     */
    private var toast: Toast? = null
    /**
     * Read once, by logScreenView at the end of onCreate, so a subclass must set it in a hook that
     * runs earlier; an empty name is still logged.
     */
    @JvmField var screenName: String = ""

    /** screenName, set under the setter name the Java screens call. */
    fun setScreenName(name: String) { screenName = name }

    /**
     * Scoped to this activity; logout passes its cache to the sign-out job and navigateAfterLogin
     * calls its refresh.
     */
    val trackViewModel by viewModels<TrackViewModel>()

    open fun onViewReady() {

    }

    open fun setupViews() {

    }

    /** Runs right after setupViews, for the screens that set up their list under this name. */
    open fun setupRecyclerView() {}

    /** The right toolbar button, for the form screens that submit under this name. */
    open fun submitForm() { defaultRightClicks++ }

    /**
     * The counter is reset, then all four aliases run in turn, each default adding one. Only when
     * none is overridden does it reach 4 and open home; for example, a screen overriding only
     * submitForm leaves it at 3, so nothing else happens.
     */
    open fun onToolbarRightClick() {
        defaultRightClicks = 0
        onRightButtonClicked()
        onRightButtonClick()
        onToolbarActionClick()
        submitForm()
        // A screen that handles the button under none of these names goes home.
        if (defaultRightClicks == 4) Navigator.openHome(this, false)
    }

    /** How many of the right button's names below kept their default in this click. */
    private var defaultRightClicks = 0

    /** The right toolbar button under the other names subclasses override. */
    open fun onRightButtonClicked() { defaultRightClicks++ }

    open fun onRightButtonClick() { defaultRightClicks++ }

    open fun onToolbarActionClick() { defaultRightClicks++ }

    /** Any binding; the Java screens declare it as ViewProvider, the Kotlin ones as their own type. */
    open fun createBinding(): ViewProvider = inflateBinding()

    /** Subclasses override createBinding or, under this name, inflateBinding. */
    open fun inflateBinding(): ViewProvider = throw IllegalStateException("no binding")

    /**
     * All three aliases get the same bundle, in this order, before the toolbar and views are set
     * up.
     */
    open fun onInitData(savedInstanceState: Bundle?) {
        loadData(savedInstanceState)
        initData(savedInstanceState)
        readIntentData(savedInstanceState)
    }

    /** The intent and saved state are read under one of these names too. */
    open fun loadData(bundle: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun readIntentData(bundle: Bundle?) {}

    /** The view model is observed under one of these names. */
    open fun setupObservers() {
        // The three aliases run in this order and after setupViews and setupRecyclerView, so
        // observers can write to views that already exist.
        observeViewModel()
        observeData()
        bindObservers()
    }

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun bindObservers() {}

    /** Runs after the toolbar buttons are wired; subclasses set the toolbar's icons and title. */
    open fun setupToolbar() {}

    /**
     * The stored language is read before this activity has its own resources and is passed with
     * the base context to oi_2.d0; it is empty when the preference or the preferences object is
     * missing.
     */
    override fun attachBaseContext(base: Context) {
        val language =
            AppPreferences.sharedPreferences?.getString("pref_setting_language", "") ?: ""
        super.attachBaseContext(oi_2.d0(base, language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialog = LoadingDialog(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Support for tablet: let the screen orientation follow the sensor
        val tabletView =
            LayoutInflater.from(this).inflate(R.layout.layout_tablet, null, false)
        // The screen follows the sensor only when the inflated layout_tablet has a child with the
        // id layout_tablet; the inflated view is used for nothing else.
        val tabletLayout = ViewFinder.findChildViewById(R.id.layout_tablet, tabletView)
        tabletView as ConstraintLayout
        val flag = tabletLayout != null
        if (flag) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }

        // Create binding and setContentView
        this.binding = createBinding() as B
        // The toolbar is looked up in the binding's root before setContentView, so each screen
        // layout is expected to include R.id.layout_toolbar.
        this.toolbarBinding = ToolbarBinding.bind(
            this.binding.view.findViewById<RelativeLayout>(R.id.layout_toolbar)
        )
        setContentView(this.binding.view)

        // Back presses go through updateBackCallback, so a subclass can intercept back by
        // overriding it.
        val dispatcher = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = updateBackCallback(this) }
        onBackPressedDispatcher.addCallback(this, dispatcher)

        // Data hooks run before the toolbar and view hooks, so those can use what was loaded.
        onInitData(savedInstanceState)

        setupToolbarButtons()

        // Additional activity-specific view setup (if needed)
        setupViews()
        setupRecyclerView()
        setupObservers()

        // Notify that the view is ready
        onViewReady()
        logScreenView(screenName)
    }

    /**
     * The callback disables itself before re-dispatching so the next callback or the default back
     * action runs instead of this one again, then re-enables itself for the next press.
     */
    open fun updateBackCallback(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        this.onBackPressedDispatcher.onBackPressed()
        callback.isEnabled = true
    }

    /**
     * Each toolbar button's click stream is throttled with throttleFirst and paired with its own
     * coroutine object, ActivityStartCoroutine for the left and ActivityStopCoroutine for the
     * right; setupToolbar runs only after both are wired.
     */
    open fun setupToolbarButtons() {
        val leftBtn = this.toolbarBinding.toolbarBtnLeft
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                leftBtn.clicks().throttleFirst(),
                ActivityStartCoroutine(this, null)
            ),
            d_2.J(this)
        )

        val rightBtn = this.toolbarBinding.toolbarBtnRight
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                rightBtn.clicks().throttleFirst(),
                ActivityStopCoroutine(this, null)
            ),
            d_2.J(this)
        )
        setupToolbar()
    }

    override fun showLoading() = showDialog()

    /** The loading dialog; a subclass may show its own. */
    open fun showDialog() {
        // The guard keeps repeated showLoading calls from showing the dialog again.
        if (this.dialog.isShowing) return
        this.dialog.show()
    }

    open fun hideProgressDialog() {
        hideLoading()
    }

    override fun hideLoading() = dismissDialog()

    open fun dismissDialog() {
        this.dialog.dismiss()
    }

    override fun onClick(view: View) {

    }

    /**
     * Final, so every invalid-user report ends in logout.
     */
    final override fun onInvalidUser() {
        logout()
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun logout() {
        // Both jobs run in GlobalScope on IoDispatcher, so they are not cancelled when this
        // activity finishes a few lines below.
        ub1.F(kotlinx.coroutines.GlobalScope, IoDispatcher.dispatcher, 0, ClearDatabaseCoroutine(this, null), 2)
        // The server signs this device out while the session is still kept; the request outlives
        // this screen, which finishes below.
        ub1.F(kotlinx.coroutines.GlobalScope, IoDispatcher.dispatcher, 0, SignOutDeviceJob(trackViewModel.cache, oi_2.Y(), oi_2.W(), oi_2.J(), null), 2)
        // Saved user prefs and feature flags are reset synchronously, before AuthActivity starts.
        UiHelper.saveUserPrefs(null)
        FeatureFlags.resetDefaults()

        hideLoading()
        val intent = Intent(this, AuthActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the activities already in the task, so back cannot
        // return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        this.finish()
    }

    final override fun showErrorRes(resMessageId: Int) {
        showMessage(getString(resMessageId))
    }

    /**
     * A new message cancels the one still showing instead of queueing behind it.
     */
    final override fun showMessage(message: String) {
        toast?.let {
            it.cancel()
            toast = null
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            show()
        }
    }

    /**
     * The dialog is titled with the app name and has an empty second button label; its clicks go
     * to DialogClickListener with code 0.
     */
    final override fun showConfigLoadError() {
        UiHelper.showDialog(
            this@BaseActivity,
            getString(R.string.app_name),
            getString(R.string.msg_config_load_fails),
            getString(R.string.ok),
            "",
            DialogClickListener(this, 0),
            null,
            false
        )
    }

    open fun showErrorScreen() {
        onToolbarRightClick()
    }

    /**
     * Replaces whatever sits in activity_container, tags the fragment with its class name and, if
     * asked, adds an unnamed back stack entry. A commit that throws, for example after the state
     * is saved, is swallowed and the fragment is not shown.
     */
    fun addFragment(data: BaseFragment<*>, isAddToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val id = R.id.activity_container
        val backStackName = data::class.java.name
        if (id == 0) {
            throw IllegalArgumentException("Must use non-zero containerViewId")
        } else {
            transaction.replace(id, data, backStackName)
            if (isAddToBackStack) {
                transaction.addToBackStack(null)
            }
            try {
                transaction.commit()
            } catch (e: Exception) {
                // A failed commit is ignored
            }
        }
    }

    /**
     * Unlike addFragment, this adds on top and hides the current fragment, which keeps its view
     * and state for when the entry is popped. A fragment already added is removed and re-added in
     * the same transaction.
     */
    fun replaceFragment(data: BaseFragment<*>, isAddToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val backStackName = data::class.java.name
        val currentFragment = supportFragmentManager.findFragmentById(R.id.activity_container) as BaseFragment<*>?

        if (data.isAdded) {
            transaction.remove(data)
        }

        transaction.add(R.id.activity_container, data, backStackName)
        if (isAddToBackStack) {
            transaction.addToBackStack(null)
        }

        currentFragment?.let {
            (it as? ReportListingFragment)?.setUserVisibleHint(false)
            transaction.hide(it)
        }

        try {
            transaction.commit()
        } catch (e: Exception) {
            // A failed commit is ignored
        }
    }

    open fun hideKeyboardAndFinish() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        finish()
    }

    /**
     * With no entries the activity finishes. When state is already saved nothing happens. true
     * pops every entry, because a null name with INCLUSIVE clears the whole stack; false pops only
     * the top one.
     */
    fun popBackStack(isAddToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val size = fragmentManager.backStackEntryCount
        if (size <= 0) {
            finish()
        } else if (!fragmentManager.isStateSaved) {
            if (isAddToBackStack) {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                fragmentManager.popBackStack()
            }
        }
    }

    /**
     * Loads an interstitial with the ad unit id from resources when FeatureFlags.isAdsEnabled()
     * returns false; the result goes to FullScreenAdCallback.
     */
    fun loadFullScreenAd() {
        if (!FeatureFlags.isAdsEnabled()) {
            InterstitialAd.load(
                this,
                getString(R.string.ads_full_screen_ads_id),
                AdRequest.Builder().build(),
                FullScreenAdCallback(this)
            )
        }
    }

    /**
     * The stored user type wins over the model's role: type "Parent" with role "maintenance" opens
     * the parent home. The role is checked only for other types, and any other role opens the main
     * home.
     */
    fun navigateAfterLogin(userModel: UserModel?) {
        if (userModel == null) {
            logout()
            return
        }

        val userType = AppPreferences.sharedPreferences?.getString("pref_user_type", "") ?: ""
        if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
            Navigator.openParentHome(this)
            trackViewModel.refresh()
        } else if (userModel.role.equals("maintenance", ignoreCase = true)) {
            Navigator.openMaintenanceHome(this)
        } else {
            Navigator.openHome(this, true)
        }
        // Runs for every non-null user, whichever home was opened.
        loadFullScreenAd()
    }

    /** A named event without parameters, to the same analytics as the screen views. */
    fun logEvent(name: String) = (application as MyApplication).analytics.logEvent(name, null)

    /**
     * Only a null name skips the event; an empty one is still sent as screen_view.
     */
    fun logScreenView(screenName: String?) {
        val myApplication = this.application as MyApplication
        if (screenName != null) {
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            myApplication.analytics.logEvent("screen_view", bundle)
        }
    }

    /** The binding and the toolbar under the other names their callers use. */
    @JvmName("binding")
    fun getBinding(): B = binding

    fun requireBinding(): B = binding

    fun getActivityBinding(): B = binding

    /**
     * The JvmName is needed because the toolbarBinding property already compiles to
     * getToolbarBinding; getBinding above has the same clash with binding.
     */
    @JvmName("requireToolbarBinding")
    fun getToolbarBinding(): ToolbarBinding = toolbarBinding

    val toolBarBinding: ToolbarBinding get() = toolbarBinding

    /**
     * Same toast as showMessage, with the text taken from a string resource.
     */
    fun showToast(resId: Int) = showErrorRes(resId)

    /** A message given by its string resource, as the PIN dialogs show one. */
    open fun showMessage(resId: Int) = showErrorRes(resId)

    fun showToast(message: String) = showMessage(message)

    val toolbar: ToolbarBinding get() = toolbarBinding

}
