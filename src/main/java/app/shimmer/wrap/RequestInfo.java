package app.shimmer.wrap;

/**
 * The capture request a result answers.
 */
public interface RequestInfo {
}
