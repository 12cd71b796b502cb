package checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.R
import app.api.BaseRequest
import app.binding.ChecklistToolbarBinding
import app.listeners.ItemActionListener
import app.mapper.EntityMapper
import app.sync.load
import app.ui.adapter.TaggedObserver
import app.ui.common.emitState
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.entity.ChecklistEntity
import au.com.dortelio.ui.checklist.CheckListTypeViewModel
import com.google.android.gms.internal.ads.oi_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.UiState

/**
 * The checklists of one day, the first screen of the checklist activity. The header shows the day
 * ("yyyy-MM-dd", which the adapters join with each due time) between arrows that step it back and
 * forward; the type filter lists them grouped by category (filterType 0) or by due time
 * (filterType 1). Tapping a checklist opens it for that day.
 */
class ChecklistListFragment : ChecklistBaseFragment<ChecklistToolbarBinding>(), ItemActionListener {

    val viewModel: CheckListTypeViewModel by viewModels()

    /** The day shown; the arrows move it. */
    @JvmField var calendar: Calendar? = null

    /** 0 groups the day's checklists by category, 1 lists them by due time. */
    @JvmField var filterType = 0

    /** The grouped list's adapter, made on the first grouped result and fed later ones. */
    @JvmField var adapter: ChecklistAdapter? = null

    companion object {
        @JvmField val initialState = 0

        @JvmStatic
        fun bindingOf(fragment: ChecklistListFragment) = fragment.binding as ChecklistToolbarBinding
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChecklistToolbarBinding =
        ChecklistToolbarBinding.bind(inflater.inflate(R.layout.fragment_checklist_list, container, false))

    /** The day's checklists. */
    fun recyclerView(): RecyclerView = binding!!.view.findViewById<RecyclerView>(R.id.checklist_list_recycler_view)!!

    override fun initViews() {
        calendar = Calendar.getInstance()
        recyclerView().layoutManager = LinearLayoutManager(context)
    }

    override fun initOthers() {
        val binding = bindingOf(this)
        // The toolbar is the header: back, the day before (its second button) and the day after.
        toolbarBinding.btnBack.setOnClickListener(CheckListFilterClickListener(this, 0))
        toolbarBinding.btnSecondary.setOnClickListener(CheckListFilterClickListener(this, 1))
        toolbarBinding.btnRight.setOnClickListener(CheckListFilterClickListener(this, 2))
        binding.typeFilter.setOnClickListener(CheckListFilterClickListener(this, 3))
        refreshList()
    }

    override fun initObservers() {
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner, TaggedObserver(this))
    }

    override fun onRefresh() {
        refreshList()
    }

    /** Shows the chosen day in the header and loads its checklists. */
    fun refreshList() {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar!!.time)
        toolbarBinding.tvTitle.text = date
        val model = viewModel
        val centreId = oi_2.J()
        val userId = oi_2.Y()
        val token = oi_2.W()
        flow<Any?> {
            load(model.reportService.api.mediaWrapper, { list ->
                @Suppress("UNCHECKED_CAST")
                (list as List<ChecklistEntity>?)?.map { EntityMapper.toCheckListModel(it) }
            }) { i(centreId, userId, token, date, it) }
        }.flowOn(Dispatchers.IO)
            .onEach {
                @Suppress("UNCHECKED_CAST")
                emitState(model, model.mutableUiState as FlowCollector<UiState>, it as BaseRequest)
            }
            .launchIn(model.viewModelScope)
    }

    /** Opens the tapped checklist for the day shown. */
    override fun onItemAction(action: Int, caller: View, item: Any?) {
        val checklist = item as CheckListModel
        val fragment = ChecklistFragment()
        fragment.arguments = Bundle().apply {
            putString("BUNDLE_CHECK_LIST_ID", checklist.id)
            putString("BUNDLE_CHECK_LIST_TYPE", checklist.typeName)
            putString("BUNDLE_CHECK_LIST_DATE", toolbarBinding.tvTitle.text.toString())
        }
        addFragment(fragment, true)
    }
}
