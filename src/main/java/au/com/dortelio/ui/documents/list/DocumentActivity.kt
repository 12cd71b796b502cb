/*
 * Lists documents of one type, read from the intent extra "intent_document_staff" with 0 as the
 * default. The type picks the toolbar title and is passed to every fetch and to the detail screen.
 * onInitData stores the type and launches viewModel.fetchDocuments. showDocuments hands a list to
 * updateDocuments, which sorts it, groups it by category and installs a fresh expandable adapter.
 * Tapping an item opens the detail screen and showErrorScreen opens the add screen, each through a
 * result launcher that fetches again on RESULT_OK.
 */
package au.com.dortelio.ui.documents.list

import checklist.ChecklistAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.searchview.SearchView
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchRecyclerBinding
import app.binding.ToolbarBinding
import app.dispatch.ActionDispatcher
import kotlinx.coroutines.launch
import app.listeners.ItemActionListener
import app.ui.adapter.TaggedObserver
import res.AppColors
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes
import views.ViewFinder as ViewLookup
import app.view.ViewProvider

@AndroidEntryPoint
class DocumentActivity : Hilt_DocumentActivity<SearchRecyclerBinding>(),
    ItemActionListener {
    /**
     * Replaced with a new instance on every updateDocuments call.
     */
    private var adapter: ChecklistAdapter? = null
    private var documentList: MutableList<SettingModel>? = null
    /**
     * Document type: 0, 1 or 2 select a title, and any other value gives a title id of 0.
     */
    private var documentStaff: Int = 0
    /**
     * Set only by onItemAction; reading it before the first tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var document: SettingModel

    private val viewModel: DocumentViewModel by viewModels<DocumentViewModel>()

    override fun setupObservers() {
        d_2.e(viewModel.documentFlow).observe(this, TaggedObserver(this))
    }

    override fun setupToolbarButtons() {
        with(toolbarBinding) {
            super.setupToolbarButtons()
            btnBack.setImageResource(DrawableRes.ic_action_back)
            btnRight.visibility = View.INVISIBLE
            tvTitle.setText(
                when (documentStaff) {
                    0 -> StringRes.useful_document
                    1 -> {
                        // The add button appears only for type 1 when this comparison matches
                        // "staff"; in every other case it stays INVISIBLE from above.
                        if ("staff" == oi_2.Z()) {
                            btnRight.setImageResource(DrawableRes.ic_action_add)
                            btnRight.visibility = View.VISIBLE
                        }
                        StringRes.my_document
                    }
                    2 -> StringRes.staff_document
                    else -> 0
                }
            )
        }
    }

    override fun setupViews() {
        with(binding) {
            // Vertical list with dividers in the screen background colour
            val screenBg = AppColors.screen_bg
            val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
            val list: RecyclerView? = recyclerView
            if (list != null) {
                list.setHasFixedSize(true)
                list.layoutManager = manager
                if (screenBg > 0) {
                    val decoration = MaterialDividerItemDecoration(
                        this@DocumentActivity,
                        null,
                        manager.orientation
                    )
                    decoration.setDividerColor(ContextCompat.getColor(this@DocumentActivity, screenBg))
                    decoration.isLastItemDecorated = false
                    list.addItemDecoration(decoration)
                }
            }
            searchView.setCallback(
                ActionDispatcher(0, this@DocumentActivity)
            )
        }
    }

    // Inflates the layout and fails with the name of the first missing required view
    override fun createBinding(): SearchRecyclerBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_document, null, false)
        // Lookup order is recycler, search view, banner, then toolbar; missingId holds whichever
        // one failed first.
        var missingId = IdRes.document_recycler_view
        val recyclerView = ViewLookup.findChildViewById(missingId, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = IdRes.document_search_view
            val searchView = ViewLookup.findChildViewById(missingId, view) as SearchView?
            if (searchView != null) {
                missingId = IdRes.fragment_banner_ads
                if ((ViewLookup.findChildViewById(missingId, view) as FragmentContainerView?) != null) {
                    missingId = IdRes.layout_toolbar
                    val toolbarView = ViewLookup.findChildViewById(missingId, view)
                    if (toolbarView != null) {
                        ToolbarBinding.bind(toolbarView)
                        // The banner and toolbar are only checked; the binding keeps the root, the
                        // list and the search view.
                        return SearchRecyclerBinding(view as LinearLayout, recyclerView, searchView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onInitData(bundle: Bundle?) {
        // A missing extra gives 0, which shows the useful-document title.
        documentStaff = intent.getIntExtra("intent_document_staff", 0)
        val staffType = documentStaff
        // The type is copied to a local before launch, so the coroutine fetches the value read
        // here.
        e_2.U(viewModel).launch {
            viewModel.fetchDocuments(staffType)
        }
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // The cast throws if the item is null or not a SettingModel.
        val model = item as SettingModel
        document = model
        // This writes onto the tapped model itself, so the change persists on the object held by
        // the list.
        document.documentUrl = document.fileUrl
        // The fallback title is used only when the title is empty and the fallback is not; if both
        // are empty, the title stays empty.
        if (document.title.isEmpty() && document.fallbackTitle.isNotEmpty()) {
            document.title = document.fallbackTitle
        }
        Intent(this, DocumentDetailActivity::class.java).also {
            it.putExtra("intent_program_detail", document)
            it.putExtra("intent_document_staff", documentStaff)
            // Launching through detailLauncher means a RESULT_OK return triggers reloadDocuments.
            detailLauncher.launch(it)
        }
    }

    /**
     * Both launchers are registered in property initialisers, which run at construction, before
     * the activity starts, as registerForActivityResult requires.
     */
    private val staffAddLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result -> if (result.resultCode == RESULT_OK) reloadDocuments() }
    )

    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result -> if (result.resultCode == RESULT_OK) reloadDocuments() }
    )

    /** Fetches the list again after the add or detail screen reports a change. */
    private fun reloadDocuments() {
        val staffType = documentStaff
        e_2.U(viewModel).launch {
            viewModel.fetchDocuments(staffType)
        }
    }

    /**
     * Opens the add screen; a RESULT_OK result from it fetches the list again.
     */
    override fun showErrorScreen() {
        Intent(this, StaffAddDocumentActivity::class.java).also {
            staffAddLauncher.launch(it)
        }
    }

    // The documents as loaded, and the type the list shows (the search reloads it).
    var documents = ArrayList<SettingModel>()
    /**
     * Read-only view of the current document type.
     */
    val currentFolder get() = documentStaff

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun showDocuments(activity: DocumentActivity, items: MutableList<SettingModel>?) = activity.updateDocuments(items)

        @JvmStatic
        fun loadDocuments(activity: DocumentActivity, type: Int) {
            // Fetches for the given type without changing documentStaff, so the title and later
            // reloads keep the stored type.
            e_2.U(activity.viewModel).launch { activity.viewModel.fetchDocuments(type) }
        }

        @JvmStatic
        fun DocumentActivity.updateDocuments(items: MutableList<SettingModel>?) {
            val listItem = arrayListOf<BaseModel>()

            if (!items.isNullOrEmpty()) {
                // Sorts the caller's list in place, by category (or fallbackCategory when the
                // category is empty) and then by title.
                items.sortWith(compareBy({ it.category.ifEmpty { it.fallbackCategory } }, { it.title }))

                // The groupBy lambda also writes fallbackCategory into any empty category, and
                // items with both empty fall under "Other". toSortedMap orders keys by
                // case-sensitive String order. For example, the categories "Safety", "" with
                // fallback "Forms", and "" with fallback "" give the keys Forms, Other and Safety,
                // which become the sections Forms, Safety, Other.
                val categorizedMap = items
                    .groupBy {
                        if (it.category.isEmpty()) {
                            it.category = it.fallbackCategory
                        }
                        it.category.ifEmpty { "Other" }
                    }
                    .toSortedMap()

                // Add categories in alphabetical order (except "Other")
                categorizedMap.forEach { (title, list) ->
                    if (title != "Other") {
                        // Each section gets its own mutable copy of the group's list.
                        listItem.add(
                            BaseModel(
                                title,
                                list.toMutableList()
                            )
                        )
                    }
                }

                // Add "Other" category last if it exists
                categorizedMap["Other"]?.takeIf { it.isNotEmpty() }?.let { others ->
                    listItem.add(BaseModel("Other", others.toMutableList()))
                }

            }
            // A new adapter is set on every call, even with an empty list, so a null or empty
            // input clears what was shown. expandAll runs only when there is at least one
            // section.
            adapter = ChecklistAdapter(this, listItem)
            // The adapter is set even when the list is empty, which clears rows shown before.
            binding.recyclerView.adapter = adapter
            if (listItem.isNotEmpty()) {
                this.adapter?.expandAll()
            }
        }
    }

}
