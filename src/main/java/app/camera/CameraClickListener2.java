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

import d0.s0_2;
import d0.t0_2;
import d0.v0_2;

import app.binding.CameraViewBinding;

import res.DrawableRes;
import res.StringRes;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import t0.g0_2;
import t0.h0_2;
import t0.j0_2;
import t0.o_2;
import t0.q0_2;

/**
 * branch 0 handles capture or record, branch 1 switches lens, and any other value toggles flash.
 */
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
                // In photo mode a tap does nothing while imageCapture is null.
                if (!owner.isVideoMode) {
                    v0_2 imageCapture = owner.imageCapture;
                    if (imageCapture != null) {

                        String fileName = System.currentTimeMillis() + ".jpg";
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", "image/jpeg");
                        // The relative_path column exists only from API 29, so it is set only
                        // above 28.
                        if (Build.VERSION.SDK_INT > 28) {
                            String relativePath = owner.requireContext().getResources().getString(StringRes.app_name);
                            ub1.n("getString(...)", relativePath);
                            contentValues.put("relative_path", "Pictures/".concat(relativePath));
                        }
                        ContentResolver resolver = owner.requireContext().getContentResolver();
                        Uri createFileUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        vk.c_2 outputFileOptions = new vk.c_2(resolver, createFileUri, contentValues);

                        t0_2 params = new t0_2((File) outputFileOptions.b,
                            (ContentResolver) outputFileOptions.c,
                            (Uri) outputFileOptions.d,
                            (ContentValues) outputFileOptions.e,
                            (OutputStream) outputFileOptions.f,
                            (s0_2) outputFileOptions.g);

                        // A null executor ends the click with an exception before any capture
                        // starts.
                        ExecutorService executorService = owner.cameraExecutor;
                        if (executorService == null) {
                            ub1.c0("cameraExecutor");
                            throw null;
                        }
                        imageCapture.I(
                            params,
                            executorService,
                            new ImageSavedCallback(owner));

                        app.view.ViewProvider viewProvider = owner.binding;
                        ub1.l(viewProvider);
                        CameraViewBinding binding = (CameraViewBinding) viewProvider;
                        // After 10 ms the preview is flashed white and then cleared, as visual
                        // feedback for the shot.
                        binding.previewContainer.postDelayed(
                            new CameraFlashRunnable(owner, 1), 10L);
                    }
                    return;
                } else if (owner.isRecording) {
                    // Stop taps within 1000 ms of lastTimerUpdate are ignored.
                    if (System.currentTimeMillis() - owner.lastTimerUpdate < 1000L) {
                        return;
                    }
                    // The timer callback is removed before closing, so the indicator stops
                    // updating.
                    owner.mainHandler.removeCallbacks((Runnable) owner.timerRunnable.getValue());
                    owner.isRecording = false;
                    j0_2 recording = owner.recording;
                    if (recording != null) {
                        recording.close();
                        owner.recording = null;
                    }
                } else {
                    owner.mainHandler.post((Runnable) owner.timerRunnable.getValue());
                    owner.isRecording = true;

                    // The name is the app name followed by yyyy-MM-dd-HH-mm-ss-SSS and ".mp4".
                    // Millisecond precision keeps names distinct within one second.
                    String name = f0.b2_2.w(
                        owner.requireContext().getResources().getString(StringRes.app_name),
                        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(
                            System.currentTimeMillis()), ".mp4");
                    ContentValues videoValues = new ContentValues();
                    videoValues.put("_display_name", name);
                    ContentResolver videoResolver = owner.requireActivity().getContentResolver();
                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    com.bumptech.glide.e_2.x(videoResolver, "Content resolver can't be null.");
                    com.bumptech.glide.e_2.x(uri, "Collection Uri can't be null.");
                    if (o_2.c == null) {
                        throw new NullPointerException("Null contentValues");
                    }
                    // 157286400 bytes is 150 × 1024 × 1024, which is 150 MiB. 120000 ms is 2
                    // minutes.
                    Long fileSizeLimit = 157286400L;
                    Long durationLimit = 120000L;
                    String str = "";
                    if (fileSizeLimit == null) {
                        str = " fileSizeLimit";
                    }
                    if (durationLimit == null) {
                        str = str.concat(" durationLimitMillis");
                    }
                    if (!str.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:".concat(str));
                    }
                    t0.e_2 params2 = new t0.e_2(fileSizeLimit, durationLimit, videoResolver, uri, videoValues);
                    t0.o_2 mediaStoreOutputOptions = new t0.o_2(params2);
                    q0_2 videoCapture = owner.videoCapture;
                    if (videoCapture == null) {
                        ub1.c0("videoCapture");
                        throw null;
                    }

                    h0_2 mediaStoreOutputOptions2 = (h0_2) videoCapture.I();
                    FragmentActivity activity = owner.requireActivity();
                    mediaStoreOutputOptions2.getClass();
                    int errorCode = 0;
                    Context c2 = com.bumptech.glide.d_2.F(activity);

                    IOException iOException = null;

                    // Audio is always requested, so a denied RECORD_AUDIO permission (-1) throws
                    // before any recorder state changes.
                    if (com.bumptech.glide.c_2.e(c2, "android.permission.RECORD_AUDIO") == -1) {
                        throw new SecurityException(
                            "Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
                    }
                    com.bumptech.glide.e_2.z(
                        "The Recorder this recording is associated to doesn't support audio.",
                        ((t0.d_2) h0_2.j(mediaStoreOutputOptions2.A)).b.e != 0);

                    j0_2 newRecording = null;

                    Executor executor = (Executor) owner.lazyStartRunnable.getValue();
                    e0.m_2 recordEventListener = owner.recordEventListener;

                    com.bumptech.glide.e_2.x(executor, "Listener Executor can't be null.");
                    com.bumptech.glide.e_2.x(recordEventListener, "Event listener can't be null");

                    t0.i_2 activeRecording = null;
                    long recordingId;
                    // The id is incremented and the state read under the same lock. Each start
                    // gets a new, increasing id.
                    synchronized (mediaStoreOutputOptions2.f) {
                        recordingId = mediaStoreOutputOptions2.m + 1;
                        mediaStoreOutputOptions2.m = recordingId;
                        // Ordinals 0, 3, 6, 7 and 8 accept a new recording. Ordinals 1, 2, 4 and 5
                        // already hold one and lead to the exception below.
                        switch (mediaStoreOutputOptions2.h.ordinal()) {
                            case 0:
                            case 3:
                            case 6:
                            case 7:
                            case 8:
                                g0_2 stateBefore = mediaStoreOutputOptions2.h;
                                g0_2 idling = g0_2.IDLING;
                                // When IDLING, both the pending slot and the active slot must be
                                // empty.
                                if (stateBefore == idling) {
                                    com.bumptech.glide.e_2.z(
                                        "Expected recorder to be idle but a recording is either pending or in progress.",
                                        mediaStoreOutputOptions2.k == null &&
                                            mediaStoreOutputOptions2.l == null);
                                }
                                try {
                                    t0.i_2 record = new t0.i_2(mediaStoreOutputOptions, executor,
                                        recordEventListener, true, false, recordingId);
                                    record.u(c2);
                                    mediaStoreOutputOptions2.l = record;
                                    g0_2 stateAfter = mediaStoreOutputOptions2.h;
                                    // From IDLING or ERROR, work is queued on the recorder
                                    // executor with argument 0 or 1. Other accepting states are
                                    // only marked pending.
                                    if (stateAfter == idling) {
                                        mediaStoreOutputOptions2.A(g0_2.PENDING_RECORDING);
                                        j0.i_2 recorderExecutor = mediaStoreOutputOptions2.c;
                                        recorderExecutor.execute(new t0.v_2(mediaStoreOutputOptions2, errorCode));
                                    } else if (stateAfter == g0_2.ERROR) {
                                        mediaStoreOutputOptions2.A(g0_2.PENDING_RECORDING);
                                        j0.i_2 recorderExecutor = mediaStoreOutputOptions2.c;
                                        recorderExecutor.execute(new t0.v_2(mediaStoreOutputOptions2, 1));
                                    } else {
                                        mediaStoreOutputOptions2.A(g0_2.PENDING_RECORDING);
                                    }
                                } catch (IOException e2) {
                                    iOException = e2;
                                    errorCode = 5;
                                }
                                break;
                            case 1:
                            case 2:
                                activeRecording = mediaStoreOutputOptions2.l;
                                iOException = null;
                                errorCode = 0;
                                break;
                            case 4:
                            case 5:
                                activeRecording = mediaStoreOutputOptions2.k;
                                iOException = null;
                                errorCode = 0;
                                break;
                            default:
                                iOException = null;
                                errorCode = 0;
                                break;
                        }
                    }
                    // activeRecording is set only in states 1, 2, 4 and 5.
                    if (activeRecording != null) {
                        throw new IllegalStateException(
                            "A recording is already in progress. Previous recordings must be stopped before a new recording can be started.");
                    }
                    // On error, the failed record is handed back to the recorder. A handle is
                    // still returned so the next tap can close it.
                    if (errorCode != 0) {
                        String str2 = "Recording was started when the Recorder had encountered error ".concat(String.valueOf(iOException));
                        wh.f_2.d("Recorder", str2);
                        t0.i_2 failedRecord = new t0.i_2(mediaStoreOutputOptions, executor,
                            recordEventListener, true, false, recordingId);
                        mediaStoreOutputOptions2.h(failedRecord, errorCode);
                        newRecording = new j0_2(mediaStoreOutputOptions2, recordingId,
                            mediaStoreOutputOptions, true);
                    } else {
                        newRecording = new j0_2(mediaStoreOutputOptions2, recordingId,
                            mediaStoreOutputOptions, false);
                    }
                    owner.recording = newRecording;
                    owner.isRecording = true;
                }

                // Runs after both starting and stopping, so the indicator matches isRecording.
                owner.updateRecordingIndicator();
                return;
            case 1:
                flag = CameraFragment.STATE_IDLE;
                CameraFragment cameraFragment = owner;
                ub1.o("this$0", cameraFragment);
                app.view.ViewProvider viewProvider2 = cameraFragment.binding;
                ub1.l(viewProvider2);
                ((CameraViewBinding) viewProvider2).captureButton.setEnabled(false);
                // Flips between lens values 0 and 1. Capture is disabled before the use cases are
                // rebound.
                cameraFragment.lensFacing = cameraFragment.lensFacing == 0 ? 1 : 0;
                cameraFragment.bindCameraUseCases();
                return;
            default:
                flag = CameraFragment.STATE_IDLE;
                CameraFragment flashOwner = owner;
                ub1.o("this$0", flashOwner);
                int currentMode = flashOwner.flashMode;
                // Only modes 1 and 2 swap. Any other mode is kept and shows the off icon.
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
                int drawable = mode == 1 ? DrawableRes.ic_flash_on : DrawableRes.ic_flash_off;
                binding3.flashButton.setImageResource(drawable);

                // The use cases are rebound so the new flash mode takes effect.
                flashOwner.bindCameraUseCases();
        }
    }
}
