/*
 * Binds the camera fragment's views: the preview, the flash, switch and take buttons, the capture
 * and video layouts, a timer text and a progress spinner. The constructor is private, so bind is
 * the only way to get an instance. bind looks each view up by id under the given root and hands
 * them over in the same order as the constructor's parameters. Several views are also stored under
 * a second name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_camera: the preview with the shutter, flash and switch buttons.
 */
public final class CameraViewBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton btnFlash, flashButton;
    public final AppCompatImageButton btnSwitch, switchCamera;
    public final AppCompatImageButton btnTake, captureButton;
    public final LinearLayout captureLayout;
    public final LinearLayout videoLayout;
    public final PreviewView preview, previewContainer;
    public final TextView tvTimer;
    // The media list's loading spinner (TaggedObserver, tag 17).
    public final ProgressBar progressBar;

    private CameraViewBinding(ConstraintLayout rootView, AppCompatImageButton btnFlash,
            AppCompatImageButton btnSwitch, AppCompatImageButton btnTake, LinearLayout captureLayout,
            LinearLayout videoLayout, PreviewView preview, TextView tvTimer, ProgressBar progressBar) {
        this.rootView = rootView;
        // Each button is stored under two names that point to the same object, so callers using
        // either name reach the same view.
        this.btnFlash = this.flashButton = btnFlash;
        this.btnSwitch = this.switchCamera = btnSwitch;
        this.btnTake = this.captureButton = btnTake;
        this.captureLayout = captureLayout;
        this.videoLayout = videoLayout;
        // The preview is stored the same way under two names.
        this.preview = this.previewContainer = preview;
        this.tvTimer = tvTimer;
        this.progressBar = progressBar;
    }

    /**
     * The root must be a ConstraintLayout and each id must resolve to the type it is cast to;
     * otherwise the cast throws a ClassCastException.
     */
    public static CameraViewBinding bind(View rootView) {
        // The order of the arguments must match the constructor's parameters, because several of
        // them share a type and a swap would still compile.
        return new CameraViewBinding((ConstraintLayout) rootView,
                (AppCompatImageButton) ViewFinder.require(R.id.camera_btn_flash, rootView),
                (AppCompatImageButton) ViewFinder.require(R.id.camera_btn_switch, rootView),
                (AppCompatImageButton) ViewFinder.require(R.id.camera_btn_take, rootView),
                (LinearLayout) ViewFinder.require(R.id.camera_ll_capture, rootView),
                (LinearLayout) ViewFinder.require(R.id.camera_ll_video, rootView),
                (PreviewView) ViewFinder.require(R.id.camera_preview, rootView),
                (TextView) ViewFinder.require(R.id.camera_tv_timer, rootView),
                (ProgressBar) ViewFinder.require(R.id.camera_progress, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
