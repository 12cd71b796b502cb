// Stands in for media3's PlaylistTimeline (package-private in androidx.media3.exoplayer): the
// playlist's timeline, made of one part per media source.
package media;

import androidx.media3.common.Timeline;

public abstract class MergedTimeline extends Timeline {
    public Timeline[] parts;
}
