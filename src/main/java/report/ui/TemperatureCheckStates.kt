package report.ui

/** The day's list, shown as ReportObserver type 0 does. */
internal fun TemperatureCheckFragment.handleViewState(state: Any?) = ReportObserver(this, 0).onChanged(state)

/** The outcome of a temperature check save, shown as ReportObserver type 1 does. */
internal fun TemperatureCheckFragment.handleEvent(event: Any?) = ReportObserver(this, 1).onChanged(event)
