/*
 * Shows a staff member's time sheets for one date in a list, loads them through the view model's
 * repository, and re-sorts them on demand. setupViews reads the date argument, builds the list and
 * adapter, and starts the first load. Pull-to-refresh repeats loadSheets. Load results go into
 * totalsFlow, and saves from item actions go into alertFlow; observeViewModel watches both.
 * Sorting arrives as a local broadcast, handled only while the fragment is resumed, which reorders
 * the held sheets list and hands it to the adapter.
 */
package au.com.dortelio.ui.stafftimesheets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.compose.runtime.ComparatorFactory
import databinding.FragmentStaffTimeSheetsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listeners.ItemActionListener
import resources.AppColors
import app.ordering.SortKeys
import timesheets.BaseFragment
import staff.timesheets.StaffTimeSheetAdapter
import staff.timesheets.StaffTimeSheetsObserver
import app.api.BaseRequest
import app.ui.common.emitState

class StaffTimeSheetsFragment : BaseFragment<FragmentStaffTimeSheetsBinding>(),
    ItemActionListener {

    val viewModel: StaffTimeSheetsViewModel by viewModels()
    lateinit var adapter: StaffTimeSheetAdapter

    /**
     * Date taken from the fragment arguments, or null when the arguments or that key are absent;
     * it is handed both to the adapter and to every loadSheets request.
     */
    var sheetDate: String? = ""
    /**
     * The list the sort receiver reorders; it starts empty, and while it is empty a sort broadcast
     * just sets the adapter to the empty list again.
     */
    var sheets: List<TimeSheetModel> = arrayListOf()

    // Re-sorts the loaded sheets when the sort order is changed
    val sortReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            // The loading view covers the list while sorting, which runs inline on the thread
            // delivering the broadcast, so it is hidden again before onReceive returns.
            binding!!.loadingView.isVisible = true
            var sortedSheets = sheets
            // The order comes from a value kept on StaffTimeSheetsActivity, not from the intent,
            // so the broadcast only signals that the order changed.
            val sortOrder = StaffTimeSheetsActivity.sortOrder
            if (sortedSheets.isNotEmpty()) {
                // With no sort chosen, sheets are ordered by the three SortKeys selectors in turn,
                // each later key only breaking ties left by the earlier ones; any other order uses
                // the ComparatorFactory comparator.
                val comparator: Comparator<in TimeSheetModel> = if (sortOrder == SORT_NONE) {
                    compareBy<TimeSheetModel>(
                        SortKeys.PRIMARY,
                        SortKeys.SECONDARY,
                        SortKeys.TERTIARY
                    )
                } else {
                    ComparatorFactory(27)
                }
                // sortedWith returns a new list and leaves the old list object unchanged; the
                // result is wrapped in an ArrayList before being stored.
                sortedSheets = ArrayList(sortedSheets.sortedWith(comparator))
            }
            sheets = sortedSheets
            // notifyDataSetChanged redraws every row, since the whole order may have changed.
            adapter.apply {
                setItems(sheets)
                notifyDataSetChanged()
            }
            binding!!.loadingView.isGone = true
        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            // Both flows are observed with the fragment as lifecycle owner, so updates reach it
            // only while it is started, and observation ends when it is destroyed.
            totalsFlow.asLiveData().observe(this@StaffTimeSheetsFragment,
                StaffTimeSheetsObserver(this@StaffTimeSheetsFragment, 0)
            )
            alertFlow.asLiveData().observe(this@StaffTimeSheetsFragment,
                StaffTimeSheetsObserver(this@StaffTimeSheetsFragment, 1)
            )
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStaffTimeSheetsBinding =
        FragmentStaffTimeSheetsBinding.inflate(inflater, container)

    override fun setupViews() {
        sheetDate = arguments?.getString("BUNDLE_TIME_SHEET_DATE")
        val activity = getBaseActivity()
        val screenBg = AppColors.screen_bg
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        binding!!.staffTimesheetsRV?.apply {
            setHasFixedSize(true)
            layoutManager = manager
            // A divider in the screen background colour is added only when that colour resource id
            // is positive, and the last row gets no divider below it.
            if (screenBg > 0) {
                val decoration = MaterialDividerItemDecoration(activity, null, manager.orientation)
                decoration.setDividerColor(ContextCompat.getColor(activity, screenBg))
                decoration.isLastItemDecorated = false
                addItemDecoration(decoration)
            }
        }

        adapter = StaffTimeSheetAdapter(
            getBaseActivity(), sheetDate, this
        )

        binding!!.staffTimesheetsRV.adapter = adapter
        binding!!.refreshIT.setOnRefreshListener { loadSheets() }
        // The first load starts only after the adapter and refresh listener are set up.
        loadSheets()
    }

    fun loadSheets() {
        // The loading view is shown here, and nothing in this method hides it again.
        binding!!.loadingView.isVisible = true
        val value = viewModel
        // The flow is collected in viewModelScope, so the request outlives the fragment's view and
        // stops when the view model is cleared. Each emission is cast to BaseRequest, which throws
        // for any other type, and is passed to emitState with totalsFlow as the target.
        value.timeSheetRepository.update(oi_2.J(), oi_2.Y(), oi_2.W(), sheetDate)
            .onEach { emitState(value, value.totalsFlow, it as BaseRequest) }
            .launchIn(value.viewModelScope)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        val value = viewModel
        // The item is cast without a check, so an item of any other type throws a
        // ClassCastException.
        val timeSheet = item as TimeSheetModel
        // Each save result is emitted into alertFlow, which observeViewModel watches; as in
        // loadSheets, collection runs in viewModelScope.
        value.staffRepository.saveTimeSheet(oi_2.J(), oi_2.K(), oi_2.Y(), oi_2.W(), timeSheet)
            .onEach { value.alertFlow.emit(it) }
            .launchIn(value.viewModelScope)
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the unregister in onPause, so sort broadcasts are handled only between
        // the two calls.
        LocalBroadcastManager.getInstance(getBaseActivity())
            .registerReceiver(sortReceiver, IntentFilter("intent_staff_time_sheet_sort"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(sortReceiver)
    }

    companion object {
        /**
         * Compared with StaffTimeSheetsActivity.sortOrder to choose the three-key default
         * ordering.
         */
        const val SORT_NONE = 0
    }

}
