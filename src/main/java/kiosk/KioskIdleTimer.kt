package kiosk

import android.os.CountDownTimer
import au.com.dortelio.ui.publicmode.PublicModeActivity

/**
 * The kiosk's tap window: the staff PIN needs three taps in quick succession, so when no tap
 * follows within two seconds the count of taps starts again from zero.
 */
class KioskIdleTimer(private val activity: PublicModeActivity) : CountDownTimer(2000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        activity.currentState = 0
        activity.countDownTimer = null
    }
}
