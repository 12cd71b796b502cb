package app.shimmer.wrap;

/**
 * Where a capture result's metadata comes from.
 */
public interface MetadataSource {
}
