// Stands in for the state of media3's ProgressiveMediaPeriod (private there) that its seek map
// task reads and sets: the seek map, the duration and whether the stream is live.
package source;

import androidx.media3.extractor.SeekMap;

public final class ProgressiveSource {
    /** Told each time the duration or seekability is known anew. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public final Listener listener;
    public SeekMap seekIndex;
    /** The stream's metadata headers, when it sent any. */
    public Object metadata;
    public long durationUs;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public boolean prepared;

    public ProgressiveSource(Listener listener) {
        this.listener = listener;
    }

    public void finishPrepare() {
        prepared = true;
    }
}
