/*
 * A TimerTask whose run, called on the timer's thread, posts PublicModeHomeFragment.refreshStatus
 * for the stored fragment to the main looper, so the refresh runs on the UI thread.
 */
package app.publicmode;

import android.os.Handler;
import android.os.Looper;

import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;

import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {

    public final PublicModeHomeFragment fragment;

    public RefreshTimerTask(PublicModeHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(
            () -> PublicModeHomeFragment.refreshStatus(fragment));
    }
}
