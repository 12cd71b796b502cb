package app.callbacks;

/**
 * Told when a background step failed.
 */
public interface ErrorListener {
    void onFailure(Throwable error);
}
