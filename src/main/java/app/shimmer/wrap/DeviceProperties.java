package app.shimmer.wrap;

/**
 * The properties of the device a camera belongs to.
 */
public interface DeviceProperties {
}
