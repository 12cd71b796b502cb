// Stands in for CameraX's Recording (not served by the registry): a recording in progress.
// This machine has no camera: stopping a recording whose recorder is bound to a camera writes a
// small MP4 (its file type box only) to a new row of the MediaStore collection the caller asked
// for and finalizes with that row's uri; an unbound recorder records nothing and finalizes with
// ERROR_NO_VALID_DATA.
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
    private final Recorder recorder;
    private final MediaStoreOutputOptions outputOptions;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean finalized;

    Recording(Recorder recorder, MediaStoreOutputOptions outputOptions, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.recorder = recorder;
        this.outputOptions = outputOptions;
        this.executor = executor;
        this.listener = listener;
        executor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
    }

    public void stop() {
        if (finalized) {
            return;
        }
        finalized = true;
        Uri saved = null;
        int error = VideoRecordEvent.ERROR_NO_VALID_DATA;
        if (recorder.camera != null) {
            try {
                saved = outputOptions.contentResolver.insert(outputOptions.collectionUri, outputOptions.contentValues);
                try (OutputStream out = outputOptions.contentResolver.openOutputStream(saved)) {
                    out.write(MP4);
                }
                error = VideoRecordEvent.ERROR_NONE;
            } catch (Exception e) {
                error = VideoRecordEvent.ERROR_UNKNOWN;
            }
        }
        VideoRecordEvent.Finalize event = new VideoRecordEvent.Finalize(error, new OutputResults(error == VideoRecordEvent.ERROR_NONE ? saved : Uri.EMPTY));
        executor.execute(() -> listener.accept(event));
    }

    @Override
    public void close() {
        stop();
    }
}
