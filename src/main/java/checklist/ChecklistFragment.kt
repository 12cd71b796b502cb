/*
 * Shows one checklist for a date, loads its entries through the view model's repository, and lets
 * the user sign off or report that the checklist cannot be completed. initViews reads the date and
 * id from the fragment arguments and starts fetchCheckList. The view model's flows then drive the
 * screen: checkList builds a new MultiTypeAdapter for the recycler view, canComplete toggles the
 * toolbar actions, and submitResult refetches after a successful submit. submitCheckList checks
 * the signature entries in the adapter before it sends them, together with the last received list
 * and the session values, through the submit repository.
 */
package checklist

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.checklist.ChecklistViewModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.MediaView
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import app.adapter.MultiTypeAdapter
import app.binding.DialogEditChildNoteBinding
import app.binding.FragmentChecklistBinding
import app.binding.ToolbarBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loading.LoadingDialogFragment
import au.com.dortelio.R

class ChecklistFragment : BaseHiltFragment<FragmentChecklistBinding>(), ChecklistHost {

    /**
     * Replaced by a new instance on every checkList emission rather than updated in place, and
     * unassigned until the first emission arrives.
     */
    lateinit var adapter: MultiTypeAdapter
    /**
     * While true, setSubmitEnabled leaves the sign-off button's enabled state as it is.
     */
    @JvmField var isUpdating = false
    /**
     * The last list received from checkList, which is passed to the submit repository alongside
     * the adapter's items.
     */
    @JvmField var checkListItems: List<CheckListModel>? = null
    /**
     * Created in initOthers. hideLoadingView catches any exception from dismissing it, including
     * the one thrown if it is read before initOthers assigns it.
     */
    lateinit var loadingView: LoadingDialogFragment
    /**
     * Filled from the arguments in initViews and used both in the toolbar title and as the fetch
     * date. It stays empty if the argument is missing.
     */
    private var checkListDate = ""
    @JvmField var checkListId = ""

    val viewModel: ChecklistViewModel by viewModels()

    /**
     * Registered during construction because registration must happen before the fragment is
     * started. Any OK result reloads the checklist, and the returned data is not read.
     */
    @JvmField val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) fetchCheckList()
        }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        // The names the list and click callbacks use.
        @JvmField val initialState = DEFAULT_VALUE
        /**
         * Static entry points that forward to the private members, so callers holding only a
         * fragment reference can reach them.
         */
        @JvmStatic fun dismissLoading(fragment: ChecklistFragment) = fragment.hideLoadingView()
        @JvmStatic fun updateHeaderVisibility(fragment: ChecklistFragment, visible: Boolean) =
            fragment.setToolbarActionsVisible(visible)
    }

    private fun hideLoadingView() {
        try {
            loadingView.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * When visible is true, this shows the check action plus either the "cannot complete" text or
     * a close icon. When false, it hides all three.
     */
    private fun setToolbarActionsVisible(visible: Boolean) {
        if (visible) {
            toolbarBinding.btnAction.visibility = View.VISIBLE
            // Inflated with no parent only to probe which resource variant applies to the device.
            // The view is never attached.
            val view = LayoutInflater.from(requireBaseActivity()).inflate(R.layout.layout_tablet, null, false)
            // Only the tablet variant of this layout contains the layout_tablet view
            val tabletView = ViewBindings.findChildViewById<View>(view, R.id.layout_tablet)
            view as ConstraintLayout
            // Example: if the probe finds the view, the toolbar shows the text action; otherwise
            // it shows the close icon. Both open showCannotCompleteDialog.
            if (tabletView != null) {
                toolbarBinding.tvAction.visibility = View.VISIBLE
                toolbarBinding.tvAction.setText(R.string.cannot_complete)
            } else {
                toolbarBinding.btnClose.visibility = View.VISIBLE
                toolbarBinding.btnClose.setImageResource(R.drawable.ic_action_close)
            }
        } else {
            // INVISIBLE keeps the action button's space in the toolbar, while the other two use
            // GONE and collapse.
            toolbarBinding.btnAction.visibility = View.INVISIBLE
            toolbarBinding.btnClose.visibility = View.GONE
            toolbarBinding.tvAction.visibility = View.GONE
        }
    }

    /**
     * Each required child is looked up in turn, and `id` tracks the one currently sought. When a
     * lookup returns null, control falls through to the throw, which reports that view's resource
     * name. Example: if checklist_rl_media is missing, id still holds R.id.checklist_rl_media when
     * the exception is built.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChecklistBinding {
        val view = inflater.inflate(R.layout.fragment_checklist, container, false)
        var id = R.id.checklist_btn_sign_off
        val checklistBtnSignOff = ViewBindings.findChildViewById<CustomClickTextView>(view, id)
        if (checklistBtnSignOff != null) {
            id = R.id.checklist_imv_picture
            // The picture ImageView must be present, but it is not stored in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.checklist_media_view
                val checklistMediaView = ViewBindings.findChildViewById<MediaView>(view, id)
                if (checklistMediaView != null) {
                    id = R.id.checklist_recycler_view
                    val checklistRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (checklistRecyclerView != null) {
                        id = R.id.checklist_rl_media
                        val checklistRlMedia = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                        if (checklistRlMedia != null) {
                            id = R.id.checklist_scroll_view
                            val checklistScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                            if (checklistScrollView != null) {
                                id = R.id.checklist_tv_media
                                val checklistTvMedia = ViewBindings.findChildViewById<CustomClickTextView>(view, id)
                                if (checklistTvMedia != null) {
                                    id = R.id.layout_toolbar
                                    val layoutToolbar = ViewBindings.findChildViewById<View>(view, id)
                                    if (layoutToolbar != null) {
                                        ToolbarBinding.bind(layoutToolbar)
                                        // The root view is cast to LinearLayout, so the layout's
                                        // root must be one.
                                        return FragmentChecklistBinding(
                                            view as LinearLayout,
                                            checklistBtnSignOff,
                                            checklistMediaView,
                                            checklistRecyclerView,
                                            checklistRlMedia,
                                            checklistScrollView,
                                            checklistTvMedia
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The base handling runs first, then the loading state is cleared.
     */
    override fun onNetworkError() {
        super.onNetworkError()
        showLoading(false)
    }

    /**
     * Hides the keyboard if any view holds focus, then submits as not completed with no reason
     * unless the list is empty. It reads adapter without an isInitialized check, so it relies on
     * the first list having arrived.
     */
    override fun updateStatusBar() {
        val activity: BaseActivity<*> = requireBaseActivity()
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        // A null items list counts as empty, so nothing is submitted.
        if ((adapter.items ?: ArrayList<Any?>()).isEmpty())
            return

        submitCheckList(null, false)
    }

    override fun initViews() {
        // Missing arguments become empty strings rather than nulls.
        checkListDate = requireArguments().getString("BUNDLE_CHECK_LIST_DATE", "")
        // The checklist the answers are sent for.
        checkListId = requireArguments().getString("BUNDLE_CHECK_LIST_ID", "")
        fetchCheckList()
    }

    override fun initObservers() {
        // Each emission hides the loader and rebuilds the adapter with the new items, with this
        // fragment as its host.
        viewModel.checkList.asLiveData().observe(this) { items ->
            hideLoadingView()
            checkListItems = items
            adapter = MultiTypeAdapter(requireBaseActivity(), items, this)
            binding.checklistRecyclerView.adapter = adapter
        }
        viewModel.canComplete.asLiveData().observe(this) { canComplete ->
            setToolbarActionsVisible(canComplete)
        }
        // Only a successful submit triggers a refetch. A failure just hides the loader.
        viewModel.submitResult.asLiveData().observe(this) { success ->
            hideLoadingView()
            if (success) fetchCheckList()
        }
    }

    /**
     * The action button starts INVISIBLE until canComplete reports true. The title joins the type
     * and date arguments: type T with date D gives "T - D".
     */
    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolbarBinding.btnAction.visibility = View.INVISIBLE
        toolbarBinding.btnBack.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.btnAction.setImageResource(R.drawable.ic_action_check)
        toolbarBinding.tvTitle.text = String.format(
            "%s - %s",
            requireArguments().getString("BUNDLE_CHECK_LIST_TYPE", ""),
            checkListDate
        )
    }

    /**
     * The sign-off button submits as not completed with no reason. The media row opens a content
     * picker for any MIME type, and an OK result from it refetches the list.
     */
    override fun initOthers() {
        loadingView = LoadingDialogFragment()

        binding.checklistBtnSignOff.setOnClickListener { submitCheckList(null, false) }
        binding.checklistRlMedia.setOnClickListener {
            activityResultLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
        }
        toolbarBinding.tvAction.setOnClickListener { showCannotCompleteDialog() }
        toolbarBinding.btnClose.setOnClickListener { showCannotCompleteDialog() }

        requireBaseActivity()
        val layoutManager = LinearLayoutManagerWrapper(1, false)
        binding.checklistRecyclerView.setHasFixedSize(false)
        binding.checklistRecyclerView.layoutManager = layoutManager
    }

    /**
     * The id is read again from the arguments under the same key as checkListId. Collection runs
     * in viewModelScope, so it is tied to the view model's lifetime rather than the view's, and
     * every call starts a new collection.
     */
    fun fetchCheckList() {
        val checkListRoomId = requireArguments().getString("BUNDLE_CHECK_LIST_ID", "")
        val model = viewModel
        val date = checkListDate
        val centreId = oi_2.Y()
        val userId = oi_2.W()
        val roomId = oi_2.J()
        model.checkListRepository.getCheckList(roomId, centreId, userId, checkListRoomId!!, date)
            .onEach { result -> model.handleCheckListResult(result) }
            .launchIn(model.viewModelScope)
    }

    /**
     * Reuses the child-note dialog layout. OK submits the typed note as the reason with
     * isCompleted true, even when the note is empty. Cancelling with back or an outside touch
     * submits nothing.
     */
    fun showCannotCompleteDialog() {
        val builder = AlertDialog.Builder(requireBaseActivity())
        val dialogBinding = DialogEditChildNoteBinding.inflate(layoutInflater)
        builder.setCancelable(true)
        builder.setView(dialogBinding.root)
        dialogBinding.lbTitle.setText(R.string.cannot_complete)
        dialogBinding.edtNote.setHint(R.string.cannot_complete_hint)
        val dialog: Dialog = builder.create()
        dialogBinding.btnOk.setOnClickListener {
            dialog.dismiss()
            submitCheckList(dialogBinding.edtNote.text.toString(), true)
        }
        dialog.show()
    }

    /**
     * Invalidates after the change so the custom text view redraws its enabled look.
     */
    fun setSubmitEnabled(enable: Boolean) {
        if (isUpdating) return
        binding.checklistBtnSignOff.isEnabled = enable
        binding.checklistBtnSignOff.invalidate()
    }

    /**
     * Validation stops at the first signaturetext item that has no default value. An item with
     * options needs non-empty inpText; an item without options fails when inpText is non-empty.
     * Example: an item at index 2 with options and empty inpText scrolls to child 2's y, shows
     * must_signature_text and sends nothing.
     */
    fun submitCheckList(reason: String?, isCompleted: Boolean) {
        if (!::adapter.isInitialized) return
        // Every entry is cast to CheckListModel, so the adapter must hold only that type.
        val items = adapter.items ?: ArrayList<Any?>()
        items.forEachIndexed { index, entry ->
            val item = entry as CheckListModel
            if (item.fieldType == "signaturetext" && item.defaultValue.isNullOrEmpty()) {
                if (item.options != null && item.inpText.isEmpty()) {
                    // The recycler child at the same index supplies the offset that the outer
                    // scroll view scrolls to.
                    val y = binding.checklistRecyclerView.getChildAt(index).y.toInt()
                    binding.checklistScrollView.smoothScrollTo(0, y)
                    showToast(R.string.must_signature_text)
                    return
                }
                if (item.options == null && item.inpText.isNotEmpty()) {
                    val y = binding.checklistRecyclerView.getChildAt(index).y.toInt()
                    binding.checklistScrollView.smoothScrollTo(0, y)
                    showToast(R.string.must_sign_signature)
                    return
                }
            }
        }

        // Fields and session values are copied into locals before the request is built. The reason
        // is null for a plain sign-off.
        val model = viewModel
        val checkListId = this.checkListId
        val checkListItems = this.checkListItems
        val centreId = oi_2.Y()
        val userId = oi_2.W()
        val roomId = oi_2.J()
        val staffName = ub1.i.Q()
        val centreAlias = oi_2.H()
        // Both the last received list and the adapter's current items are sent. The outcome goes
        // to handleSubmitResult, and the screen reacts through the submitResult observer.
        model.checkListSubmitRepository
            .submitCheckList(
                checkListItems,
                centreAlias,
                items,
                roomId,
                centreId,
                userId,
                staffName,
                checkListId,
                reason,
                isCompleted
            )
            .onEach { result -> model.handleSubmitResult(result) }
            .launchIn(model.viewModelScope)
    }
}
