package app.shimmer.wrap;

import android.graphics.Rect;

import java.util.List;

/**
 * A capture session source: its state and the callbacks told of changes, the capture bounds and
 * count, and the capture requests submitted to it.
 */
public interface ShimmerSource {
    SessionState getCurrentState();

    void setState(SessionState state);

    void addCallback(StateCallback callback);

    void reset();

    Rect getBounds();

    void setCount(int count);

    tasks.PendingResult submit(int index, int count, List callable);
}
