/*
 * Forwards each onNext value to a Consumer, gated by a flag that dispose sets.
 */
package observers;

import java.util.function.Consumer;

import reactive.BaseObservable;

/** Hands each value to consumer until disposed. */
public final class ConsumerObserver implements BaseObservable.Observer {
    public final Consumer<Object> consumer;
    /**
     * Set only by dispose and never cleared, so disposal cannot be undone.
     */
    public boolean disposed;

    public ConsumerObserver(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onNext(Object value) {
        if (!disposed) {
            consumer.accept(value);
        }
    }

    public void dispose() {
        disposed = true;
    }
}
