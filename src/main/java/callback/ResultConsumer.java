package callback;

/**
 * Takes the value that kind 0 of DispatchTask hands on from its ResultProducer.
 */
public interface ResultConsumer {
    void accept(Object value);
}
