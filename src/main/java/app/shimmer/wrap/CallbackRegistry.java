package app.shimmer.wrap;

/**
 * Holds the state callbacks registered on a capture session.
 */
public final class CallbackRegistry {
}
