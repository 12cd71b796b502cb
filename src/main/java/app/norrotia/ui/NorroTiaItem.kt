package app.norrotia.ui

/** A booking change's outcome; [enabled] says the booking's detail is to be loaded again. */
data class NorroTiaItem(val enabled: Boolean)
