package app.roster

/** The rosters the roster screen shows after filtering, and whether all staff are shown. */
data class RosterUpdateAction(val rosters: List<Any?>, val showAll: Boolean)
