/*
 * Shows a list of staff news items and opens a web page for the item that is tapped. The view
 * model's uiStateFlow is observed through ResultObserver, and loadNews fills it, both when the
 * views are set up and on each pull-to-refresh. The toolbar shows a back icon, a logo that keeps
 * its size and sits at the end, and a title picked by inflating the layout_tablet resource and
 * checking it. createBinding checks that the required views are present in a fixed order and
 * throws with the name of the first one that is missing.
 */
package au.com.dortelio.ui.calvelix

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.oi_2
import app.view.ViewProvider
import dagger.hilt.android.AndroidEntryPoint
import databinding.StaffNewsBinding
import app.binding.ToolbarBinding
import app.listeners.ItemActionListener
import model.StaffNewsModel
import navigation.Navigator
import obtetor.ResultObserver
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes
import views.ViewFinder

@AndroidEntryPoint
class CalveLixActivity : Hilt_CalveLixActivity<StaffNewsBinding>(),
    ItemActionListener {
    /**
     * The viewModels delegate creates the view model on first access and scopes it to this
     * activity, so it survives configuration changes.
     */
    private val viewModelDelegate by viewModels<CalveLixViewModel>()

    override fun setupObservers() {
        // Observation is bound to this activity as lifecycle owner, and ResultObserver is given
        // this activity.
        com.bumptech.glide.d_2.e(viewModelDelegate.uiStateFlow).observe(this, ResultObserver(this))
    }

    override fun setupToolbarButtons() {
        // The base setup runs first, so the icons and title set below replace whatever it applied.
        super.setupToolbarButtons()
        (toolbarBinding.backButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.actionButton as AppCompatImageButton).setImageResource(DrawableRes.ic_logo_sector)
        (toolbarBinding.actionButton as AppCompatImageButton).scaleType = ImageView.ScaleType.FIT_END
        // The cast requires the action button's parent to be a LinearLayout; any other parent
        // throws ClassCastException.
        val params = (toolbarBinding.actionButton as AppCompatImageButton).layoutParams
            as LinearLayout.LayoutParams
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        (toolbarBinding.actionButton as AppCompatImageButton).layoutParams = params
        (toolbarBinding.actionButton as AppCompatImageButton).adjustViewBounds = false

        (toolbarBinding.titleView as CustomTextView).apply {
            // Only the tablet variant of this layout contains the layout_tablet view
            val tabletRoot = LayoutInflater.from(this@CalveLixActivity)
                .inflate(LayoutRes.layout_tablet, null, false)
            val tablet = ViewFinder.findChildViewById(IdRes.layout_tablet, tabletRoot)
            // The result of this cast is unused, so its only effect is a ClassCastException when
            // the inflated root is not a ConstraintLayout.
            tabletRoot as ConstraintLayout
            // A found layout_tablet view selects the early_years_news title; otherwise the generic
            // news title is shown.
            setText(
                if (tablet != null) {
                    StringRes.early_years_news
                } else {
                    StringRes.news
                }
            )
        }
        (toolbarBinding.actionButton as AppCompatImageButton).setColorFilter(0)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // Any item that is not a StaffNewsModel, null included, makes this cast throw.
        val news = item as StaffNewsModel
        // The three values fill the URL's q, type and cId placeholders in order, so a news id of
        // 42 gives q=42 and type=educatornews.
        val argument = arrayOf(news.id, "educatornews", oi_2.J())
        val urlFormat =
            "https://www.childcare-portal.example/app/redirect.aspx?q=%s&type=%s&cId=%s".format(*argument)
        Navigator.openWebPage(this, urlFormat, news.title)
    }

    override fun setupViews() {
        val layoutManager = LinearLayoutManagerWrapper(
            RecyclerView.VERTICAL,
            false
        )
        // The recycler view is nullable in this binding, and when it is null its setup is skipped.
        binding.recyclerView?.apply {
            setHasFixedSize(false)
            setLayoutManager(layoutManager)
        }

        binding.refreshLayout.let {
            // A pull-to-refresh reloads the news through the same call as the first load.
            it.setOnRefreshListener { viewModelDelegate.loadNews() }
        }

        // The first load starts here, so the list fills without the user swiping.
        viewModelDelegate.loadNews()
    }

    override fun createBinding(): StaffNewsBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_staff_news, null, false)
        // id always holds the view being checked, so on failure it names the missing view; for
        // example, a missing recycler view leaves it at staff_news_recycler_view.
        var id = IdRes.fragment_banner_ads
        // The banner ads container has to exist even though the binding does not keep it.
        if (ViewFinder.findChildViewById(id, view) as FragmentContainerView? != null) {
            id = IdRes.layout_toolbar
            val toolbar = ViewFinder.findChildViewById(id, view)
            if (toolbar != null) {
                // Binding the toolbar verifies that its views are present
                ToolbarBinding.bind(toolbar)
                id = IdRes.staff_news_recycler_view
                val recyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView?
                if (recyclerView != null) {
                    id = IdRes.staff_news_refresh_view
                    val refreshLayout = ViewFinder.findChildViewById(id, view) as SwipeRefreshLayout?
                    if (refreshLayout != null) {
                        return StaffNewsBinding(view as ConstraintLayout, recyclerView, refreshLayout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
