package app.callbacks;

/**
 * Told when the screen's loading indicator should go away.
 */
public interface LoadingCallback {
    void hideProgressDialog();
}
