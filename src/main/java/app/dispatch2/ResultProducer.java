package app.dispatch2;

/**
 * Supplies the value that kind 0 of DispatchTask hands to its ResultConsumer.
 */
public interface ResultProducer {
    Object produce();
}
