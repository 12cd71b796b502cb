package app.shimmer.wrap;

/**
 * A capture result's status.
 */
public interface AppContainer {
}
