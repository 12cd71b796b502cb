// Stands in for the static audio-track release state of media3's DefaultAudioSink (private there,
// reached from the release task the optimised build merged into DispatchTask).
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;

    private AudioOutput() {
    }
}
