package app.report.state

import au.com.dortelio.domain.model.ReportModel

/**
 * A loaded page of a room's reports; [isUpdate] says the list replaces the rows already shown
 * rather than starting the list.
 */
data class LoadingState(
    @JvmField val items: List<ReportModel>?,
    @JvmField val isUpdate: Boolean
)
