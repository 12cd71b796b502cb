/*
 * Collects observers so they can be ended together: add appends, and dispose disposes each one in
 * insertion order.
 */
package subscriptions;

import java.util.ArrayList;
import java.util.List;

import observers.ConsumerObserver;

/** Holds subscriptions so they can be ended together. */
public final class SubscriptionHolder {
    public final List<ConsumerObserver> observers = new ArrayList<>();

    public void add(ConsumerObserver observer) {
        observers.add(observer);
    }

    public void dispose() {
        for (ConsumerObserver observer : observers) {
            observer.dispose();
        }
        // Clearing means a second dispose call finds nothing and does not dispose the same
        // observers again.
        observers.clear();
    }
}
