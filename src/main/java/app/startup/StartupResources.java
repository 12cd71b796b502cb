/*
 * Holds the resource id of the marker string that discoverFromMetadata compares with metadata
 * values.
 */
package app.startup;

public abstract class StartupResources {
    public static int androidx_startup = 2132017231;
}
