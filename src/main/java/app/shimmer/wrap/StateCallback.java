package app.shimmer.wrap;

/**
 * Told when a capture session's state changes.
 */
public interface StateCallback {
}
