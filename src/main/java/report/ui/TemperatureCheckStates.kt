package report.ui

import android.widget.TextView
import app.binding.ReportListBinding
import au.com.dortelio.R

/** The day's list, shown as ReportObserver type 0 does. */
internal fun TemperatureCheckFragment.handleViewState(state: Any?) = ReportObserver(this, 0).onChanged(state)

/** The outcome of a temperature check save, shown as ReportObserver type 1 does. */
internal fun TemperatureCheckFragment.handleEvent(event: Any?) = ReportObserver(this, 1).onChanged(event)

/** The day shown in the header (report_list_tv_date of the report list layout). */
internal val ReportListBinding.date: TextView get() = rootView.findViewById<TextView>(R.id.report_list_tv_date)!!
