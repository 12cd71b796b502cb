/*
 * Shows a vertical list of helpful websites and opens the tapped one in a web view. createBinding
 * inflates the layout and checks its required child views before wrapping them, and setupViews
 * gives the list its layout manager and an optional divider. setupObservers hands the view model's
 * state to a TaggedObserver built with this activity. onInitData asks the view model's repository
 * for the websites and builds an AlriLiaStateFlow from the view model and each result. Row taps
 * arrive in onItemAction because the activity is its own ItemActionListener.
 */
package au.com.dortelio.ui.alrilia

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import databinding.HelpfulWebsiteBinding
import app.binding.ToolbarBinding
import app.listeners.ItemActionListener
import navigation.Navigator
import app.alrilia.flows.AlriLiaStateFlow
import app.ui.adapter.TaggedObserver
import res.AppColors
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes

@AndroidEntryPoint
class AlriLiaActivity : Hilt_AlriLiaActivity<HelpfulWebsiteBinding>(),
    ItemActionListener {

    /**
     * viewModels returns a Lazy, so the view model is created on first access to value and kept
     * for this activity across configuration changes.
     */
    private val viewModelLazy = viewModels<AlriLiaViewModel>()

    override fun setupObservers() {
        d_2.e(viewModelLazy.value.state).observe(this, TaggedObserver(this))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        // INVISIBLE hides the unused right button but keeps its space, so the toolbar layout does
        // not shift.
        toolbarBinding.rightButton.visibility = View.INVISIBLE
        toolbarBinding.titleText.setText(StringRes.helpful_websites)
        toolbarBinding.backButton.setImageResource(DrawableRes.ic_action_back)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // The item must be a non-null SettingModel; any other value makes this cast throw.
        val setting = item as SettingModel
        Navigator.navigateToWebViewActivity(this, setting.websiteUrl, setting.websiteTitle)
    }

    override fun setupViews() {
        val dividerColor = AppColors.screen_bg
        val layoutManager = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        binding.websiteRecyclerView?.apply {
            // false tells the RecyclerView that adapter changes may alter its own size, so it
            // measures again.
            setHasFixedSize(false)
            this.layoutManager = layoutManager

            // A divider is added only for a positive color resource id; otherwise rows have no
            // separators.
            if (dividerColor > 0) {
                addItemDecoration(
                    MaterialDividerItemDecoration(
                        this@AlriLiaActivity,
                        null,
                        layoutManager.orientation
                    ).also {
                        it.setDividerColor(ContextCompat.getColor(this@AlriLiaActivity, dividerColor))
                        // No divider is drawn after the final row.
                        it.isLastItemDecorated = false
                    }
                )
            }
        }
    }

    override fun createBinding(): HelpfulWebsiteBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_helpful_website, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = IdRes.fragment_banner_ads
        // Lookups run in a fixed order: banner container, toolbar, list. The first missing view
        // stops the chain and is the one reported. The banner container is only checked, not kept.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
            id = IdRes.layout_toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id)
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar)
                id = IdRes.website_recycler_view
                val websiteRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (websiteRecyclerView != null) {
                    // The layout's root must be a LinearLayout for this cast to hold.
                    return HelpfulWebsiteBinding(view as LinearLayout, websiteRecyclerView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        val viewModel = viewModelLazy.value
        // The repository is queried with three oi_2 values, and each result is passed with the
        // view model to AlriLiaStateFlow. c_2.H receives that together with e_2.U(viewModel).
        c_2.H(
            c_2.K(viewModel.repository.getHelpfulWebsites(oi_2.J(), oi_2.Y(), oi_2.W())) { AlriLiaStateFlow(viewModel, it) },
            e_2.U(viewModel)
        )
    }
}
