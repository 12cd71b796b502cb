package app.callbacks;

/**
 * Told when a background step has finished.
 */
public interface Finishable {
    void onFinished();
}
