// Stands in for CameraX's PendingRecording (not served by the registry): a recording set up but
// not started.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class PendingRecording {
    private final Recorder recorder;
    private final MediaStoreOutputOptions outputOptions;

    PendingRecording(Recorder recorder, MediaStoreOutputOptions outputOptions) {
        this.recorder = recorder;
        this.outputOptions = outputOptions;
    }

    public PendingRecording withAudioEnabled() {
        return this;
    }

    public Recording start(Executor listenerExecutor, Consumer<VideoRecordEvent> listener) {
        return new Recording(recorder, outputOptions, listenerExecutor, listener);
    }
}
