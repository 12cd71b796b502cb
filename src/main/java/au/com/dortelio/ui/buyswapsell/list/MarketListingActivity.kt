/*
 * Shows a paged feed of market listings and reloads its first page, with the current filter key,
 * from four places: the start-up data load, pull to refresh, a filter menu choice and a return to
 * the activity. Results come from the view model's pageFlow, which is observed through a
 * TaggedObserver that receives this activity. A row action goes to the edit screen or the detail
 * screen, depending on which view was tapped. showErrorScreen opens the add screen. filterType is
 * the state that every reload path shares, so a refresh keeps the last chosen filter.
 */
package au.com.dortelio.ui.buyswapsell.list

import app.ui.adapter.FeedAdapter
import app.ui.adapter.TaggedObserver
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentContainerView
import androidx.media3.ui.l_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import com.bumptech.glide.d_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityBuySwapSellBinding
import app.binding.ToolbarBinding
import app.ui.helper.UiHelper
import app.listeners.ItemActionListener
import au.com.dortelio.R
import app.ui.common.TypedTag as ListScrollListener

@AndroidEntryPoint
class MarketListingActivity : Hilt_MarketListingActivity<ActivityBuySwapSellBinding>(), ItemActionListener,
    PopupMenu.OnMenuItemClickListener {

    val viewModel by viewModels<MarketViewModel>()

    var hasLoaded = false

    /**
     * Query key sent with every load; it starts as "latest", and in this file only onMenuItemClick
     * changes it.
     */
    var filterType = "latest"

    var items: MutableList<Any> = ArrayList()

    /** Set while a further page is requested; the observer appends that page and clears it. */
    var isLoadMore = false

    var adapter = FeedAdapter(this, null, 1)

    override fun setupObservers() {
        d_2.e(viewModel.pageFlow).observe(this, TaggedObserver(this))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolBarBinding.btnLeft.setImageResource(R.drawable.ic_action_information)
        toolBarBinding.btnRight.setImageResource(R.drawable.ic_action_add)
    }

    override fun onItemAction(
        position: Int,
        view: View,
        item: Any?,
    ) {
        // Casts the untyped item; a null item or one of another type throws here, before any
        // screen opens.
        item as MarketModel

        // The edit button sends the whole model to AddSellItemActivity; a tap on any other view of
        // the row opens the detail screen with only item.id.
        if (view.id == R.id.item_buy_swap_sell_btn_edit) {
            val intent = Intent(this, AddSellItemActivity::class.java)
            intent.putExtra("intent_program_detail", item)
            startActivity(intent)
        } else {
            val intent = Intent(this, MarketItemDetailActivity::class.java)
            intent.putExtra("intent_curriculum_program_id", item.id)
            startActivity(intent)
        }
    }

    override fun setupViews() = with(binding) {
        // A pull always goes back to DEFAULT_PAGE with the current filterType, never to a later
        // page.
        swipeRefresh.setOnRefreshListener { viewModel.loadListings(DEFAULT_PAGE, filterType) }
        recyclerView.addOnScrollListener(ListScrollListener(1, this@MarketListingActivity))
        llFilter.setOnClickListener(l_2(7, this@MarketListingActivity))
        // The spinner is switched on up front; this method itself starts no load.
        swipeRefresh.isRefreshing = true
    }


    // Maps the chosen filter to its query key and reloads the first page.
    override fun onMenuItemClick(item: MenuItem?) =

        false.also {
            // Example: choosing the oldest entry sets "oldest"; a null item, or an id not listed
            // here, falls back to "latest".
            filterType =

                when (item?.itemId) {

                    R.id.market_filter_oldest -> "oldest"

                    R.id.market_filter_my_items -> "myitems"

                    R.id.market_filter_my_centre -> "centre"

                    R.id.market_filter_free_item -> "free"

                    else -> "latest"

                }

            // The label copies the menu title; for a null item it becomes null.
            binding.tvFilter.text = item?.title

            binding.swipeRefresh.isRefreshing = true

            // The method returns the false that this block is attached to, so the click is
            // reported as not consumed.
            viewModel.loadListings(DEFAULT_PAGE, filterType)
        }


    // Inflates the layout and fails with the missing view's name if a required child is absent.
    override fun createBinding(): ActivityBuySwapSellBinding {
        val view = layoutInflater.inflate(R.layout.activity_buy_swap_sell, null, false)
        // id always holds the last view looked up, so the throw below names the first one missing;
        // with no recycler view, for example, the message names the buy_swap_sell_recycler_view
        // resource.
        var id = R.id.buy_swap_sell_imv_down
        // buy_swap_sell_imv_down and, later, the banner fragment are only checked for presence;
        // neither is passed into the binding.
        if (ViewBindings.findChildViewById<CustomImageButton>(view, id) != null) {
            id = R.id.buy_swap_sell_ll_filter
            val llFilter = ViewBindings.findChildViewById<RelativeLayout>(view, id)
            if (llFilter != null) {
                id = R.id.buy_swap_sell_recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    id = R.id.buy_swap_sell_swipe
                    val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                    if (swipeRefresh != null) {
                        id = R.id.buy_swap_sell_tv_filter
                        val tvFilter = ViewBindings.findChildViewById<CustomTextView>(view, id)
                        if (tvFilter != null) {
                            id = R.id.fragment_banner_ads
                            if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                                id = R.id.layout_toolbar
                                val toolbar = ViewBindings.findChildViewById<View>(view, id)
                                if (toolbar != null) {
                                    // The return value of ToolbarBinding.bind is dropped here.
                                    ToolbarBinding.bind(toolbar)
                                    // The root must be a RelativeLayout, or this cast throws
                                    // ClassCastException.
                                    return ActivityBuySwapSellBinding(
                                        view as RelativeLayout,
                                        llFilter,
                                        recyclerView,
                                        swipeRefresh,
                                        tvFilter
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun hideKeyboardAndFinish() {
        // Calls neither super nor finish, so the activity stays open and only the information text
        // is shown.
        UiHelper.showMessage(this, getString(R.string.swap_shop_information))
    }

    override fun showErrorScreen() {
        // Opens the add screen with no extras, unlike the edit path in onItemAction, which passes
        // the model.
        startActivity(
            Intent(
                this,
                AddSellItemActivity::class.java
            )
        )
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.loadListings(DEFAULT_PAGE, filterType)
    }

    // Back from an item added, edited or opened, the first page loads again.
    override fun onRestart() {
        super.onRestart()
        binding.swipeRefresh.isRefreshing = true
        viewModel.loadListings(DEFAULT_PAGE, filterType)
    }

    companion object {
        /**
         * Page index sent on every reload in this activity, the first page.
         */
        const val DEFAULT_PAGE = 0
    }
}
