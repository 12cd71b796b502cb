package app.shimmer.wrap;

/**
 * A capture session's state, as a session source reports it.
 */
public interface SessionState {
}
