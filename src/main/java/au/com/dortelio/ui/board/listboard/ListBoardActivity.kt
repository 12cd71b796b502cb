/*
 * Lists boards in a swipe-to-refresh recycler and opens the screens to add, edit or view one.
 * loadBoards asks the view model's repository for the boards and pushes each result into uiState
 * through emitState, and setupObservers watches uiState with a TaggedObserver. Loading runs on
 * onInitData, on pull-to-refresh, and whenever AddBoardActivity returns through addBoardLauncher,
 * whatever its result. Row actions arrive through onItemAction: the edit icon reopens
 * AddBoardActivity with the board, and any other view opens BoardDetailsActivity.
 */
package au.com.dortelio.ui.board.listboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.board.addboard.AddBoardActivity
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SwipeRecyclerBinding
import app.binding.ToolbarBinding
import app.listeners.ItemActionListener
import app.ui.adapter.TaggedObserver
import au.com.dortelio.R
import app.api.BaseRequest
import app.ui.common.emitState

@AndroidEntryPoint
class ListBoardActivity : au.com.dortelio.ui.board.listboard.Hilt_ListBoardActivity<SwipeRecyclerBinding>(), ItemActionListener {
    val viewModel: ListBoardViewModel by viewModels()

    val addBoardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadBoards() }

    override fun setupObservers() {
        d_2.e(viewModel.uiState).observe(this, TaggedObserver(this))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        (toolbarBinding.backBtn as AppCompatImageButton).isVisible = true
        (toolbarBinding.imbSetting as AppCompatImageButton).isVisible = true
        (toolbarBinding.imbSetting as AppCompatImageButton).setImageResource(R.drawable.ic_action_add)
        (toolbarBinding.backBtn as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.tvTitle as CustomTextView).text = getString(R.string.trello_board)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // item must be a BoardModel; any other type, or null, fails the cast.
        val model = item as BoardModel
        when (view.id) {
            R.id.item_board_imv_edit -> {
                val intent = Intent(this, AddBoardActivity::class.java)
                intent.putExtra("intent_program_detail", model)
                // Launching through addBoardLauncher rather than startActivity is what reloads the
                // list after an edit.
                addBoardLauncher.launch(intent)
            }

            else -> {
                // Any view other than the edit icon, such as the row itself, opens the details;
                // startActivity is used, so coming back does not reload.
                val intent = Intent(this, BoardDetailsActivity::class.java)
                intent.putExtra("intent_curriculum_program_id", model.id)
                startActivity(intent)
            }
        }
    }

    override fun setupViews() {
        val divider = R.color.upload_edt_hint
        val layoutManager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        // If binding.recyclerView is null, the layout and divider setup is skipped, but the
        // refresh listener below is still set.
        val recyclerView: RecyclerView? = binding.recyclerView
        if (recyclerView != null) {
            // Fixed size tells RecyclerView that adapter changes don't alter its own size, so it
            // skips a full relayout for them.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (divider > 0) {
                val decoration = MaterialDividerItemDecoration(this, null, layoutManager.orientation)
                decoration.dividerColor = ContextCompat.getColor(this, divider)
                // No divider is drawn after the last row.
                decoration.isLastItemDecorated = false
                recyclerView.addItemDecoration(decoration)
            }
        }
        // Pull-to-refresh reloads through the same path as the first load.
        binding.refreshLayout.setOnRefreshListener { loadBoards() }
    }

    override fun createBinding(): SwipeRecyclerBinding {
        // id tracks the view being looked up, so the exception names the first missing one; the
        // banner container and toolbar are required but not kept in SwipeRecyclerBinding.
        val view = layoutInflater.inflate(R.layout.activity_list_board, null, false)
        var id = R.id.fragment_banner_ads
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
            id = R.id.layout_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, id)
            if (toolbarView != null) {
                ToolbarBinding.bind(toolbarView)
                id = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    id = R.id.refresh_layout
                    val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                    if (refreshLayout != null) {
                        // The root is cast to LinearLayout, so a layout with another root type
                        // fails here with ClassCastException.
                        return SwipeRecyclerBinding(view as LinearLayout, recyclerView, refreshLayout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun showErrorScreen() {
        // Opens AddBoardActivity with no board extra, through the launcher, so the list reloads
        // when it returns.
        addBoardLauncher.launch(Intent(this, AddBoardActivity::class.java))
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        loadBoards()
    }

    /**
     * Reads the three values on every call, then passes each item the repository flow emits, cast
     * to BaseRequest, to emitState with uiState, the state setupObservers watches; the "-"
     * argument is passed as it is. An item of another type fails the cast.
     */
    fun loadBoards() {
        val listBoardViewModel = viewModel
        val centreId = oi_2.J()
        val userId = oi_2.Y()
        val token = oi_2.W()
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(listBoardViewModel.repository.getBoards(centreId, userId, token, "-")) {
                emitState(listBoardViewModel, listBoardViewModel.uiState, it as BaseRequest)
            },
            com.bumptech.glide.e_2.U(listBoardViewModel)
        )
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
