/*
 * Shows one child's summary as a list screen. createBinding inflates the layout and checks each
 * required view. setupViews sets up a vertical list, adding dividers when the colour id is
 * positive, and fills the empty-state text with the child name extra. onInitData reads the child
 * id extra and closes the screen when it is absent or empty. Otherwise it wires pull-to-refresh
 * with that id and asks the view model to load the summary. The view model's uiState is observed
 * with a TaggedObserver bound to this activity, and a tapped item is passed to the detail screen
 * as an extra.
 */
package au.com.dortelio.ui.branotor.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.domain.model.QuanoNoModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.branotor.details.BranoTorDetailActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.bumptech.glide.d_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BranoTorBinding
import app.binding.ToolbarBinding
import app.listeners.ItemActionListener
import app.ui.adapter.TaggedObserver
import app.branotor.BranoTorRefreshListener
import res.AppColors
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes
import views.ViewFinder as ViewLookup
import app.view.ViewProvider

@AndroidEntryPoint
class BranoTorActivity :
    Hilt_BranoTorActivity<BranoTorBinding>(),
    ItemActionListener {
    /**
     * Public so Java callers can reach the same lazy holder; viewModel below delegates to it, so
     * both give one instance.
     */
    @JvmField val viewModelLazy = viewModels<BranoTorViewModel>()
    private val viewModel: BranoTorViewModel by viewModelLazy
    override fun setupObservers() {
        d_2.e(viewModel.uiState).observe(this, TaggedObserver(this))
    }
    override fun setupViews() {
        with(binding) {
            // Vertical list with dividers in the screen background colour
            val screenBg = AppColors.screen_bg
            val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
            val list: RecyclerView? = recyclerView
            if (list != null) {
                list.setHasFixedSize(false)
                list.layoutManager = manager
                // Dividers are added only for a positive colour id; a zero id leaves the list
                // undecorated.
                if (screenBg > 0) {
                    val decoration = MaterialDividerItemDecoration(
                        this@BranoTorActivity,
                        null,
                        manager.orientation
                    )
                    decoration.setDividerColor(ContextCompat.getColor(this@BranoTorActivity, screenBg))
                    // No divider is drawn after the final row.
                    decoration.isLastItemDecorated = false
                    list.addItemDecoration(decoration)
                }
            }
            // When the name extra is absent, getStringExtra returns null and that null is what the
            // format receives.
            emptyQuanoNo.text = String.format(
                getString(StringRes.there_is_no_dev_summary_just_yet),
                intent.getStringExtra("intent_injury_child_name")
            )
        }
    }

    // Inflates the layout and fails with the name of the first missing required view
    override fun createBinding(): BranoTorBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_developmental_summary, null, false)
        // missingId is moved forward before each lookup, so when a lookup fails it still names
        // that view; for example, if the toolbar is absent, the exception reports layout_toolbar.
        var missingId = IdRes.fragment_banner_ads
        // The banner container is only checked for presence and is not kept in the binding.
        if ((ViewLookup.findChildViewById(missingId, view) as FragmentContainerView?) != null) {
            missingId = IdRes.layout_toolbar
            val toolbarView = ViewLookup.findChildViewById(missingId, view)
            if (toolbarView != null) {
                // Only the toolbar's presence matters here; the binding built on this line is not
                // kept.
                ToolbarBinding.bind(toolbarView)
                missingId = IdRes.recycler_view
                val recyclerView = ViewLookup.findChildViewById(missingId, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = IdRes.refresh_layout
                    val refreshLayout = ViewLookup.findChildViewById(missingId, view) as SwipeRefreshLayout?
                    if (refreshLayout != null) {
                        missingId = IdRes.tv_empty
                        val emptyView = ViewLookup.findChildViewById(missingId, view) as CustomTextView?
                        if (emptyView != null) {
                            // The root cast throws ClassCastException if the layout root is not a
                            // LinearLayout.
                            return BranoTorBinding(view as LinearLayout, recyclerView, refreshLayout, emptyView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        with(toolbarBinding) {
            tvTitle.setText(StringRes.developmental_summary)
            imgBack.setImageResource(DrawableRes.ic_action_back)
            // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
            imgOption.visibility = View.INVISIBLE

        }
    }

    override fun onInitData(bundle: Bundle?) {
        // orEmpty turns a missing extra into "", so the one isEmpty check covers both the absent
        // and the empty case.
        val childId = intent.getStringExtra("intent_injury_child").orEmpty()
        if (childId.isEmpty()) {
            finish()
            // Returning after finish skips the refresh wiring and the load for a screen with no
            // child.
            return
        }
        with(binding) {
            // The refresh listener receives the same child id as the first load.
            refreshLayout.setOnRefreshListener(BranoTorRefreshListener(this@BranoTorActivity, childId))
        }
        viewModel.loadSummary(childId)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        val intent = Intent(this, BranoTorDetailActivity::class.java)
        // The cast throws if the item is null or is not a QuanoNoModel.
        intent.putExtra("intent_program_detail", item as QuanoNoModel)
        startActivity(intent)
    }
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun bindingOf(activity: BranoTorActivity) = activity.binding
    }

}
