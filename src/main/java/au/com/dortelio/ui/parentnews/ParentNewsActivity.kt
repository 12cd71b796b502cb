/*
 * Shows parent news articles in a vertical list with pull-to-refresh. setupViews configures the
 * list and calls fetchParentNews on the view model, once at start and again on each swipe, while
 * setupObservers passes the view model's flowCopy to a ResultObserver tied to this activity.
 * Tapping a row casts its item to an RSS Article and opens a redirect page through Navigator, with
 * the article link as a query parameter. createBinding inflates the layout by hand and throws if
 * the toolbar, list or refresh view is missing.
 */
package au.com.dortelio.ui.parentnews

import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.binding.ListRefreshBinding as ActivityParentNewsBinding
import app.binding.ToolbarBinding
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.prof.rssparser.Article
import kotlinx.coroutines.launch
import app.listeners.ItemActionListener
import navigation.Navigator
import app.news.FlowHolderViewModel
import app.news.fetchParentNews
import obtetor.ResultObserver
import res.AppColors
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes
import views.ViewFinder

class ParentNewsActivity : BaseActivity<ActivityParentNewsBinding>(), ItemActionListener {
    private val viewModel by viewModels<FlowHolderViewModel>()

    override fun setupObservers() {
        com.bumptech.glide.d_2.e(viewModel.flowCopy).observe(this, ResultObserver(this))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        // isInvisible hides the action button but keeps its layout space, so the title does not
        // shift.
        toolbarBinding.actionButton.isInvisible = true
        toolbarBinding.backButton.setImageResource(DrawableRes.ic_action_back)
        toolbarBinding.titleText.setText(StringRes.parent_news)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // Throws ClassCastException unless the adapter passes an Article as the item.
        val infoDTO = item as Article
        // A null or empty title becomes an empty string, so the page title passed on is never
        // null.
        val title = (if (infoDTO.title.isNullOrEmpty()) "" else infoDTO.title) as String
        // The article link fills q, the fixed tag fills type, and the value of oi_2.J() fills cId,
        // in that order of %s slots.
        val link = String.format(
            "https://portal.example/app/redirect.aspx?q=%s&type=%s&cId=%s",
            infoDTO.link, "parentingnews", oi_2.J()
        )
        Navigator.openWebPage(this, link, title, "", false)
    }

    override fun setupViews() {
        val binding = requireBinding()
        // A resource id of zero or below skips the divider entirely.
        val dividerColorRes = AppColors.upload_edt_hint
        val mLayoutManager = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        // With no recycler view in the binding, the whole list setup is skipped.
        binding.recyclerView?.apply {
            // False lets the list's size change as its content changes.
            setHasFixedSize(false)
            layoutManager = mLayoutManager
            if (dividerColorRes > 0) addItemDecoration(
                MaterialDividerItemDecoration(
                    this@ParentNewsActivity,
                    null,
                    mLayoutManager.orientation
                ).apply {
                    dividerColor = ContextCompat.getColor(this@ParentNewsActivity, dividerColorRes)
                    // No divider is drawn under the final row.
                    isLastItemDecorated = false
                })
        }

        // Each swipe launches a new fetch in viewModelScope, so it is tied to the view model's
        // lifetime rather than the activity's.
        requireBinding().refreshLayout.setOnRefreshListener {
            viewModel.viewModelScope.launch { viewModel.fetchParentNews() }
        }
        viewModel.viewModelScope.launch { viewModel.fetchParentNews() }
    }

    override fun createBinding(): ActivityParentNewsBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_parent_news, null, false)
        // id always holds the view being looked up, so the exception names the first missing view.
        var id = IdRes.layout_toolbar
        val toolbarView = ViewFinder.findChildViewById(id, view)
        if (toolbarView != null) {
            ToolbarBinding.bind(toolbarView)
            id = IdRes.parent_news_recycler_view
            val recyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView?
            if (recyclerView != null) {
                id = IdRes.parent_news_refresh_view
                val refreshLayout = ViewFinder.findChildViewById(id, view) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    // The root view must be a LinearLayout or this cast throws.
                    return ActivityParentNewsBinding(view as LinearLayout, recyclerView, refreshLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val defaultIndex = 0
    }
}
