/*
 * Immutable pairing of a media3 Format with start and end times in milliseconds; the constructor
 * accepts any values without checking their order.
 */
package app.media;

import androidx.media3.common.Format;

public final class MediaTimeRange {
    public final Format format;
    public final long startMillis;
    public final long endMillis;

    public MediaTimeRange(Format format, long startMillis, long endMillis) {
        this.format = format;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
