/*
 * Updates the recording timer text once a second: each run formats the time since startTimeMillis
 * as minutes and seconds, then posts itself again on the fragment's timerHandler, so it keeps
 * repeating until the fragment removes it.
 */
package app.camera;

import app.binding.AudioViewBinding;

import com.google.android.gms.internal.ads.ub1;

import java.util.Locale;

public final class AudioTimerTask implements Runnable {

    public final AudioRecordFragment fragment;

    public AudioTimerTask(AudioRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        long millis = System.currentTimeMillis() - fragment.startTimeMillis;
        // Example: 125400 ms gives 125 seconds, which is 2 minutes and 5 seconds, shown as 2:05.
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;

        app.view.ViewProvider viewProvider = fragment.binding;
        ub1.l(viewProvider);
        AudioViewBinding binding = (AudioViewBinding) viewProvider;
        // Minutes are not padded, so 75 minutes shows as 75:00; Locale.US keeps ASCII digits.
        String timeFormat = String.format(Locale.US, "%d:%02d", minutes, seconds);
        binding.tvTimer.setText(timeFormat);

        fragment.timerHandler.postDelayed(this, 1000);
    }
}
