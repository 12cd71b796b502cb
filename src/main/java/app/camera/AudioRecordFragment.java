/*
 * Hosts an audio recording screen: it inflates and checks the layout's views, creates a recorder
 * aimed at a .mp3 file in the media directory whose name comes from the current time, and wires
 * the take button. Recording state, the start time and the timer handler are public fields shared
 * with AudioTimerTask, which reads startTimeMillis and posts itself again on timerHandler.
 * inflateBinding has to run before initViews, because initViews reads the binding to attach the
 * click listener. onDestroy stops a recording that is still running and removes the pending timer
 * callback.
 */
package app.camera;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.audio.RecorderVisualizerView;

import app.binding.AudioViewBinding;
import app.binding.ToolbarBinding;
import app.media.MediaUploadHelper;
import app.ui.common.BaseFragment;

import com.google.android.gms.internal.ads.ub1;

import res.IdRes;
import res.LayoutRes;

import java.io.File;
import java.text.DecimalFormat;

import r1.z_2;

import cg.e_2;

public final class AudioRecordFragment extends BaseFragment<AudioViewBinding> {

    /**
     * Created in initViews with the output path; onDestroy calls stopRecording on it only while
     * isRecording is true.
     */
    public e_2 audioRecorder;
    /**
     * Stays empty until initViews sets it to the path taken from the output file URI.
     */
    public String filePath = "";
    /**
     * AudioTimerTask subtracts this from the current time to get the elapsed time it shows.
     */
    public long startTimeMillis;
    public boolean isRecording;
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public long pausedAtMillis;
    /**
     * Created on first access only, so the same Runnable instance is posted and later removed; a
     * new instance would not match the pending callback in removeCallbacks.
     */
    public final kotlin.Lazy timerTask = kotlin.LazyKt.lazy(() -> new AudioTimerTask(this));

    public static final int DEFAULT_INT = 0;

    @Override
    public final app.view.ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        ub1.o("inflater", inflater);
        View view = inflater.inflate(LayoutRes.fragment_audio, parent, false);
        // Each required child is looked up in turn, and id is updated before each lookup, so when
        // a view is missing the exception names the one that failed; for example, a missing timer
        // view reports audio_tv_timer.
        int id = IdRes.audio_btn_take;
        ImageButton btnTake = (ImageButton) views.ViewFinder.findChildViewById(id, view);
        if (btnTake != null) {
            id = IdRes.audio_tv_timer;
            CustomTextView tvTimer = (CustomTextView) views.ViewFinder.findChildViewById(id, view);
            if (tvTimer != null) {
                id = IdRes.audio_visualizer;
                RecorderVisualizerView visualizer = (RecorderVisualizerView) views.ViewFinder.findChildViewById(id, view);
                if (visualizer != null) {
                    id = IdRes.layout_toolbar;
                    View layoutToolbar = views.ViewFinder.findChildViewById(id, view);
                    if (layoutToolbar != null) {
                        ToolbarBinding.bind(layoutToolbar);
                        return new AudioViewBinding(
                            (ConstraintLayout) view,
                            btnTake,
                            tvTimer,
                            visualizer
                        );
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

    @Override
    public final void initViews() {
        // Named from the current time in milliseconds, so a clock of 1234567 ms gives 1234567.mp3.
        String fileName = System.currentTimeMillis() + ".mp3";
        new DecimalFormat("#.##");
        BaseActivity activity = getBaseActivity();
        new DecimalFormat("#.##");
        File directory = MediaUploadHelper.getMediaDirectory(activity);
        // folderPath is null when no media directory is returned; File(String, String) with a null
        // parent then treats the name on its own as the path.
        String folderPath = directory != null ? directory.getPath() : null;
        try {
            // Removes any file already at that path; a failure is ignored so setup continues.
            new File(folderPath, fileName).delete();
        } catch (Exception ignored) {}
        // The path is read back out of a file URI, so filePath and the recorder get the same
        // string.
        Uri savedAudioUri = Uri.fromFile(new File(folderPath, fileName));
        ub1.n("fromFile(...)", savedAudioUri);
        String audioFilePath = savedAudioUri.getPath();
        ub1.l(audioFilePath);
        filePath = audioFilePath;
        // The recorder is fully set up before the button gets its listener, so a click never
        // reaches a recorder that is only partly set up.
        audioRecorder = new e_2(audioFilePath);
        audioRecorder.c = true;
        audioRecorder.b = new z_2(18,  this);

        app.view.ViewProvider viewProvider = this.binding;
        ub1.l(viewProvider);
        AudioViewBinding binding = (AudioViewBinding) viewProvider;
        binding.btnTake.setOnClickListener(new androidx.media3.ui.l_2(9, this));
    }

    @Override
    public final void onDestroy() {
        // A recording still running when the screen goes is stopped, and its timer with it.
        if (isRecording) {
            audioRecorder.stopRecording();
            isRecording = false;
        }
        // getValue creates the task if no tick ever ran, and removeCallbacks then has nothing to
        // remove; otherwise it cancels the next scheduled tick.
        timerHandler.removeCallbacks((Runnable) timerTask.getValue());
        super.onDestroy();
    }
}
