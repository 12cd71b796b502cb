package app.report.nappychanges

/** The nappy list loaded; the screen shows the first page. */
object Success

/** A nappy change was saved for the row at [position]; [message] says so. */
data class OnSaved(val position: Int, val message: String)

/** A nappy change failed with [message]. */
data class OnError(val message: String)

/** A nappy change is being sent. */
object OnProcessing

/** A nappy change finished. */
object OnComplete
