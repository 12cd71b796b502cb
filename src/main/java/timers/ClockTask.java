package timers;

import android.os.Handler;
import android.widget.TextView;

import java.util.Locale;
import java.util.TimerTask;

import app.listing.ReportListingFragment;
import app.binding.ReportListingBinding;

/**
 * The task list's clock, run by its timer once a second: on the handler's (main) thread it shows
 * the time since the signed-in staff member's last attendance change (h:mm:ss) in the worked-time
 * view. kind names the task's kind.
 */
public final class ClockTask extends TimerTask {
    public final int kind;
    public final Handler handler;
    public final ReportListingFragment fragment;

    public ClockTask(int kind, Handler handler, ReportListingFragment fragment) {
        this.kind = kind;
        this.handler = handler;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        handler.post(() -> {
            ReportListingBinding binding = (ReportListingBinding) fragment.binding;
            long since = fragment.getLastUpdatedTime();
            if (binding == null || since <= 0) {
                return;
            }
            TextView workedTime = binding.tvWorkedTime;
            long seconds = Math.max(0, (System.currentTimeMillis() - since) / 1000);
            workedTime.setText(String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        });
    }
}
