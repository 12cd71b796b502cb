// Stands in for Room's MultiInstanceInvalidationClient (internal in room-runtime): the client
// that tells its invalidation tracker which tables changed in another process.
package tracker;

public final class TrackerClient {
    public final ObserverTracker tracker;

    public TrackerClient(ObserverTracker tracker) {
        this.tracker = tracker;
    }
}
