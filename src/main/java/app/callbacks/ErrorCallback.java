package app.callbacks;

/**
 * Told when a background step failed.
 */
public interface ErrorCallback {
    void onError(Throwable error);
}
