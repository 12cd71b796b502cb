package app.media;

import app.player.TrackFormat;

/**
 * Pairs a track format with start and end times in milliseconds.
 */
public final class MediaTimeRange {
    public final TrackFormat format;
    public final long startMillis;
    public final long endMillis;

    public MediaTimeRange(TrackFormat format, long startMillis, long endMillis) {
        this.format = format;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
