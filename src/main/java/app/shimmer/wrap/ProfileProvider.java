package app.shimmer.wrap;

/**
 * The recording profiles a camera offers.
 */
public interface ProfileProvider {
}
