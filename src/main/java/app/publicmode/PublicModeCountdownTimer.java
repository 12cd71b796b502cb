package app.publicmode;

import android.os.CountDownTimer;

import au.com.dortelio.ui.publicmode.PublicModeActivity;

// One-second timer that clears the activity's timer and state when it runs out.
public final class PublicModeCountdownTimer extends CountDownTimer {

  public final PublicModeActivity activity;

  public PublicModeCountdownTimer(PublicModeActivity activity) {
    // Duration and interval are both 1000 ms, so onFinish runs about one second after start.
    super(1000L, 1000L);
    this.activity = activity;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // Do nothing
  }

  @Override
  public final void onFinish() {
    // Clears the activity's reference so a later check can tell that no timer is running.
    activity.countDownTimer = null;
    activity.currentState = 0;
  }
}
