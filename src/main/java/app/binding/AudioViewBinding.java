/*
 * Holds the audio screen's views: a take button, a timer text and the recorder visualizer, under a
 * ConstraintLayout root that getView returns. A caller that has already found these views passes
 * them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.audio.RecorderVisualizerView;

import app.view.ViewProvider;

/**
 * Binding of fragment_audio.
 */
public final class AudioViewBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final ImageButton btnTake;
    public final CustomTextView tvTimer;
    public final RecorderVisualizerView audioVisualizer;

    /**
     * The arguments are stored without checks, and nothing in this class looks them up.
     */
    public AudioViewBinding(ConstraintLayout rootView, ImageButton btnTake, CustomTextView tvTimer,
            RecorderVisualizerView audioVisualizer) {
        this.rootView = rootView;
        this.btnTake = btnTake;
        this.tvTimer = tvTimer;
        this.audioVisualizer = audioVisualizer;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
