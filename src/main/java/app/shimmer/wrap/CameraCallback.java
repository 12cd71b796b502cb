package app.shimmer.wrap;

/**
 * Told about a camera's events.
 */
public interface CameraCallback {
}
