package common;

/**
 * The settings a service context hands out; ShimmerWrapper's context has none.
 */
public interface Settings {
}
