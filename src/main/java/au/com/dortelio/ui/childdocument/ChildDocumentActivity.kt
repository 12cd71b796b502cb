/*
 * Lists the documents of one child, identified by two intent extras read in onInitData, and loads
 * that list on start, on pull to refresh and on return to the activity. childId is the state that
 * every load shares. showErrorScreen passes both values on, under the same keys, to the upload
 * screen. Tapping a row opens PreviewActivity for that document's fileUrl. The view model's
 * documentListState is observed through a TaggedObserver that receives this activity.
 */
package au.com.dortelio.ui.childdocument

import app.ui.adapter.TaggedObserver
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.bumptech.glide.d_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityChildDocumentBinding
import app.binding.ToolbarBinding
import app.listeners.ItemActionListener
import au.com.dortelio.R

@AndroidEntryPoint
class ChildDocumentActivity : Hilt_ChildDocumentActivity<ActivityChildDocumentBinding>(), ItemActionListener {

    /**
     * Filled by onInitData from the intent; a missing extra leaves it empty rather than null.
     */
    var childId = ""

    var childName = ""

    val viewModel by viewModels<ChildDocumentViewModel>()

    override fun setupObservers() {
        d_2.e(viewModel.documentListState).observe(this, TaggedObserver(this))
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolBarBinding.tvTitle.setText(R.string.filter_view_document)
        toolBarBinding.btnRight.visibility = View.VISIBLE
        toolBarBinding.btnLeft.setImageResource(R.drawable.ic_action_back)
        toolBarBinding.btnRight.setImageResource(R.drawable.ic_action_add)
        // Overwrites the title set from the resource above. childName is read at the moment this
        // runs, so if the intent has not been read yet, the title is just "'s Documents".
        toolBarBinding.tvTitle.text = String.format("%s's Documents", this.childName)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // A null item, or one that is not an InfoModel, throws on this cast.
        item as InfoModel
        val intent = Intent(this, PreviewActivity::class.java)
        // Only the file URL identifies the media; it is marked as not local, and the post index is
        // 0.
        intent.putExtra("intent_preview_media", item.fileUrl)
        intent.putExtra("intent_preview_is_local", false)
        intent.putExtra("intent_preview_media_post", 0)
        startActivity(intent)
    }

    override fun setupViews() = with(binding) {
        // A color resource id; generated ids are non-zero, so the divider block below runs.
        val heightDivider = R.color.upload_edt_hint
        val layoutManager = LinearLayoutManagerWrapper(1, false)
        recyclerView?.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            if (heightDivider > 0) {
                val itemDecoration =
                    MaterialDividerItemDecoration(this@ChildDocumentActivity, null, layoutManager.orientation)
                        .also { item ->
                            item.setDividerColor(
                                ContextCompat.getColor(
                                    this@ChildDocumentActivity,
                                    heightDivider
                                )
                            )
                            // No divider is drawn after the last document.
                            item.isLastItemDecorated = false
                        }
                recyclerView?.addItemDecoration(itemDecoration)
            }
        }
        // Pull to refresh reloads for the current childId; unlike the market list, no page index
        // is sent.
        refreshLayout.setOnRefreshListener { viewModel.loadDocuments(childId) }
    }

    // Inflates the layout and fails with the missing view's name if a required child is absent.
    override fun createBinding(): ActivityChildDocumentBinding {
        val view = layoutInflater.inflate(R.layout.activity_child_document, null, false)
        var id = R.id.child_document_recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recyclerView != null) {
            id = R.id.child_document_refresh_layout
            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
            if (refreshLayout != null) {
                // The empty-state text view is required, and it is kept in the binding.
                id = R.id.child_document_tv_empty
                val textViewEmpty = ViewBindings.findChildViewById<CustomTextView>(view, id)
                if (textViewEmpty != null) {
                    id = R.id.fragment_banner_ads
                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                        id = R.id.layout_toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, id)
                        if (toolbar != null) {
                            ToolbarBinding.bind(toolbar)
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return ActivityChildDocumentBinding(
                                view as LinearLayout,
                                recyclerView,
                                refreshLayout,
                                textViewEmpty
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun showErrorScreen() {
        val intent = Intent(this, UploadChildDocumentActivity::class.java)
        // Passes the child on under the same keys that onInitData reads.
        intent.putExtra("intent_injury_child", this.childId)
        intent.putExtra("intent_injury_child_name", this.childName)
        startActivity(intent)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // orEmpty turns a missing extra into an empty string, so both fields stay non-null; the
        // load below then runs with whatever id was found.
        this.childId = intent.getStringExtra("intent_injury_child").orEmpty()
        this.childName = intent.getStringExtra("intent_injury_child_name").orEmpty()
        viewModel.loadDocuments(this.childId)
    }

    // Back from the upload screen: the list reloads, so a new document shows.
    override fun onRestart() {
        super.onRestart()
        viewModel.loadDocuments(this.childId)
    }

    companion object {
        const val DEFAULT_PAGE = 0

        /**
         * JvmStatic makes this a static method on ChildDocumentActivity, so Java code can read the
         * binding without going through Companion.
         */
        @JvmStatic
        fun bindingOf(activity: ChildDocumentActivity) = activity.binding
    }
}
