/*
 * Lists a YouTube feed in a single column and opens a tapped video in PreviewActivity. The view
 * model's uiStateFlow is observed through ResultObserver, and fetchSchooling fills it, both when
 * the views are set up and on each pull-to-refresh. The toolbar hides its action button and shows
 * a back icon and the schooling_online title. createBinding checks the toolbar, the recycler view
 * and the refresh layout in that order, and throws with the resource name of the first one that is
 * missing.
 */
package au.com.dortelio.ui.schoolingonline

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.domain.model.YouTubeFeedModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CustomTextView
import app.view.ViewProvider
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RefreshRecyclerBinding
import app.binding.ToolbarBinding
import app.listeners.ItemActionListener
import obtetor.ResultObserver
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes
import views.ViewFinder

@AndroidEntryPoint
class SchoolingOnlineActivity : Hilt_SchoolingOnlineActivity<RefreshRecyclerBinding>(),
    ItemActionListener {

    /**
     * The view model is created lazily and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModelDelegate by viewModels<SchoolingViewModel>()

    override fun setupObservers() {
        // Observation is bound to this activity as lifecycle owner, and ResultObserver is given
        // this activity.
        com.bumptech.glide.d_2.e(viewModelDelegate.uiStateFlow).observe(this, ResultObserver(this))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        (toolbarBinding.actionButton as AppCompatImageButton).visibility = View.INVISIBLE
        (toolbarBinding.backButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.titleView as CustomTextView).text = getString(StringRes.schooling_online)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // The item must be a YouTubeFeedModel. The media extra is the fixed watch prefix with
        // videoId appended, while intent_preview_is_local is false and intent_preview_media_post
        // is 0.
        startActivity(Intent(
            this,
            PreviewActivity::class.java
        ).putExtra(
            "intent_preview_media",
            "https://www.youtube.com/watch?v=" + (item as YouTubeFeedModel).videoId
        )
            .putExtra("intent_preview_is_local", false)
            .putExtra("intent_preview_media_post", 0))
    }


    override fun setupViews() {
        binding.refreshLayout.let {
            // A pull-to-refresh fetches the feed again through the same call as the first load.
            it.setOnRefreshListener { viewModelDelegate.fetchSchooling() }
        }

        // A span count of 1 makes the staggered grid a single vertical column.
        val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.let {
            it.layoutManager = layoutManager

        }
        // The first fetch starts here, so the list fills without the user swiping.
        viewModelDelegate.fetchSchooling()

    }

    override fun createBinding(): RefreshRecyclerBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_schooling_online, null, false)
        // id always holds the view being checked, so when a lookup fails, the error message names
        // that view.
        var id = IdRes.layout_toolbar
        val toolbar = ViewFinder.findChildViewById(id, view)
        if (toolbar != null) {
            // Binding the toolbar verifies that its views are present
            ToolbarBinding.bind(toolbar)
            id = IdRes.schooling_online_recycler_view
            val recyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView?
            if (recyclerView != null) {
                id = IdRes.schooling_online_refresh_layout
                val refreshLayout = ViewFinder.findChildViewById(id, view) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    // The layout root must be a RelativeLayout, or this cast throws.
                    return RefreshRecyclerBinding(view as RelativeLayout, recyclerView, refreshLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
