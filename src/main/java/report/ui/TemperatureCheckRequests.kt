package report.ui

import app.report.submitReport
import app.sync.RosterRequestFactory
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.report.temperaturecheck.TemperatureCheckViewModel

// The temperature check screen's repositories under the names it uses.
val TemperatureCheckViewModel.reportRepository: RosterRequestFactory get() = repository

val TemperatureCheckViewModel.temperatureRepository: RosterRequestFactory get() = repository

/** Records the child's temperature (as entered on the row) checked on date by staffName. */
fun RosterRequestFactory.submitTemperatureCheck(
    centreId: String, userId: String, token: String, centreName: String, staffName: String, item: ReportModel, date: String
) = submitReport("temperature", centreId, userId, token, item, mapOf("Temperature" to item.inputText, "Date" to date, "CentreName" to centreName, "StaffName" to staffName)) { body -> api { M1(body, it) } }
