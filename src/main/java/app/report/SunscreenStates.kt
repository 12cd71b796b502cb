package app.report

/** The day's list, shown as ReportObserver type 0 does. */
internal fun SunscreenReportFragment.handleLoadResult(result: Any?) = ReportObserver(this, 0).onChanged(result)

/** The outcome of a sunscreen save, shown as ReportObserver type 1 does. */
internal fun SunscreenReportFragment.handleSubmitResult(result: Any?) = ReportObserver(this, 1).onChanged(result)
