package app.shimmer.wrap;

/**
 * The known quirks of a camera.
 */
public interface QuirkSet {
}
