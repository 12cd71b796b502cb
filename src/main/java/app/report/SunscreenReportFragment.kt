/*
 * Shows the sunscreen report screen and connects it to SunscreenViewModel. On view creation it
 * observes state and events, which deliver load and submit outcomes to handleLoadResult and
 * handleSubmitResult. A refresh asks reportRepository for today's sunscreen reports, filtered by
 * room, and passes each emitted state to sunscreenLoadFlow. An item action submits that item with
 * the typed time and passes each state to sunscreenSubmitFlow.
 */
package app.report

import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel
import app.listeners.ItemActionListener
import com.google.android.gms.internal.ads.oi_2
import dagger.hilt.android.AndroidEntryPoint
import eq.h0_2
import java.util.Date
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SunscreenReportFragment : HiltBaseFragment(), ItemActionListener {

    private val sunscreenViewModel: SunscreenViewModel by viewModels()

    override fun onViewCreated() {
        // Both observers follow this fragment's view lifecycle, so delivery stops once the view is destroyed.
        sunscreenViewModel.state.asLiveData().observe(viewLifecycleOwner) { result ->
            handleLoadResult(result)
        }

        sunscreenViewModel.events.asLiveData().observe(viewLifecycleOwner) { result ->
            handleSubmitResult(result)
        }
    }

    override fun showContent() {
        contentLayout().visibility = View.VISIBLE
        // The host activity must be a ReportActivity, because the cast throws for any other host.
        showReports(-1, (requireActivity() as ReportActivity).pendingItems)
    }

    override fun refreshReport(isShowLoading: Boolean) {
        val selectedItemPosition = roomSpinner().selectedItemPosition
        // The pull-to-refresh indicator is cleared straight away, before the request is sent.
        swipeRefreshLayout().isRefreshing = false

        // Position 0, or a disabled room filter, sends "-" as classId. Any other position uses
        // that index in rooms(), so position 2 uses rooms()[2].id.
        val classId = if (selectedItemPosition == 0 || !isRoomFilterEnabled()) "-"
        else (rooms()[selectedItemPosition] as RoomModel).id

        val viewModel = sunscreenViewModel
        val date = DateFormat.format("yyyy-MM-dd", Date()).toString()
        val isEdit = oi_2.Y()
        val reportId = oi_2.J()
        val studentId = oi_2.W()
        // Each refresh launches a new collector in viewModelScope, which outlives the fragment's
        // view.
        viewModel.reportRepository.getReports(
            reportId, isEdit, studentId, false, false, date, classId, isSunscreen = true
        )
            .onEach { viewModel.sunscreenLoadFlow(it) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        val item = item as ReportModel
        // The trim removes leading and trailing spaces and control characters.
        val time = timeInput().text.toString().trim { it <= ' ' }

        val viewModel = sunscreenViewModel
        val isEdit = oi_2.Y()
        val reportId = oi_2.J()
        val studentId = oi_2.W()
        val date = oi_2.K()
        // flowOn moves only the upstream submit work onto h0_2.b. onEach still runs in
        // viewModelScope's context.
        viewModel.sunscreenRepository.submitSunscreen(reportId, isEdit, studentId, date, item, time)
            .flowOn(h0_2.b)
            .onEach { viewModel.sunscreenSubmitFlow(it) }
            .launchIn(viewModel.viewModelScope)
    }
}
