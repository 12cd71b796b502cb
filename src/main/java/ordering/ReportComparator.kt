package ordering

/** The report ordering is app.sync.SortComparator, e.g. ReportComparator(SortSelector.DEFAULT, 0). */
typealias ReportComparator = app.sync.SortComparator
