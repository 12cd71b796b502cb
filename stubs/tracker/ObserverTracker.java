// Stands in for the observer map of Room's InvalidationTracker (internal in room-runtime): each
// observer with the wrapper that notifies it.
package tracker;

import androidx.arch.core.internal.SafeIterableMap;

public final class ObserverTracker {
    public final SafeIterableMap<Object, Object> observers = new SafeIterableMap<>();
}
