package app.shimmer.wrap;

/**
 * The frame a capture result belongs to.
 */
public interface FrameInfo {
}
