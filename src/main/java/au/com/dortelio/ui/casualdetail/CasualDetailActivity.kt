/*
 * Shows casual details loaded by the view model and sends a casual request when a row reports an
 * action. The view model's two streams, detailState and eventFlow, are each observed with their
 * own CasualDetailCallback, told apart by the 0 or 1 passed in. onInitData starts the load.
 * setupViews only prepares the swipe list, drawing dividers in the upload_edt_hint color and none
 * after the last row.
 */
package au.com.dortelio.ui.casualdetail

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.CasualModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.swipelistview.SwipeListView
import app.casual.CasualDetailCallback
import casual.CasualRequestCollector
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCasualDetailBinding
import app.binding.ToolbarBinding
import app.listeners.ItemActionListener
import au.com.dortelio.R

@AndroidEntryPoint
class CasualDetailActivity : Hilt_CasualDetailActivity<ActivityCasualDetailBinding>(), ItemActionListener {

    val viewModel by viewModels<CasualDetailViewModel>()

    override fun setupObservers() {
        d_2.e(viewModel.detailState).observe(this, CasualDetailCallback(this, 0))
        d_2.e(viewModel.eventFlow).observe(this, CasualDetailCallback(this, 1))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolBarBinding.tvTitle.setText(R.string.casual_detail)
        // INVISIBLE hides the right button but keeps its space in the toolbar layout.
        toolBarBinding.btnRight.visibility = View.INVISIBLE
        toolBarBinding.btnLeft.setImageResource(R.drawable.ic_action_back)
    }

    // Sends the casual request for the chosen child and room.
    override fun onItemAction(position: Int, view: View, item: Any?) {
        // position and view are not read, so an action on any view of a row sends the request for
        // that row's model; a null item or one that is not a CasualModel throws on this cast.
        item as CasualModel
        val casualViewModel = viewModel
        val repository = casualViewModel.repository
        // The request is built straight from the view model's repository, with the child and room
        // taken from the tapped model and a null note sent as an empty string. A
        // CasualRequestCollector built with the same view model is passed alongside the created
        // request.
        c_2.H(
            c_2.K(
                repository.createRequest(
                    oi_2.J(),
                    oi_2.Y(),
                    oi_2.W(),
                    item.childId,
                    item.roomId,
                    item.note ?: ""
                ),
                CasualRequestCollector(casualViewModel, null)
            ),
            e_2.U(casualViewModel)
        )
    }

    override fun setupViews() = with(binding) {
        // heightDivider holds a color resource id; generated ids are non-zero positive ints, so
        // the divider block below runs.
        val heightDivider = R.color.upload_edt_hint
        val layoutManager = LinearLayoutManagerWrapper(1, false)
        listView?.apply {
            // Fixed size tells RecyclerView that adapter changes do not alter the list's own size,
            // which spares it a full relayout.
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            if (heightDivider > 0) {
                val itemDecoration =
                    MaterialDividerItemDecoration(this@CasualDetailActivity, null, layoutManager.orientation)
                        .also { item ->
                            item.setDividerColor(
                                ContextCompat.getColor(
                                    this@CasualDetailActivity,
                                    heightDivider
                                )
                            )
                            // No divider is drawn after the last row.
                            item.isLastItemDecorated = false
                        }
                listView?.addItemDecoration(itemDecoration)
            }
        }
        listView.setSwipeMode(1)
    }

    // Inflates the layout and fails with the missing view's name if a required child is absent.
    override fun createBinding(): ActivityCasualDetailBinding {
        val view = layoutInflater.inflate(R.layout.activity_casual_detail, null, false)
        var id = R.id.casual_detail_recycler_view
        val listView = ViewBindings.findChildViewById<SwipeListView>(view, id)
        if (listView != null) {
            id = R.id.fragment_banner_ads
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                id = R.id.layout_toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id)
                if (toolbar != null) {
                    ToolbarBinding.bind(toolbar)
                    // The root must be a LinearLayout; the banner fragment is checked for presence
                    // but not kept in the binding.
                    return ActivityCasualDetailBinding(view as LinearLayout, listView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // No intent extras are read in this activity before the load starts.
        viewModel.loadDetail()
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
