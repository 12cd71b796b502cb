package kiosk

/**
 * The kiosk's tap window (the staff PIN needs three taps in quick succession): the first commit's
 * PublicModeCountdownTimer, which starts the count of taps again when no tap follows in time.
 */
typealias KioskIdleTimer = app.publicmode.PublicModeCountdownTimer
