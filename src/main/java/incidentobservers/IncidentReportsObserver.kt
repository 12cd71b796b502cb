package incidentobservers

import android.view.View
import app.ui.common.StateObserver
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity
import databinding.ParentIncidentReportsBinding
import injuryadapter.InjuryReportsAdapter

/**
 * The parent's injury report list: the loaded reports are kept for the status filter and listed,
 * with the empty text shown when there are none.
 */
class IncidentReportsObserver(private val activity: ParentIncidentReportsActivity) : StateObserver(activity) {
    @Suppress("UNCHECKED_CAST")
    override fun onGenericError(data: Any?) {
        super.onGenericError(data)
        val binding = activity.binding as ParentIncidentReportsBinding
        binding.parentIncidentReportsSrl.isRefreshing = false
        val reports = data as List<InjuryModel>? ?: emptyList()
        activity.injuryList = reports
        val adapter = activity.multiTypeAdapter ?: InjuryReportsAdapter(activity, activity, reports).also {
            activity.multiTypeAdapter = it
            binding.parentIncidentReportsRv.adapter = it
        }
        adapter.setItems(reports)
        adapter.notifyDataSetChanged()
        binding.parentIncidentReportsTvEmpty.visibility = if (reports.isEmpty()) View.VISIBLE else View.GONE
    }
}
