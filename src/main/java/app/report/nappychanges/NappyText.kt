package app.report.nappychanges

/** This text, or [fallback]'s when it is null, empty or blank. */
inline fun String?.emptyOrNotBlank(fallback: () -> String?): String? = if (isNullOrBlank()) fallback() else this

/** This text followed by [other]; a null part counts as empty. */
fun String?.concat(other: String?): String = orEmpty() + other.orEmpty()
