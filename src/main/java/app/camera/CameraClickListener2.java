/*
 * Handles three camera controls for CameraFragment, picked by the branch given at construction:
 * case 0 is capture, case 1 switches lens, and any other value cycles the flash mode. Capture
 * either saves a JPEG into MediaStore and flashes the preview, or starts or stops a video
 * recording, depending on owner.isVideoMode. Every branch reads and writes the fragment's public
 * state, such as isRecording, recording, lensFacing, flashMode and binding. Branches then either
 * rebind the camera use cases or refresh the recording indicator.
 */
package app.camera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.ub1;

import androidx.camera.core.ImageCapture;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;

import app.binding.CameraViewBinding;

import res.DrawableRes;
import res.StringRes;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class CameraClickListener2 implements View.OnClickListener {

    public final CameraFragment owner;
    public final int branch;

    public CameraClickListener2(CameraFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int flag;
        switch (branch) {
            case 0:
                flag = CameraFragment.STATE_IDLE;
                ub1.o("this$0", owner);
                // In photo mode nothing happens while imageCapture is null.
                if (!owner.isVideoMode) {
                    ImageCapture imageCapture = owner.imageCapture;
                    if (imageCapture != null) {

                        // The display name comes from the current milliseconds, so 1234567 gives
                        // 1234567.jpg.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", "image/jpeg");
                        // The relative_path column exists from API 29, so older versions save
                        // without a subfolder; on API 29 and later the file goes under Pictures/
                        // followed by the app name.
                        if (Build.VERSION.SDK_INT > 28) {
                            String relativePath = owner.requireContext().getResources().getString(StringRes.app_name);
                            ub1.n("getString(...)", relativePath);
                            contentValues.put("relative_path", "Pictures/".concat(relativePath));
                        }
                        ContentResolver resolver = owner.requireContext().getContentResolver();
                        Uri createFileUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        ImageCapture.OutputFileOptions params = new ImageCapture.OutputFileOptions.Builder(resolver, createFileUri, contentValues).build();

                        // A null cameraExecutor ends in throw null, which raises a
                        // NullPointerException before any capture starts.
                        ExecutorService executorService = owner.cameraExecutor;
                        if (executorService == null) {
                            ub1.c0("cameraExecutor");
                            throw null;
                        }
                        // The picture is written on cameraExecutor, and the outcome goes to a new
                        // ImageSavedCallback that holds this fragment.
                        imageCapture.takePicture(
                            params,
                            executorService,
                            new ImageSavedCallback(owner));

                        app.view.ViewProvider viewProvider = owner.binding;
                        ub1.l(viewProvider);
                        CameraViewBinding binding = (CameraViewBinding) viewProvider;
                        // After 10 ms, CameraFlashRunnable branch 1 paints the preview white and
                        // then clears it, which gives an on-screen shutter flash.
                        binding.previewContainer.postDelayed(
                            new CameraFlashRunnable(owner, 1), 10L);
                    }
                    return;
                } else if (owner.isRecording) {
                    // A stop tap is ignored until 1000 ms have passed since lastTimerUpdate; at
                    // 600 ms it returns without stopping or refreshing the indicator.
                    if (System.currentTimeMillis() - owner.lastTimerUpdate < 1000L) {
                        return;
                    }
                    // The timer is removed and isRecording cleared before the recording is closed
                    // and dropped, so the next tap takes the start path.
                    owner.mainHandler.removeCallbacks(owner.getTimerRunnable());
                    owner.isRecording = false;
                    Recording recording = owner.recording;
                    if (recording != null) {
                        recording.close();
                        owner.recording = null;
                    }
                } else {
                    owner.mainHandler.post(owner.getTimerRunnable());
                    owner.isRecording = true;

                    // The yyyy-MM-dd-HH-mm-ss-SSS pattern keeps names distinct down to the
                    // millisecond, and Locale.US keeps ASCII digits.
                    String name = owner.requireContext().getResources().getString(StringRes.app_name)
                        + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(
                            System.currentTimeMillis()) + ".mp4";
                    ContentValues videoValues = new ContentValues();
                    videoValues.put("_display_name", name);
                    ContentResolver videoResolver = owner.requireActivity().getContentResolver();
                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    // 157286400 bytes is 150 MiB (150 × 1024 × 1024) and 120000 ms is two minutes;
                    // the recording ends when either limit is reached.
                    MediaStoreOutputOptions mediaStoreOutputOptions = new MediaStoreOutputOptions.Builder(videoResolver, uri)
                        .setContentValues(videoValues).setFileSizeLimit(157286400L).setDurationLimitMillis(120000L).build();
                    VideoCapture<Recorder> videoCapture = owner.videoCapture;
                    if (videoCapture == null) {
                        ub1.c0("videoCapture");
                        throw null;
                    }
                    // CameraLazyProvider branch 0 returns the main-thread executor, so
                    // recordEventListener gets its events on the main thread.
                    Executor executor = (Executor) new CameraLazyProvider(owner, 0).invoke();
                    // Audio is always requested.
                    Recording newRecording = videoCapture.getOutput().prepareRecording(owner.requireActivity(), mediaStoreOutputOptions)
                        .withAudioEnabled().start(executor, owner.recordEventListener);
                    owner.recording = newRecording;
                    owner.isRecording = true;
                }

                // Reached after both start and stop, so the indicator follows the new isRecording
                // value.
                owner.updateRecordingIndicator();
                return;
            case 1:
                flag = CameraFragment.STATE_IDLE;
                CameraFragment cameraFragment = owner;
                ub1.o("this$0", cameraFragment);
                app.view.ViewProvider viewProvider2 = cameraFragment.binding;
                ub1.l(viewProvider2);
                ((CameraViewBinding) viewProvider2).captureButton.setEnabled(false);
                // lensFacing toggles between 0 and 1, and the capture button stays disabled while
                // the use cases are rebound for the other lens.
                cameraFragment.lensFacing = cameraFragment.lensFacing == 0 ? 1 : 0;
                cameraFragment.bindCameraUseCases();
                return;
            default:
                flag = CameraFragment.STATE_IDLE;
                CameraFragment flashOwner = owner;
                ub1.o("this$0", flashOwner);
                int currentMode = flashOwner.flashMode;
                // Flash cycles only between 1 and 2: 1 becomes 2, 2 becomes 1, and any other value
                // is left as it is.
                if (currentMode != 1) {
                    if (currentMode == 2) {
                        flashOwner.flashMode = 1;
                    }
                } else {
                    flashOwner.flashMode = 2;
                }
                app.view.ViewProvider viewProvider3 = flashOwner.binding;
                ub1.l(viewProvider3);
                CameraViewBinding binding3 = (CameraViewBinding) viewProvider3;

                int mode = flashOwner.flashMode;
                // Mode 1 shows the flash-on icon; every other mode shows flash-off.
                int drawable = mode == 1 ? DrawableRes.ic_flash_on : DrawableRes.ic_flash_off;
                binding3.flashButton.setImageResource(drawable);

                // Rebinding applies the new flashMode to the camera.
                flashOwner.bindCameraUseCases();
        }
    }
}
