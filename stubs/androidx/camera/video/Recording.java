// Stands in for CameraX's Recording (not served by the registry): a recording in progress.
// This machine has no camera, so nothing is recorded: stopping it finalizes with
// ERROR_NO_VALID_DATA and no row is written.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean finalized;

    Recording(Executor executor, Consumer<VideoRecordEvent> listener) {
        this.executor = executor;
        this.listener = listener;
        executor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
    }

    public void stop() {
        if (!finalized) {
            finalized = true;
            executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(VideoRecordEvent.ERROR_NO_VALID_DATA)));
        }
    }

    @Override
    public void close() {
        stop();
    }
}
