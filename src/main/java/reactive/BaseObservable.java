package reactive;

/** A source of values that hands each one to the observer subscribed to it. */
public abstract class BaseObservable {

    /** Takes the values of one source. */
    public interface Observer {
        void onNext(Object value);
    }

    public abstract void subscribeObserver(Observer observer);
}
