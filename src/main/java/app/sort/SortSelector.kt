package app.sort

import au.com.dortelio.domain.model.ReportModel

/** Orders reports by their report time, earliest first; reports without one come first. */
class SortSelector private constructor() : (ReportModel, ReportModel) -> Int {

    override fun invoke(first: ReportModel, second: ReportModel): Int =
        compareValues(first.reportTime, second.reportTime)

    companion object {
        @JvmField
        val DEFAULT = SortSelector()
    }
}
