/*
 * Lists injury reports for one child, whose id must come in the intent or the screen closes at
 * once. The view model reloads reports at setup, on swipe-to-refresh and whenever
 * InjuryDetailActivity returns. IncidentReportsObserver receives reportsStateView updates, and the
 * reports and adapter properties expose the stored list and adapter under other names. A status
 * spinner filters the stored list by whether each report carries a parent signature. Tapping a
 * report opens its detail screen with the report and the parent id.
 */
package au.com.dortelio.ui.parentincidentreports

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.R
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.ui.symetro.InjuryDetailActivity
import au.com.dortelio.ui.view.CustomTextView
import app.view.ViewProvider
import com.bumptech.glide.d_2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ToolbarBinding
import databinding.ParentIncidentReportsBinding
import incidentobservers.IncidentReportsObserver
import injuryadapter.InjuryReportsAdapter
import app.ui.common.BaseAdapter2
import app.listeners.ItemActionListener
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResult
import app.ui.helper.UiHelper as UiUtils
import views.ViewFinder as ChildViews

@AndroidEntryPoint
class ParentIncidentReportsActivity :
    Hilt_ParentIncidentReportsActivity<ParentIncidentReportsBinding>(), ItemActionListener,
    AdapterView.OnItemSelectedListener {

    /**
     * The view model is built lazily on the first read of value and is scoped to this activity's
     * viewModelStore, so every call site shares one instance.
     */
    val viewModelLazy = ViewModelLazy(ParentIncidentReportsViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    /**
     * This unfiltered list is the source that each spinner selection filters again; replacing it
     * does not refresh the adapter by itself.
     */
    var injuryList: List<InjuryModel>? = null
    var multiTypeAdapter: BaseAdapter2? = null
    // The reports and the list's adapter under the names ResultObserver's list branch uses.
    var reports: List<*>?
        get() = injuryList
        set(value) { injuryList = value?.filterIsInstance<InjuryModel>() }
    var adapter: BaseAdapter2?
        get() = multiTypeAdapter
        set(value) { multiTypeAdapter = value }
    var injuryChildId: String? = null
    var injuryParentId: String? = null

    /**
     * The launcher is registered during construction, as the Activity Result API requires
     * registration before the activity starts. The callback reloads reports whatever result code
     * comes back.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartForResult()) { result ->
        viewModelLazy.value.loadReports(injuryChildId)
    }

    override fun setupViews() {
        injuryChildId = getIntent().getStringExtra("intent_injury_child")
        injuryParentId = getIntent().getStringExtra("intent_injury_parent_id")
        // A null or empty child id finishes the activity, and the return skips the setup below, so
        // no load is started without an id.
        if (injuryChildId == null || (injuryChildId?.isEmpty() == true)) {
            finish()
            return
        }
        UiUtils.createLinearLayoutManager(this, getBinding().parentIncidentReportsRv, true, true, R.color.upload_edt_hint)
        UiUtils.setupSpinner(
            this, getBinding().parentIncidentReportsStatusSpn,
            R.layout.item_spn_reflection,
            R.array.parentIncidentReportType
        )
        getBinding().parentIncidentReportsSrl.setOnRefreshListener(
            {
                viewModelLazy.value.loadReports(injuryChildId)
            }
        )
        // The spinner may report its initial position before any reports arrive; with injuryList
        // still null, the adapter then gets null items.
        getBinding().parentIncidentReportsStatusSpn.onItemSelectedListener = this
        viewModelLazy.value.loadReports(injuryChildId)
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        (getToolbarBinding().toolbarIbLeft as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (getToolbarBinding().toolbarIbRight as  AppCompatImageButton).visibility = View.GONE
        (getToolbarBinding().toolbarTvTitle as  CustomTextView).text = getString(R.string.injury_reports)
    }

    override fun setupObservers() {
        d_2.e(viewModelLazy.value.reportsStateView).observe(
            this,
            IncidentReportsObserver(this@ParentIncidentReportsActivity)

        )

    }

    /**
     * For example, with three stored reports of which two have a non-empty parentSignature,
     * position 1 shows two and position 2 shows one. Any other position shows the whole list
     * unchanged.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // 1: reports with a parent signature, 2: reports without one, otherwise all
        val data = when (position) {
            1 -> injuryList?.filter { it.parentSignature.isNotEmpty() }
            2 -> injuryList?.filter { it.parentSignature.isEmpty() }
            else -> injuryList
        }
        // Nothing happens while no adapter is set, and notifyDataSetChanged redraws the whole list
        // after each filter.
        multiTypeAdapter?.run {
            setItems(data)
            notifyDataSetChanged()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * The type argument is ignored, and the item must be an InjuryModel or the cast throws.
     */
    override fun onItemAction(type: Int, v: View, item: Any?) {
        val model = item as InjuryModel
        val intent = Intent(this, InjuryDetailActivity::class.java)
        // The detail screen is started through resultLauncher rather than startActivity, so
        // returning from it triggers a reload.
        intent.putExtra("intent_injury_parent_id", injuryParentId)
        intent.putExtra("intent_injury_detail", model)
        resultLauncher.launch(intent)
    }

    companion object {
        const val DEFAULT_FLAG = 0

    }

    /**
     * id tracks the view being looked up, so the exception names the first one missing. The
     * toolbar must exist, but its binding is not kept in ParentIncidentReportsBinding, and the
     * root must be a LinearLayout for the cast to succeed.
     */
    override fun createBinding(): ParentIncidentReportsBinding {
        val view = layoutInflater.inflate(R.layout.activity_parent_incident_reports, null, false)
        var id = R.id.layout_toolbar
        val toolbarView = ChildViews.find(id, view)
        if (toolbarView != null) {
            ToolbarBinding.bind(toolbarView)
            id = R.id.parent_incident_reports_rv
            val recyclerView = ChildViews.find(id, view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.parent_incident_reports_srl
                val refreshLayout = ChildViews.find(id, view) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    id = R.id.parent_incident_reports_status_spn
                    val statusSpinner = ChildViews.find(id, view) as Spinner?
                    if (statusSpinner != null) {
                        id = R.id.parent_incident_reports_tv_empty
                        val emptyTv = ChildViews.find(id, view) as CustomTextView?
                        if (emptyTv != null) {
                            return ParentIncidentReportsBinding(
                                view as LinearLayout, recyclerView, refreshLayout, statusSpinner, emptyTv
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
