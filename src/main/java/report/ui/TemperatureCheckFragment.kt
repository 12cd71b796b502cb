/*
 * Shows the temperature-check report list for a chosen room and today's date, and submits a
 * temperature check when a row reports an action. Both requests run in the view model's scope.
 * Collector functions pass report results to mutableState and submission results to mutableEvents,
 * while observeViewModel watches state and events.
 */
package report.ui

import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.binding.ReportListBinding
import app.listeners.ItemActionListener
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.report.temperaturecheck.TemperatureCheckViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.turingtechnologies.materialscrollbar.AlphabetIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Date
import androidx.core.view.ViewCompat
import app.report.getReports

@AndroidEntryPoint
class TemperatureCheckFragment : HiltBaseFragment<ReportListBinding>(),
    ItemActionListener {
    private val mViewModel: TemperatureCheckViewModel by viewModels()

    override fun onStartLoading() {
    }

    /**
     * Converting the flows to LiveData and observing with this fragment as owner delivers values
     * only while the fragment is at least started.
     */
    override fun observeViewModel() = with(mViewModel) {
        state.asLiveData().observe(this@TemperatureCheckFragment) { state ->
            handleViewState(state)
        }

        events.asLiveData().observe(this@TemperatureCheckFragment) { event ->
            handleEvent(event)
        }

    }

    override fun setupViews() {
        headerView.visibility = View.VISIBLE
        viewBinding!!.horizontalCalendar.visibility = View.VISIBLE
        val binding = viewBinding!!
        val indicator = AlphabetIndicator(requireActivity())
        val scrollBar = binding.horizontalCalendar
        // Attach the indicator right away when the bar is ready, otherwise on its next layout pass
        if (ViewCompat.isLaidOut(scrollBar)) {
            scrollBar.j(indicator, true)
        } else {
            // Removes any listener an earlier setup left in P0 before storing a new one, so
            // listeners do not stack up across setups.
            scrollBar.removeOnLayoutChangeListener(scrollBar.P0)
            scrollBar.P0 = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                scrollBar.removeOnLayoutChangeListener(scrollBar.P0)
                scrollBar.j(indicator, true)
            }
            scrollBar.addOnLayoutChangeListener(scrollBar.P0)
        }
        scrollBar.a1 = true
        setupCalendar(-1, (requireActivity() as ReportActivity).pendingItems)

        pullToRefresh.setOnRefreshListener {
            loadTemperatureData(true)
        }
    }

    companion object {
        const val DEFAULT_FILTER = 0
    }

    override fun loadTemperatureData(isRefresh: Boolean) {
        val selectedItemPosition = roomSpinner.selectedItemPosition
        // The refresh spinner is cleared at once, before any result arrives.
        pullToRefresh.isRefreshing = false

        // Spinner position 0, or hasRooms() being false, sends "-". With rooms and position 2, the
        // id of listRooms[2] is sent.
        val roomId = if (selectedItemPosition != 0 && hasRooms()) {
            (listRooms[selectedItemPosition] as RoomModel).id
        } else {
            "-"
        }

        val viewModel = mViewModel
        val date = DateFormat.format("yyyy-MM-dd", Date()).toString()
        val userId = oi_2.Y()
        val centreId = oi_2.J()
        val token = oi_2.W()
        // Results go to TemperatureCheckFlowCollector. The collection belongs to viewModelScope,
        // so it ends when the view model is cleared, not when the view is destroyed.
        viewModel.reportRepository.getReports(
            centreId, userId, token, false, false, date, roomId, isTemperatureCheck = true
        )
            .onEach { TemperatureCheckFlowCollector(viewModel, it) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun onItemAction(
        action: Int,
        view: View,
        item: Any?
    ) {

        // The item must be a ReportModel; any other type throws ClassCastException.
        item as ReportModel

        // The submission uses the date shown in the view, not today's date as the list load does.
        val date = viewBinding!!.date.text.toString()

        val viewModel = mViewModel
        val session = ub1.i
        val userId = oi_2.Y()
        val centreId = oi_2.J()
        val token = oi_2.W()
        val userType = oi_2.K()
        val username = session.a0()
        // flowOn moves only the upstream submission to the IO dispatcher. Results are still
        // collected in viewModelScope and reach mutableEvents through
        // TemperatureCheckHistoryCollector.
        viewModel.temperatureRepository.submitTemperatureCheck(
            centreId, userId, token, userType, username, item, date
        )
            .flowOn(Dispatchers.IO)
            .onEach { TemperatureCheckHistoryCollector(viewModel, it) }
            .launchIn(viewModel.viewModelScope)
    }
}
