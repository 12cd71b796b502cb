// Stands in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot (package-private there): one
// media source of the playlist and its current timeline.
package player;

import androidx.media3.common.Timeline;

public final class SourceHolder {
    public Timeline timeline;
}
